/*
 * Binds the edit-service screen's views to the activity's fields and sends clicks on eight views
 * to its single onViewClicked handler. The constructor finds each view by id under the source
 * view, casts it to the field's type and stores it on the target. For each clickable view it keeps
 * the view in a private field and installs a debouncing listener. unbind must follow construction
 * exactly once: it nulls every target field, detaches all eight listeners and drops the target, so
 * a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.myservice.edit;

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

public class EditServiceActivity_ViewBinding<T extends EditServiceActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects
     * that bindings were already cleared.
     */
    protected T target;

    /**
     * Each clickable view is held here, apart from the target's fields, so unbind can remove its
     * listener; the scene and area rows have no target field, so these fields are their only
     * references.
     */
    private View viewToolbarRight;

    private View viewServiceType;

    private View viewMainPic;

    private View viewServiceGroup;

    private View viewAddOtherPic;

    private View viewSubmit;

    private View viewServiceScene;

    private View viewServiceArea;

    /**
     * Must run on the UI thread because it touches views and installs listeners; any id missing
     * from source makes the ButterKnife lookup throw, naming the description string, before later
     * views are bound.
     */
    @UiThread
    public EditServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method so a lookup failure message
        // points at both bindings.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        // castView reuses the view already found and checks it against TextView, failing with the
        // field description if the type differs.
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewToolbarRight = view;
        // The debouncing listener drops a rapid second tap until clicks are re-enabled on the main
        // thread, so one tap cannot trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding use the combined find-and-cast call and need no private
        // reference, since unbind only has to null the target field.
        target.edtCsName = Utils.findRequiredViewAsType(source, R.id.edt_cs_name, "field 'edtCsName'", TextInputEditText.class);
        target.tvCsServiceType = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_type, "field 'tvCsServiceType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_cs_service_type, "field 'rlyCsServiceType' and method 'onViewClicked'");
        target.rlyCsServiceType = Utils.castView(view, R.id.rly_cs_service_type, "field 'rlyCsServiceType'", RelativeLayout.class);
        viewServiceType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_pic, "field 'ivMainPic' and method 'onViewClicked'");
        target.ivMainPic = Utils.castView(view, R.id.iv_main_pic, "field 'ivMainPic'", ImageView.class);
        viewMainPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvCsHPics = Utils.findRequiredViewAsType(source, R.id.rlv_cs_h_pics, "field 'rlvCsHPics'", RecyclerView.class);
        target.tvCsServiceGroup = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_group, "field 'tvCsServiceGroup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup' and method 'onViewClicked'");
        target.rlyCsServiceGroup = Utils.castView(view, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup'", RelativeLayout.class);
        viewServiceGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtCsFixedPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_fixed_price, "field 'edtCsFixedPrice'", EditText.class);
        target.edtCsMarketPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_market_price, "field 'edtCsMarketPrice'", EditText.class);
        target.edtCsShareDes = Utils.findRequiredViewAsType(source, R.id.edt_cs_share_des, "field 'edtCsShareDes'", EditText.class);
        target.tvCsServiceScene = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_scene, "field 'tvCsServiceScene'", TextView.class);
        target.tvCsServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_area, "field 'tvCsServiceArea'", TextView.class);
        target.tvCsOtherPicsCount = Utils.findRequiredViewAsType(source, R.id.tv_cs_other_pics_count, "field 'tvCsOtherPicsCount'", TextView.class);
        target.slyCsIsNeedExpress = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_express, "field 'slyCsIsNeedExpress'", SwitchLayout.class);
        target.slyCsIsNeedAtt = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_att, "field 'slyCsIsNeedAtt'", SwitchLayout.class);
        view = Utils.findRequiredView(source, R.id.rly_cs_add_other_pic, "field 'rlyCsAddOtherPic' and method 'onViewClicked'");
        // The field is declared as LinearLayout even though its name suggests a RelativeLayout, so
        // the cast checks against LinearLayout.
        target.rlyCsAddOtherPic = Utils.castView(view, R.id.rly_cs_add_other_pic, "field 'rlyCsAddOtherPic'", LinearLayout.class);
        viewAddOtherPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cs_submit, "field 'btnCsSubmit' and method 'onViewClicked'");
        target.btnCsSubmit = Utils.castView(view, R.id.btn_cs_submit, "field 'btnCsSubmit'", AppCompatButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slyCsIsNeedDiscuss = Utils.findRequiredViewAsType(source, R.id.sly_cs_is_need_discuss, "field 'slyCsIsNeedDiscuss'", SwitchLayout.class);
        target.llyCsInputPrice = Utils.findRequiredViewAsType(source, R.id.lly_cs_input_price, "field 'llyCsInputPrice'", LinearLayout.class);
        // This row is looked up only for its click; nothing is stored on the target, so the
        // activity tells it apart in onViewClicked by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.rly_cs_service_scene, "method 'onViewClicked'");
        viewServiceScene = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_service_area, "method 'onViewClicked'");
        viewServiceArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and the field clearing work on the same reference.
        T target = this.target;
        // Guards against double unbinding: after the first call this.target is null, so any later
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvToolbarRight = null;
        target.edtCsName = null;
        target.tvCsServiceType = null;
        target.rlyCsServiceType = null;
        target.ivMainPic = null;
        target.rlvCsHPics = null;
        target.tvCsServiceGroup = null;
        target.rlyCsServiceGroup = null;
        target.edtCsFixedPrice = null;
        target.edtCsMarketPrice = null;
        target.edtCsShareDes = null;
        target.tvCsServiceScene = null;
        target.tvCsServiceArea = null;
        target.tvCsOtherPicsCount = null;
        target.slyCsIsNeedExpress = null;
        target.slyCsIsNeedAtt = null;
        target.rlyCsAddOtherPic = null;
        target.btnCsSubmit = null;
        target.slyCsIsNeedDiscuss = null;
        target.llyCsInputPrice = null;

        // Removing the listeners stops views that outlive the binding from calling back into the
        // activity.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
        viewMainPic.setOnClickListener(null);
        viewMainPic = null;
        viewServiceGroup.setOnClickListener(null);
        viewServiceGroup = null;
        viewAddOtherPic.setOnClickListener(null);
        viewAddOtherPic = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewServiceScene.setOnClickListener(null);
        viewServiceScene = null;
        viewServiceArea.setOnClickListener(null);
        viewServiceArea = null;

        // Cleared last so that a failure partway through unbind leaves the target set.
        this.target = null;
    }
}
