package com.brimebex.seller.widget.chatrow;

import android.content.Intent;

import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Row of a file message in the chat list: the file's name in a bubble; a tap on it opens the file
 * in the app's file viewer.
 */
public class FileChatRow extends EaseChatRowPresenter {

    @Override
    protected void onBubbleClick(EMMessage message) {
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        if (body.getLocalUrl() == null) {
            return;
        }
        Intent intent = new Intent(context, FileViewerActivity.class);
        // The file is on this device, so the viewer opens the path without downloading it.
        intent.putExtra("tbsfileName", body.getFileName());
        intent.putExtra("tbsfileUrl", body.getLocalUrl());
        intent.putExtra("tbslocalfile", true);
        context.startActivity(intent);
    }
}
