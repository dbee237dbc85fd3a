package com.brimebex.seller.ui.main.workbench;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.WorkBenchBean;

/**
 * Desc:工作台页面显示的 view
 */

public interface WorkBenchView extends ResultCallback<WorkBenchBean> {

}
