/*
 * Contract between the detail activity and presenter, declaring no methods.
 */
package com.brimebex.seller.ui.main.message.detail;

public interface MsgDetailView {
}
