/*
 * Connects CreateServiceActivity's fields to the views under source by resource id, and sends the
 * clicks of eight of those views to target.onViewClicked. For each view, the constructor looks it
 * up, checks its type and stores it in the target field. The clickable ones also get a debouncing
 * listener and are kept in a field of this class. unbind() nulls the target's view fields, then
 * removes each listener through the kept fields.
 */
package com.brimebex.seller.ui.myservice.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.SwitchLayout;

/**
 * Binds the activity's views and click handlers by resource id. Created on the UI thread; unbind()
 * undoes it once and drops the reference to target.
 */
public class CreateServiceActivity_ViewBinding<T extends CreateServiceActivity> implements Unbinder {
    /**
     * Null once unbind() has run; that null is what makes a second unbind() throw.
     */
    protected T target;

    /**
     * Every view that gets a click listener keeps its own field, so unbind() can detach that
     * listener.
     */
    private View viewToolbarRight;

    /**
     * The same object as target.rlyCsServiceType, kept here because unbind() nulls the target
     * field before it removes the listener.
     */
    private View viewServiceType;

    private View viewServiceScene;

    private View viewServiceArea;

    private View viewServiceGroup;

    private View viewSubmit;

    private View viewMainPic;

    private View viewAddOtherPic;

    @UiThread
    public CreateServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, then cast into the target field, kept
        // in its own field and given its listener.
        View view;
        // findRequiredView fails with an error naming this description when source has no view
        // with the id, so a layout missing any of these ids stops the binding.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the field description if
        // it is of another type.
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewToolbarRight = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight clickable views call this same method, which must tell them apart by
                // the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one call and need no field in this
        // class.
        target.slyCsIsNeedDiscuss = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_discuss, "field 'slyCsIsNeedDiscuss'", SwitchLayout.class);
        target.edtCsName = Utils.findRequiredViewAsType(source, R.id.edt_cs_name, "field 'edtCsName'", TextInputEditText.class);
        target.edtCsFixedPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_fixed_price, "field 'edtCsFixedPrice'", EditText.class);
        target.edtCsMarketPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_market_price, "field 'edtCsMarketPrice'", EditText.class);
        target.edtCsShareDes = Utils.findRequiredViewAsType(source, R.id.edt_cs_share_des, "field 'edtCsShareDes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rly_cs_service_type, "field 'rlyCsServiceType' and method 'onViewClicked'");
        target.rlyCsServiceType = Utils.castView(view, R.id.rly_cs_service_type, "field 'rlyCsServiceType'", RelativeLayout.class);
        viewServiceType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_service_scene, "field 'rlyCsServiceScene' and method 'onViewClicked'");
        target.rlyCsServiceScene = Utils.castView(view, R.id.rly_cs_service_scene, "field 'rlyCsServiceScene'", RelativeLayout.class);
        viewServiceScene = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_service_area, "field 'rlyCsServiceArea' and method 'onViewClicked'");
        target.rlyCsServiceArea = Utils.castView(view, R.id.rly_cs_service_area, "field 'rlyCsServiceArea'", RelativeLayout.class);
        viewServiceArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup' and method 'onViewClicked'");
        target.rlyCsServiceGroup = Utils.castView(view, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup'", RelativeLayout.class);
        viewServiceGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCsServiceType = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_type, "field 'tvCsServiceType'", TextView.class);
        target.tvCsServiceScene = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_scene, "field 'tvCsServiceScene'", TextView.class);
        target.tvCsServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_area, "field 'tvCsServiceArea'", TextView.class);
        target.tvCsServiceGroup = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_group, "field 'tvCsServiceGroup'", TextView.class);
        target.slyCsIsNeedAtt = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_att, "field 'slyCsIsNeedAtt'", SwitchLayout.class);
        target.slyCsIsNeedExpress = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_express, "field 'slyCsIsNeedExpress'", SwitchLayout.class);
        // btnCsSubmit is cast to AppCompatButton, so the view with id btn_cs_submit must be that
        // type or a subclass of it.
        view = Utils.findRequiredView(source, R.id.btn_cs_submit, "field 'btnCsSubmit' and method 'onViewClicked'");
        target.btnCsSubmit = Utils.castView(view, R.id.btn_cs_submit, "field 'btnCsSubmit'", AppCompatButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvCsHPics = Utils.findRequiredViewAsType(source, R.id.rlv_cs_h_pics, "field 'rlvCsHPics'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_main_pic, "field 'ivMainPic' and method 'onViewClicked'");
        target.ivMainPic = Utils.castView(view, R.id.iv_main_pic, "field 'ivMainPic'", ImageView.class);
        viewMainPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCsOtherPicsCount = Utils.findRequiredViewAsType(source, R.id.tv_cs_other_pics_count, "field 'tvCsOtherPicsCount'", TextView.class);
        // Cast to LinearLayout, unlike the rly_cs_service_* rows, which are cast to
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rly_cs_add_other_pic, "field 'rlyCsAddOtherPic' and method 'onViewClicked'");
        target.rlyCsAddOtherPic = Utils.castView(view, R.id.rly_cs_add_other_pic, "field 'rlyCsAddOtherPic'", LinearLayout.class);
        viewAddOtherPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llyCsInputPrice = Utils.findRequiredViewAsType(source, R.id.lly_cs_input_price, "field 'llyCsInputPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind(); target is nulled only at the very end, so a null here
        // marks a finished unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Code in the activity that reads these fields after unbind() sees null instead of the old
        // views.
        target.tvToolbarRight = null;
        target.slyCsIsNeedDiscuss = null;
        target.edtCsName = null;
        target.edtCsFixedPrice = null;
        target.edtCsMarketPrice = null;
        target.edtCsShareDes = null;
        target.rlyCsServiceType = null;
        target.rlyCsServiceScene = null;
        target.rlyCsServiceArea = null;
        target.rlyCsServiceGroup = null;
        target.tvCsServiceType = null;
        target.tvCsServiceScene = null;
        target.tvCsServiceArea = null;
        target.tvCsServiceGroup = null;
        target.slyCsIsNeedAtt = null;
        target.slyCsIsNeedExpress = null;
        target.btnCsSubmit = null;
        target.rlvCsHPics = null;
        target.ivMainPic = null;
        target.tvCsOtherPicsCount = null;
        target.rlyCsAddOtherPic = null;
        target.llyCsInputPrice = null;

        // The listeners are removed through this class's own fields because the target's fields
        // were just nulled; each view field is nulled right after its listener.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
        viewServiceScene.setOnClickListener(null);
        viewServiceScene = null;
        viewServiceArea.setOnClickListener(null);
        viewServiceArea = null;
        viewServiceGroup.setOnClickListener(null);
        viewServiceGroup = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewMainPic.setOnClickListener(null);
        viewMainPic = null;
        viewAddOtherPic.setOnClickListener(null);
        viewAddOtherPic = null;

        // Set to null last; from now on unbind() throws.
        this.target = null;
    }
}
