package com.brimebex.seller.common.base.view;

/**
 * A view that is given data of type T.
 */
public interface DataView<T> {
}
