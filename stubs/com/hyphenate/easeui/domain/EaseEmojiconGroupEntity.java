/* Stand-in for the IM UI kit's EaseEmojiconGroupEntity (not available here): a named set of
 * emojis. Setting the list makes its small emojis' text codes known to EaseSmileUtils. */
package com.hyphenate.easeui.domain;

import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconGroupEntity {
    private List<EaseEmojicon> emojiconList = new ArrayList<>();
    private int icon;
    private EaseEmojicon.Type type;

    public EaseEmojiconGroupEntity() {
    }

    public void setEmojiconList(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList == null ? new ArrayList<EaseEmojicon>() : emojiconList;
        for (EaseEmojicon emojicon : this.emojiconList) {
            if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION && emojicon.getEmojiText() != null) {
                EaseSmileUtils.addSmile(emojicon.getEmojiText(), emojicon.getIcon());
            }
        }
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setType(EaseEmojicon.Type type) {
        this.type = type;
    }
}
