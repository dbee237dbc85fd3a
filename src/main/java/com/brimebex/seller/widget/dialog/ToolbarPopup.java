/*
 * Drops a full-size popup list of strings below an anchor view and reports taps by position to a
 * ToolbarListener. Tapping the popu_bg view closes it, and every dismissal, whatever its cause, is
 * reported through onDismissed. The listener must be set before show, because clicks and dismissal
 * call it without a null check.
 */
package com.brimebex.seller.widget.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.ui.adapter.ToolbarPopuAdapter;
import com.brimebex.seller.widget.view.FilterPopupWindow;

import java.util.List;

public class ToolbarPopup {

    private FilterPopupWindow popupWindow;
    private ToolbarListener listener;
    private List<String> items;
    private ToolbarPopuAdapter adapter;
    RecyclerView recyclerView;
    public ToolbarPopup() {
    }

    public ToolbarPopup setListener(ToolbarListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call creates a new window and adapter over the given list, replacing the ones from any
     * earlier call.
     */
    public void show(Context context, List<String> items, View anchorView){
        this.items = items;
        View popContentView = LayoutInflater.from(context).inflate(R.layout.popumenu_toolbar_pick, null);
        popupWindow = new FilterPopupWindow(popContentView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        adapter = new ToolbarPopuAdapter(R.layout.recyclerview_item_top_popu, this.items);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is not closed here; the listener gets the window and decides.
                listener.onItemSelected(popupWindow,position);
            }
        });
        recyclerView = (RecyclerView)popContentView.findViewById(R.id.rlv_popu);

        popContentView.findViewById(R.id.popu_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.setAnimationStyle(R.style.anim_menu_top_popu);
        // Fires for dismiss(), background taps and any other close of this window.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismissed();
            }
        });
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Valid only after show, since popupWindow is created there.
     */
    public void dismiss(){
        popupWindow.dismiss();
    }
    public interface ToolbarListener {
        void onDismissed();
        void onItemSelected(PopupWindow popupWindow,int position);
    }


}
