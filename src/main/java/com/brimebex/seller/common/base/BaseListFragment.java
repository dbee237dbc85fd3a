/*
 * Abstract fragment base that acts as a DataView for lists of B, with an adapter type A and a page
 * counter starting at 1.
 */
package com.brimebex.seller.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.common.base.view.DataView;

import java.util.List;

public abstract class BaseListFragment<T, B, A extends BaseQuickAdapter> extends BaseFragment<T> implements DataView<List<B>> {

    private int page = 1;

}
