/*
 * Hosts the invoice request screen. It loads the invoice detail for the code passed in the intent,
 * then shows either the ordinary or the VAT invoice fragment in one container, and a two-item
 * selector switches between them. It owns the InitInvoiceApplyDetailBean that the fragments read
 * through InvoiceApplyHost. Through ToggleListener it records whether the page has been edited,
 * which decides whether leaving asks for confirmation.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.InvoiceAlertDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.listener.ToggleListener;
import com.melrenia.zcomponent.listeners.OnChoiceChangeListener;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;

public class InvoiceApplyActivity extends BaseActivity implements InvoiceApplyHost, ToggleListener {


    @BindView(R.id.gsrlv_invoice_type)
    GroupSelectorRecyclerView gsrlvInvoiceType;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Invoice code from the launching intent, passed on to each fragment this activity creates.
     */
    private String intentCode;

    /**
     * Each fragment is created on its first selection and afterwards only hidden and shown, so its
     * input survives switching between types.
     */
    private CommonInvoiceFragment commonFragment;
    private VATInvoiceFragment vatFragment;

    private InitInvoiceApplyDetailBean invoiceDetail;

    /**
     * Set by fragments through onStateChanged and checked by back().
     */
    private boolean edited = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected InvoiceApplyPresenter newPresenter() {
        return new InvoiceApplyPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请开票");
        tvToolbarRight.setText("发票须知");
        tvToolbarRight.setVisibility(View.VISIBLE);
        // The notice dialog opens only after the detail has loaded; before that the click does
        // nothing.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceDetail != null) {
                    InvoiceAlertDialog
                            .newInstance()
                            .setContent(invoiceDetail.getInvoiceKnowledge())
                            .show(getSupportFragmentManager());
                }
            }
        });
        intentCode = getIntent().getStringExtra("intent_code");
        // The loading state lasts until onSuccess calls hideLoading.
        showLoading();
        ((InvoiceApplyPresenter) presenter).loadInvoiceDetail(intentCode);
    }

    /**
     * Items are added in the order ordinary (index 0) then VAT (index 1), and the chosen index
     * goes straight to showInvoiceTypeFragment; the preselected item follows invoiceType "1" or
     * "2".
     */
    private void setupInvoiceTypeSelector() {
        gsrlvInvoiceType.cleanData();
        if (invoiceDetail.getInvoiceType().equals("1")) {
            gsrlvInvoiceType.addItem("普通发票（电子）", true);
            gsrlvInvoiceType.addItem("增值税专用发票（纸质）");
        } else if (invoiceDetail.getInvoiceType().equals("2")) {
            gsrlvInvoiceType.addItem("普通发票（电子）");
            gsrlvInvoiceType.addItem("增值税专用发票（纸质）", true);
        }
        gsrlvInvoiceType.updateData();
        // 添加divider
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        ((DividerItemDecoration) divider).setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_h_line_14_transparent));
        gsrlvInvoiceType.addItemDecoration(divider);
        gsrlvInvoiceType.setOnChoiceChangeListener(new OnChoiceChangeListener() {
            @Override
            public void onChose(int id) {
                showInvoiceTypeFragment(id);
            }
        });


        // Toolbar navigation also goes through back(), so both ways out share the edit
        // confirmation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * With edits pending, a dialog asks before finishing and its cancel button leaves the user on
     * the page; without edits the activity finishes at once.
     */
    private void back() {
        if (edited) {
            AbsDialog.newInstance()
                    .setMessageText("当前页面已编辑，返回将无法保存哦")
                    .setLeftButton("确认", new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                            finish();
                        }
                    }).setRightButton("取消", null)
                    .show(getSupportFragmentManager());
            return;
        }
        finish();
    }

    /**
     * Hides both fragments, then adds or shows the chosen one in the same transaction, so at most
     * one is visible; an id other than 0 or 1 leaves both hidden. commitAllowingStateLoss lets the
     * commit run even after state has been saved.
     */
    public void showInvoiceTypeFragment(int id) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
        hideFragments(tx);
        switch (id) {
            case 0:
                // 普通发票
                if (commonFragment == null) {
                    commonFragment = CommonInvoiceFragment.newInstance(intentCode);
                    tx.add(R.id.fly_invoice_apply_contianer, commonFragment);
                } else {
                    tx.show(commonFragment);
                }

                break;
            case 1:
                // 增值税发票
                if (vatFragment == null) {
                    vatFragment = VATInvoiceFragment.newInstance(intentCode);
                    tx.add(R.id.fly_invoice_apply_contianer, vatFragment);
                } else {
                    tx.show(vatFragment);
                }
                break;
        }
        tx.commitAllowingStateLoss();
    }

    public void hideFragments(FragmentTransaction tx) {
        if (commonFragment != null) {
            tx.hide(commonFragment);
        }
        if (vatFragment != null) {
            tx.hide(vatFragment);
        }
    }

    /**
     * The bean is stored before a fragment is added, because that fragment's bindInputs fetches it
     * through getInvoiceDetail. The selector is built afterwards, with its preselected item
     * matching the fragment just shown.
     */
    public void onSuccess(InitInvoiceApplyDetailBean detail) {
        hideLoading();
        invoiceDetail = detail;
        if (detail.getInvoiceType().equals("1")) {
            showInvoiceTypeFragment(0);
        } else if (detail.getInvoiceType().equals("2")) {
            showInvoiceTypeFragment(1);
        }
        setupInvoiceTypeSelector();
    }

    /**
     * A load failure only shows the message.
     */
    @Override
    public void onFailure(String msg) {

        showToast(msg);
    }

    @Override
    public InitInvoiceApplyDetailBean getInvoiceDetail() {
        return invoiceDetail;
    }

    /**
     * CommonInvoiceFragment always passes true, so once the page is edited the flag stays set for
     * it.
     */
    @Override
    public void onStateChanged(boolean edited) {
        this.edited = edited;
    }
}
