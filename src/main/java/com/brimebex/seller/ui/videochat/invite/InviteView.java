/*
 * Empty view interface, paired with InvitePresenter in this package.
 */
package com.brimebex.seller.ui.videochat.invite;

public interface InviteView {
}
