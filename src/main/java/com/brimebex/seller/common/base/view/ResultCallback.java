package com.brimebex.seller.common.base.view;

/**
 * A view that is shown a request's result, or why it failed.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailure(String message);
}
