/*
 * Shows one paged list of notices for the tab index passed as the "intent_page" argument; indices
 * 0, 1 and 2 send notice type codes "2", "6" and "1". refreshData asks MessageListPresenter for
 * page 1, and the load-more callback asks for pageNum + 1. Results come back through showMessages
 * or showMoreMessages, which replace or extend the messages list that MessageListAdapter displays.
 * Tapping an item marks it read and opens a screen chosen by tab and, on the third tab, by the
 * item's jump type.
 */
package com.brimebex.seller.ui.main.message.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.MesssageListBean;
import com.brimebex.seller.ui.account.userauth.company.CompanyAuthResultActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthResultActivity;
import com.brimebex.seller.ui.adapter.MessageListAdapter;
import com.brimebex.seller.ui.main.message.detail.MsgDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.ExchangeDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;
import com.brimebex.seller.ui.myservice.manage.warehouse.WarehouseActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment implements MessageListView {
    @BindView(R.id.rlv_aftersales)
    RecyclerView rlvAftersales;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list instance, so it is changed only in place (clear, addAll);
     * replacing it would leave the adapter showing the old list.
     */
    private List<MesssageListBean.ListBean> messages;
    private MessageListAdapter adapter;
    /**
     * Read again from the arguments inside every handler rather than kept from creation.
     */
    int pageIndex = 0;

    @Override
    public void showMessages(Object update) {
        onMessagesLoaded((MesssageListBean) update);
    }

    @Override
    public void showMoreMessages(Object update) {
        onMoreMessagesLoaded((MesssageListBean) update);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * The index goes into the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static MessageListFragment newInstance(int pageIndex) {
        Bundle args = new Bundle();
        args.putInt("intent_page", pageIndex);
        MessageListFragment mlf = new MessageListFragment();
        mlf.setArguments(args);
        return mlf;
    }

    @Override
    protected void initViews(LayoutInflater layoutInflater) {
        super.initViews(layoutInflater);

        messages = new ArrayList<>();
        adapter = new MessageListAdapter(R.layout.recyclerview_item_message_list, messages);
        adapter.openLoadAnimation(1);
        rlvAftersales.setAdapter(adapter);
        // This empty view shows while the list is empty; onWarning can swap it for the
        // network-error layout.
        adapter.setEmptyView(R.layout.view_empty_msg_list, (ViewGroup) rlvAftersales.getParent());
        refreshLayout.a(new d_2() {
            // loads the next page
            @Override
            public void a(@NonNull j refreshLayout) {
                // For indices other than 0 to 2 the type list stays empty and the request is still
                // sent.
                pageIndex = getArguments().getInt("intent_page");
                List<String> systemNoticeTypes = new ArrayList<>();
                switch (pageIndex) {
                    case 0:
                        systemNoticeTypes.add("2");
                        break;
                    case 1:
                        systemNoticeTypes.add("6");
                        break;
                    case 2:
                        systemNoticeTypes.add("1");
                        break;
                    default:
                        break;
                }
                ((MessageListPresenter) mPresenter).loadNextPage(systemNoticeTypes, pageNum + 1);
            }

            // reloads from the first page
            @Override
            public void a_(@NonNull j refreshLayout) {
                refreshData();
            }
        });
        setItemClickListener();
    }

    /**
     * Jump types matched against getAndroidJumpParams().getType() when an item on the third tab is
     * tapped.
     */
    private final String lawyerAuthResultType = "lawyer_auth_result", companyAuthResultType = "company_auth_result",
            warehouseType = "service_list_warehouse", auditFailureType = "service_list_audit_failure",
            forbidType = "service_list_forbid", refundDetailType = "refund_detail", exchangeDetailType = "exchange_detail";
    /**
     * The onActivityResult check compares against this code.
     */
    private final int requestCode = 1001;

    private void setItemClickListener() {
        adapter.setOnCItemClickListener(new MessageListAdapter.OnMessageClickListener() {
            @Override
            public void onCheckClick(int position) {
                ((MessageListPresenter) mPresenter).markRead(messages.get(position).getNoticeId());

                pageIndex = getArguments().getInt("intent_page");
                // On the first two tabs, the whole item is passed to MsgDetailActivity as Gson
                // JSON under "intent_info".
                String json = new Gson().toJson(messages.get(position));
                Bundle bundle = new Bundle();
                switch (pageIndex) {
                    case 0:
                        bundle.putString("intent_info", json);
                        openActivity(MsgDetailActivity.class, "店铺消息详情", bundle);
                        break;
                    case 1:
                        bundle.putString("intent_info", json);
                        openActivity(MsgDetailActivity.class, "系统消息详情", bundle);
                        break;
                    case 2:
                        // The string switch throws NullPointerException if the item's type is
                        // null.
                        String type = messages.get(position).getAndroidJumpParams().getType();
                        switch (type) {
                            case lawyerAuthResultType:
                                openActivity(LawyerAuthResultActivity.class);
                                break;
                            case companyAuthResultType:
                                openActivity(CompanyAuthResultActivity.class);
                                break;
                            case warehouseType:
                                // The page index passed to WarehouseActivity is chosen by jump
                                // type: 5, 2 or 3.
                                bundle.putInt("intent_page", 5);
                                openActivity(WarehouseActivity.class, bundle);
                                break;
                            case auditFailureType:
                                bundle.putInt("intent_page", 2);
                                openActivity(WarehouseActivity.class, bundle);
                                break;
                            case forbidType:
                                bundle.putInt("intent_page", 3);
                                openActivity(WarehouseActivity.class, bundle);
                                break;
                            case refundDetailType:
                                // Both detail screens receive the item's jump code under "code".
                                bundle.putString("code", messages.get(position).getAndroidJumpParams().getCode());
                                openActivity(RefundDetailActivity.class, bundle);
                                break;
                            case exchangeDetailType:
                                bundle.putString("code", messages.get(position).getAndroidJumpParams().getCode());
                                openActivity(ExchangeDetailActivity.class, bundle);
                                break;
                            // Unknown types open nothing; the item is still marked read.
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected MessageListPresenter newPresenter() {
        return new MessageListPresenter(this);
    }


    public void onMessagesLoaded(MesssageListBean update) {
        // A first-page result restarts paging, so the next load-more requests page 2.
        pageNum = 1;
        messages.clear();
        messages.addAll(update.getList());
        refreshLayout.g();
        // Restores the normal empty view in case an earlier onWarning replaced it with the
        // network-error layout.
        adapter.setEmptyView(R.layout.view_empty_msg_list, (ViewGroup) rlvAftersales.getParent());
        adapter.notifyDataSetChanged();
        // The argument to a is true unless the server marks this as the last page.
        if (update.isIsLastPage())
            refreshLayout.a(false);
        else
            refreshLayout.a(true);
    }

    @Override
    public void onWarning(String warning) {
        // Shows the message and switches the empty view to the network-error layout; already
        // loaded items stay in the list.
        showToast(warning);

        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvAftersales.getParent());
        refreshLayout.g();
        refreshLayout.h();
    }


    public void onMoreMessagesLoaded(MesssageListBean update) {
        refreshLayout.h();
        if (update.isIsLastPage())
            refreshLayout.a(false);
        else
            refreshLayout.a(true);
        // This is the only place pageNum grows; it counts pages loaded so far.
        pageNum += 1;
        messages.addAll(update.getList());
        adapter.notifyDataSetChanged();
    }

    private int pageNum = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A reload needs both RESULT_OK and this fragment's own request code.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the presenter exists reloads page 1, so pages loaded beyond the first
        // are dropped when the user returns.
        if (mPresenter != null)
            refreshData();
    }

    private void refreshData() {
        // Uses the same index-to-type mapping as the load-more callback; the two must be kept in
        // step.
        pageIndex = getArguments().getInt("intent_page");
        // system notice type shown on this tab
        List<String> systemNoticeTypes = new ArrayList<>();
        switch (pageIndex) {
            case 0:
                systemNoticeTypes.add("2");
                break;
            case 1:
                systemNoticeTypes.add("6");
                break;
            case 2:
                systemNoticeTypes.add("1");
                break;
            default:
                break;
        }
        ((MessageListPresenter) mPresenter).loadFirstPage(systemNoticeTypes, 1);
    }
}
