/*
 * Builds one big-expression emoji group during class initialization, and getGroup returns that
 * same instance on every call. Each entry pairs iconIds[i] with bigIconIds[i]; with both arrays
 * empty, the group holds an empty list.
 */
package com.brimebex.seller.ui.main.message.im.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.brimebex.seller.R;

import java.util.Arrays;

public class BigEmojiGroupProvider {


    private static int[] iconIds = new int[]{};
    private static int[] bigIconIds = new int[]{};

    /**
     * This is declared after the two arrays so that they are already assigned when buildGroup
     * runs. If it were moved above them, buildGroup would read null.
     */
    private static final EaseEmojiconGroupEntity group = buildGroup();

    private static EaseEmojiconGroupEntity buildGroup(){
        EaseEmojiconGroupEntity group = new EaseEmojiconGroupEntity();

        EaseEmojicon[] emojicons = new EaseEmojicon[iconIds.length];
        for(int i = 0; i < iconIds.length; ++i) {
            emojicons[i] = new EaseEmojicon(iconIds[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            // bigIconIds must be at least as long as iconIds, or this line throws
            // ArrayIndexOutOfBoundsException.
            emojicons[i].setBigIcon(bigIconIds[i]);
            emojicons[i].setName("列子" + (i + 1));
            emojicons[i].setIdentityCode("em" + (i + 1001));
        }
        group.setEmojiconList(Arrays.asList(emojicons));

        group.setIcon(R.drawable.ee_2);
        group.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return group;
    }

    public static EaseEmojiconGroupEntity getGroup(){
        return group;
    }
}
