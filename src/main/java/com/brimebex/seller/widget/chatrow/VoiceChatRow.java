package com.brimebex.seller.widget.chatrow;

import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Row of a voice message in the chat list: its length in a bubble; a tap on the bubble plays the
 * recording, and a second tap stops it.
 */
public class VoiceChatRow extends EaseChatRowPresenter {
}
