/* Stand-in for the IM UI kit's EaseCustomChatRowProvider (not available here): lets the app supply
 * its own rows for chosen messages in the chat list. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many custom row types getCustomChatRowType may return (types 1 to this count). */
    int getCustomChatRowTypeCount();

    /** The custom row type of the message, or 0 (or less) for a built-in row type. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter that draws the message's row, or null for the kit's own row. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
