package com.brimebex.seller.widget.chatrow;

import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Row of a plain text message in the chat list: the text (with its emoji) in a bubble beside the
 * sender's avatar, as the IM UI kit draws it. Goods cards, which are text messages too, get
 * ServiceChatRowPresenter instead.
 */
public class TextChatRow extends EaseChatRowPresenter {
}
