package com.brimebex.seller.common.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

/**
 * Base of the chat screens: a BaseActivity (toolbar, presenter, loading and toasts) that, like the
 * IM UI kit's own screens, puts the soft keyboard away when the screen is left, so the chat input
 * does not keep it open over the next screen.
 */
public abstract class BaseIMActivity<P extends BaseApiRequest> extends BaseActivity<P> {

    @Override
    protected void onPause() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        super.onPause();
    }
}
