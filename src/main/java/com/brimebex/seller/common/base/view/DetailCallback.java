package com.brimebex.seller.common.base.view;

/**
 * A view that is shown one loaded item, or why it failed.
 */
public interface DetailCallback<T> {
    void onLoaded(T data);

    void onFail(String message);
}
