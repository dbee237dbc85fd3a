/*
 * Empty contract that SingleChatActivity implements and SingleChatPresenter holds.
 */
package com.brimebex.seller.ui.main.message.chat;

public interface SingleChatView {
}
