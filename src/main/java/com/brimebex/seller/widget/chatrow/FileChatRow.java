package com.brimebex.seller.widget.chatrow;

import android.content.Intent;

import java.io.File;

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
        boolean local = new File(body.getLocalUrl()).exists();
        Intent intent = new Intent(context, FileViewerActivity.class);
        // When the file is on this device, the viewer opens the path without downloading it.
        intent.putExtra("tbsfileName", body.getFileName());
        intent.putExtra("tbsfileUrl", local ? body.getLocalUrl() : body.getRemoteUrl());
        intent.putExtra("tbslocalfile", local);
        context.startActivity(intent);
    }
}
