package com.brimebex.seller.common.base.view;

/**
 * A paged list view: the first page replaces the list, later pages are added to it.
 */
public interface UpdateCallback<T> {
    void onUpdate(T data);

    void onAdd(T data);

    void onWarning(String message);
}
