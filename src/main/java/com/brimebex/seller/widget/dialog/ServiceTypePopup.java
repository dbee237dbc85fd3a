/*
 * Shows a two-level category picker at the bottom of the screen, where a tab bar switches between
 * a list of parent types and the children of the last parent tapped. Tapping a parent that has
 * children fills the child list and switches to the second tab. Tapping a parent without children,
 * or any child, reports it to the ServiceTypeListener with the PopupWindow; nothing here closes
 * the popup, so the listener decides. Call setListener before show, since item clicks call the
 * listener without a null check.
 */
package com.brimebex.seller.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.model.ServiceTypeBean;
import com.brimebex.seller.ui.adapter.ServiceTypePopuAdapter;
import com.brimebex.seller.ui.adapter.ServiceTypePopuChildAdapter;
import com.brimebex.seller.util.DensityUtil2;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypePopup {
    private PopupWindow popupWindow;
    private ServiceTypeListener listener;
    private List<ServiceTypeBean> serviceTypes;
    /**
     * Backs childAdapter; it starts empty and is refilled in place on each parent tap, so the
     * second tab stays blank until a parent with children is tapped.
     */
    private List<ServiceTypeBean.ChildsBeanXXX> childTypes;
    private ServiceTypePopuAdapter parentAdapter;
    private ServiceTypePopuChildAdapter childAdapter;

    /**
     * Index 0 titles the parent list tab and index 1 the child list tab, matching the positions
     * onTabSelected checks.
     */
    private String[] tabTitles = {"一级类目","二级类目"};
    TabLayout tabLayout;
    RecyclerView parentRecycler;
    RecyclerView childRecycler;

    public ServiceTypePopup() {

    }

    public ServiceTypePopup setListener(ServiceTypeListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(List<ServiceTypeBean> serviceTypes,View anchor, Context context) {
        // Each show builds a new window, a freshly inflated layout and new adapters, so tabs and
        // dividers are added once per inflated view.
        popupWindow = new PopupWindow(context);
        this.serviceTypes = serviceTypes;
        View popContentView = LayoutInflater.from(context).inflate(R.layout.popumenu_type_pick, null);
        tabLayout = (TabLayout) popContentView.findViewById(R.id.tl_popu);
        parentRecycler = (RecyclerView) popContentView.findViewById(R.id.rlv_popu);
        childRecycler = (RecyclerView) popContentView.findViewById(R.id.rlv_popu_child);


        childTypes = new ArrayList<>();
        childAdapter = new ServiceTypePopuChildAdapter(R.layout.recyclerview_item_type_pick, childTypes);
        parentAdapter = new ServiceTypePopuAdapter(R.layout.recyclerview_item_type_pick, this.serviceTypes);
        parentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        childAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        parentRecycler.addItemDecoration(new RecycleViewDivider(context));
        childRecycler.addItemDecoration(new RecycleViewDivider(context));

        parentRecycler.setAdapter(parentAdapter);
        childRecycler.setAdapter(childAdapter);

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only one list is visible at a time; the other is GONE so it takes no space.
                if(tab.getPosition()==0){
                    parentRecycler.setVisibility(View.VISIBLE);
                    childRecycler.setVisibility(View.GONE);
                } else if(tab.getPosition()==1){
                    childRecycler.setVisibility(View.VISIBLE);
                    parentRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        parentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getChilds must not return null here, since size() is called on it directly.
                if(ServiceTypePopup.this.serviceTypes.get(position).getChilds().size() > 0){
                    tabLayout.getTabAt(1).select();
                    // Clears and refills the same list object instead of assigning a new one, then
                    // notifies childAdapter so it redraws.
                    childTypes.clear();
                    childTypes.addAll(ServiceTypePopup.this.serviceTypes.get(position).getChilds());
                    childAdapter.notifyDataSetChanged();
                } else{
                    listener.onParentSelected(popupWindow, ServiceTypePopup.this.serviceTypes.get(position));
                }
            }
        });
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter and cast to the child type.
                listener.onChildSelected(popupWindow, (ServiceTypeBean.ChildsBeanXXX)adapter.getItem(position));
            }
        });
        showWindow(context, popContentView, anchor);
        tabLayout.getTabAt(0).select();


    }

    /**
     * Uses the popupWindow field created by show, so calling it before show throws
     * NullPointerException; the context must also be an Activity for the cast.
     */
    public void showWindow(Context context, View popContentView,View anchor){
        final Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.alpha = 0.6f;
        window.setAttributes(lp);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        /**关闭恢复**/
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });
        //PopupWindow setOutsideTouchable 点击外面的空白处会触发onDismiss
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popContentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and a fixed 360 dp height, converted to pixels by DensityUtil2, however long
        // the lists are.
        popupWindow.setHeight(DensityUtil2.dipToPx(context,360f));
        //添加弹出、弹入的动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottom_popu);

        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the anchor's
        // window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0,0);
    }

    /**
     * Both callbacks receive the PopupWindow so the receiver can dismiss it after handling the
     * choice.
     */
    public interface ServiceTypeListener {
        void onParentSelected(PopupWindow popupWindow,ServiceTypeBean bean);
        void onChildSelected(PopupWindow popupWindow,ServiceTypeBean.ChildsBeanXXX bean);
    }

}
