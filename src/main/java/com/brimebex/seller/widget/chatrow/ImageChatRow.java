package com.brimebex.seller.widget.chatrow;

import android.content.Intent;

import com.brimebex.seller.ui.preview.BigPicShowActivity;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Row of a picture message in the chat list: the picture's thumbnail in a bubble; a tap on it shows
 * the picture full screen.
 */
public class ImageChatRow extends EaseChatRowPresenter {

    @Override
    protected void onBubbleClick(EMMessage message) {
        String path = ((EMFileMessageBody) message.getBody()).getLocalUrl();
        if (path == null) {
            return;
        }
        Intent intent = new Intent(context, BigPicShowActivity.class);
        // BigPicShowActivity loads the picture named by "intent_url"; a local path loads as well.
        intent.putExtra("intent_url", path);
        context.startActivity(intent);
    }
}
