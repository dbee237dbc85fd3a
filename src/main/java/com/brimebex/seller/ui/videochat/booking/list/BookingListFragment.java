/*
 * Shows one status tab of bookings, with the status and the open or closed mode read from the
 * arguments that newInstance stores. initView wires pull-to-refresh and load-more to a
 * BookingListPresenter and then requests page 1. The presenter answers through the BookingListView
 * callbacks, which replace or extend items and refresh the adapter. Row buttons open the detail,
 * reject or remark screens with request code 1001, send an agree request, or open a confirm dialog
 * before finishing a booking; orderCode carries the chosen booking from the row to that dialog.
 * Cancel success, the agree dialog's button and results 1001 to 1003 from the opened screens each
 * reload from page 1.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.d_2;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BookingListBean;
import com.brimebex.seller.ui.adapter.BookingListAdapter;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.ui.videochat.booking.reject.RejectOrderActivity;
import com.brimebex.seller.ui.videochat.booking.remark.RemarkOrderActivity;
import com.brimebex.seller.widget.dialog.ViewDialog;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class BookingListFragment extends BaseFragment implements View.OnClickListener, BookingListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_booking_list)
    RecyclerView rlvBookingList;

    /**
     * -1 until initView reads the argument; newInstance always supplies a value, so -1 appears
     * only if the fragment was built some other way.
     */
    private int status = -1;
    private BookingListAdapter adapter;
    private List<BookingListBean.ListBean> items;
    private boolean isCloseType = false;
    /**
     * One field serves both dialogs: each dialog builder creates a new ViewDialog the first time
     * its view is inflated, so later shows use whichever instance was created last.
     */
    private ViewDialog dialog;
    private View agreeDialogView;
    private View finishDialogView;
    private TextView agreeContentText;
    /**
     * 1-based page number sent with every list request; it goes back to 1 on each refresh and is
     * raised by one for each load-more.
     */
    private int pageIndex = 1;
    /**
     * Empty means no booking has been chosen for finishing; onClick skips the finish request while
     * it stays empty.
     */
    private String orderCode = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booking_list;
    }

    /**
     * Status and mode travel in the arguments bundle so that they can be read again in initView.
     */
    public static BookingListFragment newInstance(int status, boolean isCloseType) {
        Bundle bundle = new Bundle();
        BookingListFragment fragment = new BookingListFragment();
        bundle.putInt("status", status);
        bundle.putBoolean("isCloseType", isCloseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected BookingListPresenter newPresenter() {
        return new BookingListPresenter(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // getArguments() is null for a fragment that was not created through newInstance, and
        // these reads would then throw.
        status = getArguments().getInt("status", -1);
        isCloseType = getArguments().getBoolean("isCloseType", false);
        refreshLayout.a(new d_2() {
            // Loads the next page
            @Override
            public void a(j refreshlayout) {
                // Raised before the request so that the presenter is sent the page wanted;
                // onLoadMoreError lowers it again if that request fails.
                pageIndex++;
                ((BookingListPresenter) presenter).loadMoreBookingList(status, isCloseType, pageIndex);
            }

            // Reloads from the first page
            @Override
            public void a_(j refreshlayout) {
                // Reset so that the next load-more after a refresh asks for page 2 again.
                pageIndex = 1;
                ((BookingListPresenter) presenter).refreshBookingList(status, isCloseType, pageIndex);
            }
        });
        items = new ArrayList<>();
        adapter = new BookingListAdapter(items, status, isCloseType);
        // items is the list that was passed to the adapter; the callbacks below change it in place
        // and then call notifyDataSetChanged.
        rlvBookingList.setAdapter(adapter);
        rlvBookingList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, R.color.transparent));
        // The empty-list layout is added to the RecyclerView's parent, so getParent() must be a
        // ViewGroup when this runs.
        adapter.setEmptyView(R.layout.view_empty_order_list, (ViewGroup) rlvBookingList.getParent());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items, so it is valid only while items matches what the adapter
                // last showed.
                switch (view.getId()) {
                    case R.id.ll_item_booking_order:
                        Bundle bundle = new Bundle();
                        bundle.putString("code", items.get(position).getCode());
                        // All three screens opened from a row use request code 1001, which
                        // onActivityResult checks before it reloads.
                        openActivityForResult(BookingDetailActivity.class, 1001, bundle);
                        break;
                    case R.id.tv_booking_list_agree:
                        // The loading indicator shown here is hidden again only in
                        // onConfirmSuccess or onConfirmError.
                        showLoading();
                        ((BookingListPresenter) presenter).confirmBooking(items.get(position).getCode(), items.get(position).getServiceTime());
                        break;
                    case R.id.tv_booking_list_finish:
                        // The code is kept in a field because the finish request is sent later,
                        // from the dialog's confirm button in onClick.
                        orderCode = items.get(position).getCode();
                        showFinishDialog();
                        break;
                    case R.id.tv_booking_list_reject:
                        bundle = new Bundle();
                        bundle.putString("code", items.get(position).getCode());
                        openActivityForResult(RejectOrderActivity.class, 1001, bundle);
                        break;
                    case R.id.tv_booking_list_remark:
                        bundle = new Bundle();
                        bundle.putString("code", items.get(position).getCode());
                        openActivityForResult(RemarkOrderActivity.class, 1001, bundle);
                        break;
                }
            }
        });
        ((BookingListPresenter) presenter).refreshBookingList(status, isCloseType, pageIndex);
    }

    /**
     * The view is inflated once and reused. Both of its buttons send clicks to this fragment's
     * onClick, and setCancelable(false) means that only those buttons close the dialog.
     */
    private void showFinishDialog() {
        if (finishDialogView == null) {
            finishDialogView = getLayoutInflater().inflate(R.layout.dialog_booking_order_finish, null);
            AppCompatButton button = finishDialogView.findViewById(R.id.btn_dialog_booking_order_finish_continue);
            button.setText("取消");
            button.setOnClickListener(this);
            button = finishDialogView.findViewById(R.id.btn_dialog_booking_order_finish_sure);
            button.setText("确定");
            button.setOnClickListener(this);
            dialog = ViewDialog.newInstance().setFragmentManager(getChildFragmentManager());
            dialog.setCancelable(false);
        }
        dialog.showView(finishDialogView);
    }

    @Override
    public void onBookingListLoaded(BookingListBean bean) {
        // A refresh replaces the whole list; a null page list leaves items empty, so the empty
        // view shows.
        items.clear();
        if (bean.getList() != null)
            items.addAll(bean.getList());
        adapter.notifyDataSetChanged();
        // The flag passed to the layout follows isHasNextPage, and this also happens after every
        // load-more.
        if (bean.isHasNextPage()) {
            refreshLayout.a(true);
        } else {
            refreshLayout.a(false);
        }
        // The refresh callbacks end with g() and the load-more callbacks end with h(), whether the
        // request succeeded or failed.
        refreshLayout.g();
    }

    @Override
    public void onRefreshError(String msg) {
        showToast(msg);
        refreshLayout.g();
    }

    @Override
    public void onMoreBookingListLoaded(BookingListBean bean) {
        // A load-more adds to items without clearing them, so the rows from earlier pages stay in
        // place.
        if (bean.getList() != null)
            items.addAll(bean.getList());
        adapter.notifyDataSetChanged();
        if (bean.isHasNextPage()) {
            refreshLayout.a(true);
        } else {
            refreshLayout.a(false);
        }
        refreshLayout.h();
    }

    @Override
    public void onLoadMoreError(String msg) {
        showToast(msg);
        // Undoes the increment made before the request, so a retry asks for the same page. For
        // example, after page 1 the load-more sends 2; if it fails, pageIndex returns to 1 and the
        // next attempt sends 2 again.
        pageIndex--;
        refreshLayout.h();
    }

    @Override
    public void onConfirmSuccess(String serviceTime) {
        // This ends the loading indicator that was shown when the agree button was tapped.
        hideLoading();
        if (agreeDialogView == null) {
            agreeDialogView = getLayoutInflater().inflate(R.layout.dialog_booking_order_argee, null);
            agreeContentText = agreeDialogView.findViewById(R.id.tv_dialog_booking_order_agree_content);
            TextView addressNameTextView = agreeDialogView.findViewById(R.id.tv_dialog_booking_order_agree_sure);
            addressNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The list is reloaded only after the user acknowledges the dialog, not as
                    // soon as the agree request succeeds.
                    pageIndex = 1;
                    ((BookingListPresenter) presenter).refreshBookingList(status, isCloseType, pageIndex);
                }
            });
            dialog = ViewDialog.newInstance().setFragmentManager(getChildFragmentManager());
            dialog.setCancelable(false);
        }
        // The message is rebuilt on every call because the inflated view is reused across bookings
        // with different service times.
        agreeContentText.setText("请您在" + serviceTime + "接听视频呼叫");
        dialog.showView(agreeDialogView);
    }

    @Override
    public void onConfirmError(String msg) {
        showToast(msg);
        hideLoading();
    }

    @Override
    public void onCancelSuccess() {
        // Shows a success toast and then reloads from page 1.
        showToast("操作成功！");
        pageIndex = 1;
        ((BookingListPresenter) presenter).refreshBookingList(status, isCloseType, pageIndex);
    }

    @Override
    public void onCancelError(String msg) {
        showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens opened with code 1001 are handled; codes 1001, 1002 and 1003
        // reload from page 1, and any other code, such as a cancelled screen, leaves the list as
        // it is.
        if (requestCode == 1001) {
            switch (resultCode) {
                case 1002:
                case 1003:
                case 1001:
                    pageIndex = 1;
                    ((BookingListPresenter) this.presenter).refreshBookingList(status, isCloseType, pageIndex);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_booking_order_finish_continue:
                dialog.dismiss();
                break;
            case R.id.btn_dialog_booking_order_finish_sure:
                // The finish request is skipped while no booking has been chosen, but the dialog
                // is closed in either case.
                if (!orderCode.isEmpty()) {
                    ((BookingListPresenter) presenter).finishBooking(orderCode);
                }
                dialog.dismiss();
                break;
        }
    }
}
