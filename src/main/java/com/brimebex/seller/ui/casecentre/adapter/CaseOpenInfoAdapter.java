/*
 * Base adapter for BaseCommonBean rows whose convert hands each item to fillItem. With layout id 0
 * and an empty fillItem it binds nothing itself, and its protected constructor limits creation to
 * subclasses or this package.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.model.BaseCommonBean;

public class CaseOpenInfoAdapter extends BaseQuickAdapter<BaseCommonBean, BaseViewHolder> {

    protected CaseOpenInfoAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCommonBean item) {
        fillItem(helper, item);
    }

    protected void fillItem(BaseViewHolder helper, BaseCommonBean bean) {
    }
}
