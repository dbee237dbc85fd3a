/*
 * Callbacks that EditPlaintPresenter invokes with a loaded plaint or an error message.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint;

import com.brimebex.seller.model.PlaintDetailBean;

/**
 * <p>
 * 文书信息视图
 */

interface EditPlaintView {

    void showPlaintDetail(PlaintDetailBean bean);

    void showError(String message);
}
