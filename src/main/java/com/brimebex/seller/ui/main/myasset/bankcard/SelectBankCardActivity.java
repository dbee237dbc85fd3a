/*
 * Lets the user pick one of their saved bank cards and returns it to the calling screen.
 * SelectBankCardPresenter reloads the card list on every onResume and writes it into a shared
 * bankCards list that the adapter reads. A card whose id matches the intent_id extra starts out
 * checked. Tapping a row checks only that row, a long press offers deletion, and the confirm
 * button returns the checked card's id and a display title with RESULT_OK. Leaving with nothing
 * checked returns RESULT_OK with a delall flag, and a "finish" string posted on RxBus closes the
 * screen.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BankCardListBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.adapter.BankCardListAdapter;
import com.brimebex.seller.util.RxBus;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.ListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BaseActivity implements SelectBankCardView {

    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.rlv_adds)
    RecyclerView rlv;

    private BankCardListAdapter adapter;
    /**
     * This list is given to the adapter in initView and is afterwards cleared and refilled in
     * place, never replaced, so the adapter keeps seeing the same instance.
     */
    private List<BankCardListBean> bankCards;

    /**
     * Builds the presenter, and createPresenter delegates here. The casts of presenter elsewhere
     * in this class rely on this type.
     */
    protected SelectBankCardPresenter buildPresenter() {
        return new SelectBankCardPresenter(this);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bank_card;
    }

    @Override
    protected void initView() {
        setToolbarTitle("选择银行卡");
        ivToolbarRight.setVisibility(View.VISIBLE);
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        bankCards = new ArrayList<>();
        adapter = new BankCardListAdapter(bankCards);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        View footerView = getLayoutInflater().inflate(R.layout.viewgroup_select_bankcard_tips, null);
        adapter.addFooterView(footerView);
        rlv.addItemDecoration(new RecycleViewDivider(this));
        rlv.setAdapter(adapter);
        // The empty view is inflated against the RecyclerView's parent. setEmptyView must run
        // before getEmptyView is read on the next line to wire the add button.
        adapter.setEmptyView(R.layout.view_empty_bankcard_list, (ViewGroup) rlv.getParent()); //添加空视图提示
        adapter.getEmptyView().findViewById(R.id.tv_empty_bankcard_add).setOnClickListener(new View.OnClickListener() { //添加银行卡
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same mode value as the toolbar add button, so both routes open
                // BCSendAuthCodeActivity the same way.
                bundle.putInt("intent_mode", 2001);
                startActivity(BCSendAuthCodeActivity.class, bundle);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //单选
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every card is unchecked before the tapped one is checked, so
                // after a tap exactly one card is checked.
                for (int i = 0; i < bankCards.size(); i++)
                    bankCards.get(i).setChecked(false);
                bankCards.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() { //删除
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read now, while position still indexes this list, because the delete
                // runs later from a dialog.
                final String id = String.valueOf(bankCards.get(position).getBankAccountId());
                ListDialog.newInstance().addItem("删除", R.mipmap.ico_menu_del).setListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                        // Index 0 is the only item added, the delete entry. This position belongs
                        // to the dialog, not to the list row.
                        if (position == 0) {
                            AbsDialog.newInstance().setMessageText("确定删除银行卡?").setLeftButton("确定", new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                                    fragment.dismiss();
                                    // The loading indicator is shown before the request, and
                                    // onDeleteSuccess reloads the list once the server confirms.
                                    showLoading();
                                    ((SelectBankCardPresenter) presenter).deleteBankCard(id);
                                }
                            }).setRightButton("取消", null).show(getSupportFragmentManager());
                        }
                    }
                }).show(getSupportFragmentManager());
                return true;
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Every String posted on the bus is checked, and only the exact text "finish" closes this
        // screen.
        RxBus.getInstance().subscribe2(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (((String) o).equals("finish")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unsubscribe();
        super.onDestroy();
    }

    /**
     * Returns the first checked card, or null when none is checked or the list is empty.
     */
    private BankCardListBean getCheckedCard() {
        for (BankCardListBean bean : bankCards) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the load if no presenter exists yet. Reloading on each resume also refreshes the
        // list after the user returns from adding a card.
        if (presenter != null) {
            ((SelectBankCardPresenter) presenter).loadBankCards();
        }
    }

    public void showBankCards(List<BankCardListBean> data) {
        bankCards.clear();
        // This is null when the caller passed no intent_id, and then no card starts checked. Ids
        // are compared as strings, so account id 15 matches the extra "15".
        String bankCardId = getIntent().getStringExtra("intent_id");
        if (data.size() > 0)
            for (int i = 0; i < data.size(); i++)
                if (String.valueOf(data.get(i).getBankAccountId()).equals(bankCardId))
                    data.get(i).setChecked(true);
        bankCards.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(List<BankCardListBean> bean) {
        showBankCards(bean);
    }

    @Override
    public void onFailure(String message) {
        // Load failures are shown through the same onError3 used for every message on this screen.
        this.onError3(message);
    }

    @OnClick({R.id.btn_select_bank_card_confirm, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_bank_card_confirm:
                BankCardListBean card = getCheckedCard();
                // Confirming with nothing checked shows a prompt and keeps the screen open.
                if (card == null) {
                    onError3("请选择银行卡");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("intent_id", "" + card.getBankAccountId());
                // The title is the bank name followed by the account number in brackets, so bank
                // ABC with number 1234 gives ABC(1234).
                String bankCard = card.getBank() + "(" + card.getBankAccountNum() + ")";
                intent.putExtra("intent_title", bankCard);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putInt("intent_mode", 2001);
                startActivity(BCSendAuthCodeActivity.class, bundle);
                break;
        }
    }

    /**
     * With no card checked, including after the last card is deleted, the result is RESULT_OK with
     * delall set to true. With a card checked no result is set, so the caller gets the platform
     * default RESULT_CANCELED.
     */
    private void back() {
        BankCardListBean card = getCheckedCard();
        Intent intent = new Intent();
        if (card == null) {
            setResult(Activity.RESULT_OK, intent);
            intent.putExtra("delall", true);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * In this screen only the delete request reports through onLoaded, so a call here means a card
     * was removed.
     */
    @Override
    public void onLoaded(BaseCommonBean bean) {
        onDeleteSuccess(bean);
    }

    public void onDeleteSuccess(BaseCommonBean bean) {
        // Shows the success text, then reloads so the deleted card drops out and the selection is
        // rebuilt from intent_id.
        onError3("删除成功!");
        ((SelectBankCardPresenter) presenter).loadBankCards();
    }

    @Override
    public void onFail(String message) {
        onError3(message);
    }
}
