/*
 * Shows a bottom popup listing the cancel reasons from a CloseReasonBean and reports the one the
 * user picks. show inflates the layout, fills a ReasonListAdapter with the reasons, and sends both
 * the adapter's checked callback and its item clicks through the same pick logic. showPopup then
 * dims the host window and anchors the popup to the bottom of the screen. After a pick, exactly
 * one reason is checked, and the popup closes once the listener has been told.
 */
package com.brimebex.seller.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;
import com.brimebex.seller.ui.adapter.ReasonListAdapter;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.List;

public class PopuReasonDialog {

    /**
     * Both pick callbacks share this list, which is the list passed to the adapter, and they set
     * its checked flags.
     */
    private List<CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean> reasons;
    private PopupWindow popupWindow;
    private ReasonListAdapter adapter;
    /**
     * show looks this view up by hand in the inflated popup, so the field is filled there and not
     * through a binding.
     */
    @BindView(R.id.rlv_popu)
    RecyclerView rlvPopu;

    /**
     * Must be set before any pick, because both pick paths call it.
     */
    private ReasonPickListener listener;

    public void setOnItemClickListener(ReasonPickListener l) {
        this.listener = l;
    }

    /**
     * context must be an Activity, because showPopup casts it to reach its window; targetView
     * anchors the popup through showAtLocation.
     */
    public void show(final Context context, CloseReasonBean reason, View targetView) {

        popupWindow = new PopupWindow(context);

        final View popupView = LayoutInflater.from(context).inflate(R.layout.popumenu_reason_pick, null);

        reasons = reason.getMARKET_SUPPLIER_ORDER_CANCEL_TYPE();
        adapter = new ReasonListAdapter(R.layout.recyclerview_item_popu_reason_pick, reasons);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvPopu = (RecyclerView) popupView.findViewById(R.id.rlv_popu);

        TextView tvbtn_cancel = popupView.findViewById(R.id.tvbtn_popu_reason_cancel);
        tvbtn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        rlvPopu.addItemDecoration(new RecycleViewDivider(context));
        rlvPopu.setAdapter(adapter);
        adapter.setOnCItemClickListener(new ReasonListAdapter.OnReasonCheckedListener() {
            @Override
            public void onReasonChecked(int position, boolean checked) {
                // Every flag is cleared before one is set, so only one reason stays checked. For
                // example, with three reasons and a tap on position 2, items 0 and 1 end false and
                // item 2 ends true.
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setChecked(false);
                }
                reasons.get(position).setChecked(true);
                listener.onReasonPicked(popupWindow, reasons.get(position));
                popupWindow.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setChecked(false);
                }
                reasons.get(position).setChecked(true);
                listener.onReasonPicked(popupWindow, reasons.get(position));
                popupWindow.dismiss();
            }
        });
        showPopup(context, popupView, targetView);

    }

    private void showPopup(Context context, View popupView, View targetView) {
        final Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // An alpha of 0.60 fades the whole host window while the popup is up. The dismiss listener
        // below restores it to 1, so any close, including an outside tap, undoes the fade.
        attributes.alpha = 0.60f;
        window.setAttributes(attributes);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1f;
                window.setAttributes(attributes);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_popu);
        popupWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    public interface ReasonPickListener {
        void onReasonPicked(PopupWindow popupWindow, CloseReasonBean.MARKETSUPPLIERORDERCANCELTYPEBean reason);
    }

}
