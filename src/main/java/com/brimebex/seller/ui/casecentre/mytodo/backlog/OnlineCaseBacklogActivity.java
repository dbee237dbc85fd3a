/*
 * Shows one case's detail in a RecyclerView and lets the user accept it by submitting a quote, or
 * reject it after a confirm dialog. initData reads the case id from the "intent_id" extra, starts
 * loadDetail and shows a loading indicator; the presenter answers through onSuccess, onFailure,
 * onSubmitSuccess or onConfirmSuccess. caseBean is shared state: onSuccess fills it, the project
 * editor's result changes it, and submitAccept reads the fees and project from it. Row taps come
 * back from the adapter's view holders through the three listener interfaces.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.OnlineCaseBacklogBean;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.MyItemDecoration;

/**
 * 线上经办详情
 */

public class OnlineCaseBacklogActivity extends BaseActivity implements OnlineCaseBacklogAdapter.CaseBacklogAttachViewHolder.AttachListener,
    OnlineCaseBacklogAdapter.CaseBacklogCaseInfoViewHolder.CaseInfoListener,
    OnlineCaseBacklogAdapter.CaseBacklogTodoViewHolder.TodoListener, OnlineCaseBacklogView {

  @BindView(R.id.rv_case_backlog)
  RecyclerView mRvCaseBacklog;
  @BindView(R.id.ly_case_backlog_bottom)
  LinearLayout mLyCaseBacklogBottom;

  /**
   * Defaults to 0 when the intent has no "intent_id" extra.
   */
  private int caseId;//案件ID
  private OnlineCaseBacklogAdapter adapter;
  private OnlineCaseBacklogBean caseBean;

  /**
   * Passed when launching the project editor; onActivityResult does not compare against it.
   */
  private final int requestCode = 1001;

  @Override
  protected BaseApiRequest createPresenter() {
    return buildPresenter();
  }

  /**
   * Kept apart from createPresenter so that a subclass can supply another
   * OnlineCaseBacklogPresenter.
   */
  protected OnlineCaseBacklogPresenter buildPresenter() {
    return new OnlineCaseBacklogPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_onlinecase_backlog_detail;
  }

  @Override
  protected void initData() {
    // 标题设置为案件详情
    setTitleText("案件详情");
    caseId = getIntent().getIntExtra("intent_id", 0);
    // 加载详情
    ((OnlineCaseBacklogPresenter) mPresenter).loadDetail(caseId);
    setupRecycler();
    // The loading indicator stays until onSuccess or onFailure hides it.
    showLoading();
  }

  private void setupRecycler() {
    adapter = new OnlineCaseBacklogAdapter(this);
    mRvCaseBacklog.setLayoutManager(new LinearLayoutManager(this));
    mRvCaseBacklog.addItemDecoration(new MyItemDecoration(this));
    mRvCaseBacklog.setAdapter(adapter);
  }

  /**
   * The result codes tell the caller which action finished: 2 after a submitted quote, 1 after a
   * confirmed rejection.
   */
  @Override
  public void onSubmitSuccess() {
    hideLoading();
    // 刷新案件详细信息
    refreshCase();
    setResult(2);
    finish();
  }

  @Override
  public void onConfirmSuccess() {
    hideLoading();
    // 刷新案件详细信息
    refreshCase();
    setResult(1);
    finish();
  }

  public void onSuccess(OnlineCaseBacklogBean data) {
    hideLoading();
    if (data != null) {
      this.caseBean = data;
      // 设置案件对象
      adapter.setBacklog(caseBean);
      // Status 1 hides the accept and reject bar, and other statuses leave it as it was; null data
      // leaves caseBean unchanged.
      if (caseBean.getStatus() == 1) {
        mLyCaseBacklogBottom.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Reject waits for the dialog's confirm button before calling confirmCase; accept goes straight
   * to validation.
   */
  @OnClick({R.id.btn_accept, R.id.btn_reject})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_reject:
        AbsDialog.newInstance()
            .setMessageText("是否确认拒单？")
            .setLeftButton("确定", new OnFragmentClickListener() {
              @Override
              public void onFragmentButtonClicked(DialogFragment fragment, int button) {
                fragment.dismiss();
                ((OnlineCaseBacklogPresenter) mPresenter).confirmCase(caseId);
              }
            })
            .setRightButton("取消", null)
            .show(getSupportFragmentManager());
        break;
      case R.id.btn_accept:
        submitAccept();
        break;
    }
  }

  /**
   * Checks run in order and stop at the first failure with a toast: minimum fee present and above
   * 0, maximum present and above 0, maximum greater than minimum, then a non-empty project.
   * Example: minimum "500" and maximum "500" pass the first four checks but fail min >= max. The
   * original strings, not the parsed numbers, are sent.
   */
  private void submitAccept() {
    String maxString = caseBean.getHighestFee();
    String minString = caseBean.getMinimumFee();
    String project = caseBean.getProject();
    if (TextUtils.isEmpty(minString)) {
      showToast("请输入案件最低金额");
      return;
    }
    Double min = Double.parseDouble(minString);
    if (min<=0) {
      showToast("请输入案件最低金额");
      return;
    }
    if (TextUtils.isEmpty(maxString)) {
      showToast("请输入案件最高金额");
      return;
    }
    Double max = Double.parseDouble(maxString);
    if (max<=0) {
      showToast("请输入案件最高金额");
      return;
    }
    if (min >= max) {
      showToast("案件最高金额必须大于最低金额");
      return;
    }
    if (TextUtils.isEmpty(project)) {
      showToast("请填写案件处理方案");
      return;
    }
    // 提交报价
    ((OnlineCaseBacklogPresenter) mPresenter).submitQuote(caseId, maxString, minString, project);
    // The indicator stays until onSubmitSuccess or onFailure hides it.
    showLoading();
  }

  /**
   * 刷新案件详细信息
   */
  public void refreshCase() {
    ((OnlineCaseBacklogPresenter) mPresenter).loadDetail(caseId);
    // This redraws with the current caseBean, since the refreshed data arrives later through
    // onSuccess; the bottom bar is hidden whatever the status.
    adapter.notifyDataSetChanged();
    mLyCaseBacklogBottom.setVisibility(View.GONE);
  }

  /**
   * 失败回调
   *
   * @param message 信息
   */
  @Override
  public void onFailure(String message) {
    hideLoading();
    showToast(message);
  }

  /**
   * 附件 item 点击
   *
   * @param position 点击位置
   */
  @Override
  public void onAttachmentClick(int position) {
    // -1 means no valid position, so nothing is opened.
    if (position != -1) {
      openFile(((CommonAttachmentBean) caseBean.getAttachments().get(position)).getOriFilename(),
          ((CommonAttachmentBean) caseBean.getAttachments().get(position)).getFilePath());
    }
  }

  @Override
  public void onProjectClick() {
    Bundle bundle = new Bundle();
    bundle.putString("intent_info", caseBean.getProject());
    launchActivityForResult(OnlineCaseBacklogProjectActivity.class, requestCode, bundle);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result that carries data and RESULT_OK replaces the project, whatever request code came
    // back.
    if (data != null && resultCode == RESULT_OK) {
      // 获取修改后的项目描述并设置
      caseBean.setProject(data.getStringExtra("intent_info"));
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onPairClick(String name, String info) {
    Bundle bundle = new Bundle();
    bundle.putString("intent_info", info);
    bundle.putString("intent_title", name);
    launchActivity(OnlineCaseBacklogInfoDetailActivity.class, bundle);
  }
}
