package com.brimebex.seller.common.base.view;

/**
 * A view that is shown an error message.
 */
public interface ErrorCallback {
    void onError3(String message);
}
