/*
 * Connects CheckServiceActivity's annotated fields to views found in the source view and sends
 * clicks on six views to onViewClicked through DebouncingOnClickListener. The constructor looks up
 * each required view by id, casting it where a field needs it, and keeps its own reference to
 * every clickable view. unbind uses those references to remove the listeners, then nulls each
 * bound field on the target. The constructor must run first, and unbind works once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.brimebex.seller.ui.myservice.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CheckServiceActivity_ViewBinding<T extends CheckServiceActivity> implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept here so unbind can detach listeners, including on the area, scene and add-picture rows,
     * which have no field on the target.
     */
    private View viewServiceType;
    private View viewMainPic;
    private View viewServiceGroup;
    private View viewServiceArea;
    private View viewServiceScene;
    private View viewAddOtherPic;

    @UiThread
    public CheckServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or has the wrong type; the
        // description string names the field in that error.
        target.edtCsName = Utils.findRequiredViewAsType(source, R.id.edt_cs_name, "field 'edtCsName'", TextInputEditText.class);
        target.tvCsServiceType = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_type, "field 'tvCsServiceType'", TextView.class);
        View view;
        // Looked up and cast in separate steps because this one view is both a bound field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.rly_cs_service_type, "field 'rlyCsServiceType' and method 'onViewClicked'");
        target.rlyCsServiceType = Utils.castView(view, R.id.rly_cs_service_type, "field 'rlyCsServiceType'", RelativeLayout.class);
        viewServiceType = view;
        // The debouncing listener drops further clicks until the main thread runs the re-enable it
        // posts, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_pic, "field 'ivMainPic' and method 'onViewClicked'");
        target.ivMainPic = Utils.castView(view, R.id.iv_main_pic, "field 'ivMainPic'", ImageView.class);
        viewMainPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlvCsHPics = Utils.findRequiredViewAsType(source, R.id.rlv_cs_h_pics, "field 'rlvCsHPics'", RecyclerView.class);
        target.tvCsServiceGroup = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_group, "field 'tvCsServiceGroup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup' and method 'onViewClicked'");
        target.rlyCsServiceGroup = Utils.castView(view, R.id.rly_cs_service_group, "field 'rlyCsServiceGroup'", RelativeLayout.class);
        viewServiceGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtCsFixedPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_fixed_price, "field 'edtCsFixedPrice'", EditText.class);
        target.edtCsMarketPrice = Utils.findRequiredViewAsType(source, R.id.edt_cs_market_price, "field 'edtCsMarketPrice'", EditText.class);
        target.edtCsShareDes = Utils.findRequiredViewAsType(source, R.id.edt_cs_share_des, "field 'edtCsShareDes'", EditText.class);
        target.tvCsServiceScene = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_scene, "field 'tvCsServiceScene'", TextView.class);
        target.tvCsServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_cs_service_area, "field 'tvCsServiceArea'", TextView.class);
        target.tvCsOtherPicsCount = Utils.findRequiredViewAsType(source, R.id.tv_cs_other_pics_count, "field 'tvCsOtherPicsCount'", TextView.class);
        // Click only: the area row has no field on the target, so the view is stored solely for
        // unbind.
        view = Utils.findRequiredView(source, R.id.rly_cs_service_area, "method 'onViewClicked'");
        viewServiceArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_service_scene, "method 'onViewClicked'");
        viewServiceScene = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rly_cs_add_other_pic, "method 'onViewClicked'");
        viewAddOtherPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, whose field and listener clearing would otherwise run on
        // a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Removing each listener drops the anonymous listener's reference to the target activity.
        viewServiceType.setOnClickListener(null);
        viewServiceType = null;
        viewMainPic.setOnClickListener(null);
        viewMainPic = null;
        viewServiceGroup.setOnClickListener(null);
        viewServiceGroup = null;
        viewServiceArea.setOnClickListener(null);
        viewServiceArea = null;
        viewServiceScene.setOnClickListener(null);
        viewServiceScene = null;
        viewAddOtherPic.setOnClickListener(null);
        viewAddOtherPic = null;

        // Cleared last so that any later unbind call hits the guard above.
        this.target = null;
    }
}
