/*
 * Connects ExchangeDetailActivity to its layout. The constructor looks up each view the activity's
 * fields name by id, checks its type and stores it in that field. It also attaches click handlers
 * to the four clickable views, each forwarding to onViewClicked. References to those four views
 * are kept here so that unbind can later remove the handlers. unbind clears every field and
 * handler and may run only once per binding; until the constructor has run, every bound field of
 * the activity is null.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ExchangeDetailActivity_ViewBinding<T extends ExchangeDetailActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Kept only for unbind: each of these views carries a click handler that has to be removed
     * again.
     */
    private View rejectView;
    private View agreeView;
    private View hadTalAgreeView;
    private View consultationRecordView;

    /**
     * Each lookup throws IllegalStateException if the id is absent from source or the view has
     * another type. The description string names the field in that message.
     */
    @UiThread
    public ExchangeDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivExchangeDetailStatusLogo = Utils.findRequiredViewAsType(source, R.id.iv_exchange_detail_status_logo, "field 'ivExchangeDetailStatusLogo'", ImageView.class);
        target.tvExchangeDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_status, "field 'tvExchangeDetailStatus'", TextView.class);
        target.llyExhangeDetailProcessing = Utils.findRequiredViewAsType(source, R.id.lly_exhange_detail_processing, "field 'llyExhangeDetailProcessing'", LinearLayout.class);
        target.tvExchangeDetailRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_reject_reason, "field 'tvExchangeDetailRejectReason'", TextView.class);
        target.llyExchangeDetailRejectReason = Utils.findRequiredViewAsType(source, R.id.lly_exchange_detail_reject_reason, "field 'llyExchangeDetailRejectReason'", LinearLayout.class);
        target.tvExchangeDetailRefundClose = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_refund_close, "field 'tvExchangeDetailRefundClose'", TextView.class);
        target.tvExchangeDetailCloseDate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_close_date, "field 'tvExchangeDetailCloseDate'", TextView.class);
        target.llyExhangeDetailRefundClose = Utils.findRequiredViewAsType(source, R.id.lly_exhange_detail_refund_close, "field 'llyExhangeDetailRefundClose'", LinearLayout.class);
        target.tvExchangeDetailBodyChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_body_change_count, "field 'tvExchangeDetailBodyChangeCount'", TextView.class);
        target.tvExchangeDetailBodyReason = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_body_reason, "field 'tvExchangeDetailBodyReason'", TextView.class);
        target.tvExchangeDetailBodyExplain = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_body_explain, "field 'tvExchangeDetailBodyExplain'", TextView.class);
        target.tvExchangeDetailBodyRequire = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_body_require, "field 'tvExchangeDetailBodyRequire'", TextView.class);
        target.rlvExchangsDetailCorrelationAtt = Utils.findRequiredViewAsType(source, R.id.rlv_exchangs_detail_correlation_att, "field 'rlvExchangsDetailCorrelationAtt'", RecyclerView.class);
        // Views that have both a field and a handler are found once as a plain View and then cast
        // for the field, so the field and the listener share one instance.
        rejectView = Utils.findRequiredView(source, R.id.tvbtn_exchange_detail_reject, "field 'tvbtnExchangeDetailReject' and method 'onViewClicked'");
        target.tvbtnExchangeDetailReject = Utils.castView(rejectView, R.id.tvbtn_exchange_detail_reject, "field 'tvbtnExchangeDetailReject'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until its re-enable message runs on the
        // main thread, so a quick double tap on reject does not open the screen twice.
        rejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        agreeView = Utils.findRequiredView(source, R.id.tvbtn_exchange_detail_agree, "field 'tvbtnExchangeDetailAgree' and method 'onViewClicked'");
        target.tvbtnExchangeDetailAgree = Utils.castView(agreeView, R.id.tvbtn_exchange_detail_agree, "field 'tvbtnExchangeDetailAgree'", TextView.class);
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyExchangeDetailBottomBtns = Utils.findRequiredViewAsType(source, R.id.lly_exchange_detail_bottom_btns, "field 'llyExchangeDetailBottomBtns'", LinearLayout.class);
        hadTalAgreeView = Utils.findRequiredView(source, R.id.tvbtn_exchange_detail_had_tal_agree, "field 'tvbtnExchangeDetailHadTalAgree' and method 'onViewClicked'");
        target.tvbtnExchangeDetailHadTalAgree = Utils.castView(hadTalAgreeView, R.id.tvbtn_exchange_detail_had_tal_agree, "field 'tvbtnExchangeDetailHadTalAgree'", TextView.class);
        hadTalAgreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyExhcnageDetailPics = Utils.findRequiredViewAsType(source, R.id.lly_exhcnage_detail_pics, "field 'llyExhcnageDetailPics'", LinearLayout.class);
        target.tvExchangeDetailFinishDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_detail_finish_delivery_date, "field 'tvExchangeDetailFinishDeliveryDate'", TextView.class);
        target.rlvExchangeDetailDeliveryAtt = Utils.findRequiredViewAsType(source, R.id.rlv_exchange_detail_delivery_att, "field 'rlvExchangeDetailDeliveryAtt'", RecyclerView.class);
        target.llyExchangeDetailFinish = Utils.findRequiredViewAsType(source, R.id.lly_exchange_detail_finish, "field 'llyExchangeDetailFinish'", LinearLayout.class);
        // The consultation record row has no field in the activity, so it is only found, never
        // cast, and its description names only the method.
        consultationRecordView = Utils.findRequiredView(source, R.id.rly_exchange_detail_consultation_record, "method 'onViewClicked'");
        consultationRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes everything the constructor set up, both on the activity and on the four clickable
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on the activity's bound fields are null, and code that runs after unbind must
        // not use them.
        target.ivExchangeDetailStatusLogo = null;
        target.tvExchangeDetailStatus = null;
        target.llyExhangeDetailProcessing = null;
        target.tvExchangeDetailRejectReason = null;
        target.llyExchangeDetailRejectReason = null;
        target.tvExchangeDetailRefundClose = null;
        target.tvExchangeDetailCloseDate = null;
        target.llyExhangeDetailRefundClose = null;
        target.tvExchangeDetailBodyChangeCount = null;
        target.tvExchangeDetailBodyReason = null;
        target.tvExchangeDetailBodyExplain = null;
        target.tvExchangeDetailBodyRequire = null;
        target.rlvExchangsDetailCorrelationAtt = null;
        target.tvbtnExchangeDetailReject = null;
        target.tvbtnExchangeDetailAgree = null;
        target.llyExchangeDetailBottomBtns = null;
        target.tvbtnExchangeDetailHadTalAgree = null;
        target.llyExhcnageDetailPics = null;
        target.tvExchangeDetailFinishDeliveryDate = null;
        target.rlvExchangeDetailDeliveryAtt = null;
        target.llyExchangeDetailFinish = null;

        // Handlers are removed from the views themselves, because the views can outlive this
        // binding and each handler holds target.
        rejectView.setOnClickListener(null);
        rejectView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        hadTalAgreeView.setOnClickListener(null);
        hadTalAgreeView = null;
        consultationRecordView.setOnClickListener(null);
        consultationRecordView = null;

        this.target = null;
    }
}
