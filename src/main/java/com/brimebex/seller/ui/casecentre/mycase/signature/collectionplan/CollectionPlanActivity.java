/*
 * Lets the user edit and submit the collection plan for one case, whose id comes from the caseId
 * extra. The presenter is asked to load the saved plan, which comes back through showPlanDetail,
 * and it receives the parameter map built on submit. Two pay types are offered: a single
 * percentage of the subject amount, or risk-agency charging. Risk-agency charging has full-risk
 * and half-risk modes, each with its own stage list (allDetails or halfDetails), and shownDetails
 * mirrors the active list and backs the RecyclerView adapter. Stages are added or edited through
 * AddCollectionPlanActivity with request code 1 and merged back in onActivityResult, while text
 * watchers and focus listeners tidy numeric input and keep the half-risk ratio stage in step.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.collectionplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CollectionPlanDetailBean;
import com.brimebex.seller.ui.casecentre.adapter.CollectionPlanAdapter;
import com.brimebex.seller.ui.casecentre.mycase.signature.addplan.AddCollectionPlanActivity;
import com.brimebex.seller.util.SoftKeyBoardObserver;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收款计划
 */

public class CollectionPlanActivity extends BaseActivity implements CollectionPlanView {
    @BindView(R.id.edt_collection_plan_style1_percent)
    EditText edtStyle1Percent;
    @BindView(R.id.ll_collection_plan_style1)
    LinearLayout llStyle1;
    @BindView(R.id.tv_collection_plan_way)
    TextView tvWay;
    @BindView(R.id.tv_collection_plan_style1_price)
    TextView tvStyle1Price;
    @BindView(R.id.rb_collection_plan_rick_all)
    RadioButton rbRickAll;
    @BindView(R.id.rb_collection_plan_rick_half)
    RadioButton rbRickHalf;
    @BindView(R.id.rg_collection_plan_rick)
    RadioGroup rgRick;
    @BindView(R.id.rlv_collection_plan_style2)
    RecyclerView rlv;
    @BindView(R.id.ll_collection_plan_style2)
    LinearLayout llStyle2;
    @BindView(R.id.edt_collection_plan_rick_all_price)
    EditText edtRickAllPrice;
    @BindView(R.id.edt_collection_plan_rick_half_price)
    EditText edtRickHalfPrice;
    @BindView(R.id.edt_collection_plan_rick_half_percent)
    EditText edtRickHalfPercent;

    @BindView(R.id.ll_collection_plan_style2_risk_all)
    LinearLayout llStyle2RiskAll;
    @BindView(R.id.ll_collection_plan_style2_risk_half)
    LinearLayout llStyle2RiskHalf;

    /**
     * Created on the first tap of the way selector and kept for later taps, so its item listener
     * is built only once.
     */
    private BottomListDialog wayDialog;
    private CollectionPlanAdapter adapter;

    /**
     * Read from the launching intent in initData, -1 when the extra is absent, and sent unchanged
     * as caseId on submit.
     */
    private int caseId;
    private int payType = 1;    //1是按标的额比例收款 2是按风险代理收款
    private int riskType = 2;   //1是半风险 2是全风险

    /**
     * Backing list handed to CollectionPlanAdapter. It is only cleared and refilled, never
     * replaced, so the adapter keeps the same reference. It holds a copy of allDetails or
     * halfDetails depending on riskType, so a position in it matches the same position in that
     * source list.
     */
    private List<CollectionPlanDetailBean.DetailsBean> shownDetails = new ArrayList<>();

    /**
     * Delegates to newPresenter, whose return type is CollectionPlanPresenter, so the casts of
     * presenter in initData and in the submit branch hold for this class and for any subclass
     * overriding newPresenter.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected CollectionPlanPresenter newPresenter() {
        return new CollectionPlanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_plan;
    }

    /**
     * Order matters. The default half-risk stage must exist before the percent focus listener
     * reads the last element of halfDetails. The adapter and radio listener made in initListeners
     * must also exist before a loaded plan reaches showPlanDetail, which calls
     * adapter.notifyDataSetChanged.
     */
    @Override
    protected void initData() {
        setTitleText("编辑收款计划");
        caseId = getIntent().getIntExtra("caseId", -1);
        initDefaultDetail();
        initListeners();
        ((CollectionPlanPresenter) presenter).loadPlanDetail(caseId);
    }

    /**
     * Seeds halfDetails with the trailing ratio stage (fee "0", progress 6, blank ratio) that
     * half-risk mode keeps at the end of its list. New installments are inserted in front of it in
     * onActivityResult, and the percent field's focus listener rewrites it.
     */
    private void initDefaultDetail() {
        CollectionPlanDetailBean.DetailsBean deffDetail = new CollectionPlanDetailBean.DetailsBean();
        deffDetail.setStageType(2);
        deffDetail.setFee("0");
        deffDetail.setProgress(6);
        deffDetail.setRatio("");
        deffDetail.setReceivablesDate("");
        halfDetails.add(deffDetail);
    }

    @OnClick({R.id.tv_collection_plan_add, R.id.tv_collection_plan_way, R.id.tv_collection_plan_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collection_plan_add:
                // No extras are passed, so the result comes back with position -1 and is treated
                // as a new stage.
                startActivityForResult(AddCollectionPlanActivity.class, 1);
                break;
            case R.id.tv_collection_plan_way:
                if (wayDialog == null) {
                    wayDialog = BottomListDialog.newInstance()
                            .addItem("按标的额比例收费")
                            .addItem("风险代理收费方式")
                            .setItemClickListener(new OnFragmentClickListener() {
                                @Override
                                public void onFragmentButtonClicked(DialogFragment fragment, int position) {
                                    // Switching pay type only swaps which layout is visible;
                                    // riskType and the stage lists are left as they are.
                                    switch (position) {
                                        case 0:
                                            payType = 1;
                                            tvWay.setText("按标的额比例收费");
                                            llStyle1.setVisibility(View.VISIBLE);
                                            llStyle2.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            payType = 2;
                                            tvWay.setText("风险代理收费方式");
                                            llStyle1.setVisibility(View.GONE);
                                            llStyle2.setVisibility(View.VISIBLE);
                                            break;
                                        default:
                                            break;
                                    }
                                    fragment.dismiss();
                                }
                            });
                }
                wayDialog.show(getSupportFragmentManager());
                break;
            case R.id.tv_collection_plan_submit:
                // Any exception thrown while the request is built, such as a fee that
                // Double.parseDouble cannot read, is caught below, and the click then ends with no
                // submit and no message.
                try {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("caseId", caseId);
                    param.put("type", payType);
                    // Percentage mode sends a ratio, a riskType fixed at 2 and a one-item details
                    // list built here (stageType 1, progress 6, fee "0"). The stages in
                    // shownDetails are not sent in this mode.
                    if (payType == 1) {
                        if (edtStyle1Percent.getText().toString().isEmpty()) {
                            onError3("请输入标的百分比");
                            return;
                        }
                        param.put("ratio", edtStyle1Percent.getText().toString());
                        //add a single item
                        param.put("riskType", 2);
                        CollectionPlanDetailBean.DetailsBean style1Details = new CollectionPlanDetailBean.DetailsBean();
                        style1Details.setRatio(edtStyle1Percent.getText().toString());
                        style1Details.setProgress(6);
                        style1Details.setStageType(1);
                        style1Details.setFee("0");
                        style1Details.setReceivablesDate("");
                        List<CollectionPlanDetailBean.DetailsBean> style1DetailsList = new ArrayList<>();
                        style1DetailsList.add(style1Details);
                        param.put("details", style1DetailsList);
                    } else if (payType == 2) {
                        // Only installment stages, whose ratio is "0" as set in onActivityResult,
                        // are summed, and the ratio stage is skipped. For example, installments of
                        // 3000 and 2500 give 5500, which passes against a fee of 5000 but fails
                        // against 6000.
                        double totalFee = 0;
                        if (riskType == 1) {
                            if (edtRickHalfPrice.getText().toString().isEmpty()) {
                                onError3("请输入前期支付金额");
                                return;
                            }
                            if (edtRickHalfPercent.getText().toString().isEmpty()) {
                                onError3("请输入执行款百分比");
                                return;
                            }
                            // Clearing focus fires the percent field's focus listener, which
                            // writes the current percentage into the trailing ratio stage of
                            // halfDetails and shownDetails before they are sent.
                            edtRickHalfPercent.clearFocus();
                            double contactFee = Double.parseDouble(edtRickHalfPrice.getText().toString());
                            for (CollectionPlanDetailBean.DetailsBean itemDetails : shownDetails) {
                                if (itemDetails.getRatio() != null && itemDetails.getRatio().equals("0")) {
                                    totalFee += Double.parseDouble(itemDetails.getFee());
                                }
                            }
                            if (totalFee < contactFee) {
                                onError3("分期总金额不能少于合同金额");
                                return;
                            }
                            param.put("fee", edtRickHalfPrice.getText().toString());
                            param.put("ratio", edtRickHalfPercent.getText().toString());
                        } else if (riskType == 2) {
                            if (edtRickAllPrice.getText().toString().isEmpty()) {
                                onError3("请输入合同金额");
                                return;
                            }
                            double contactFee = Double.parseDouble(edtRickAllPrice.getText().toString());
                            for (CollectionPlanDetailBean.DetailsBean itemDetails : shownDetails) {
                                if (itemDetails.getRatio() != null && itemDetails.getRatio().equals("0")) {
                                    totalFee += Double.parseDouble(itemDetails.getFee());
                                }
                            }
                            if (totalFee < contactFee) {
                                onError3("分期总金额不能少于合同金额");
                                return;
                            }
                            param.put("fee", edtRickAllPrice.getText().toString());
                        }
                        // In both risk modes the whole current stage list is sent, including the
                        // trailing ratio stage in half-risk mode.
                        param.put("riskType", riskType);
                        param.put("details", shownDetails);
                    }
                    ((CollectionPlanPresenter) presenter).submitPlan(param);
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Stages for full-risk mode; installments are appended at its end.
     */
    private List<CollectionPlanDetailBean.DetailsBean> allDetails = new ArrayList<>();
    /**
     * Stages for half-risk mode, ending with the ratio stage seeded by initDefaultDetail.
     */
    private List<CollectionPlanDetailBean.DetailsBean> halfDetails = new ArrayList<>();

    /**
     * Wires the adapter and every input listener. allDetails is still empty here, so the list
     * starts empty until a plan loads or a stage is added.
     */
    private void initListeners() {
        shownDetails.addAll(allDetails);
        adapter = new CollectionPlanAdapter(shownDetails);
        rlv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_collection_plan_edit:
                        // Passes the row's position with its date and fee so the edit screen can
                        // prefill them and echo the position back; onActivityResult then replaces
                        // that row instead of adding one.
                        Bundle dbundle = new Bundle();
                        dbundle.putInt("position", position);
                        dbundle.putString("date", shownDetails.get(position).getReceivablesDate());
                        dbundle.putString("fee", shownDetails.get(position).getFee());
                        startActivityForResult(AddCollectionPlanActivity.class, 1, dbundle);
                        break;
                    case R.id.iv_item_collection_plan_del:
                        // The same position is removed from the current mode's list and from
                        // shownDetails, which lines up because shownDetails is refilled as a copy
                        // of that list.
                        if (riskType == 1) {
                            halfDetails.remove(position);
                        } else if (riskType == 2) {
                            allDetails.remove(position);
                        }
                        shownDetails.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

            }
        });

        // Switching risk mode refills shownDetails from that mode's own list, so stages entered in
        // one mode are still there when the user flips back to it.
        rgRick.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbRickAll.getId()) {
                    //全风险
                    riskType = 2;
                    llStyle2RiskAll.setVisibility(View.VISIBLE);
                    llStyle2RiskHalf.setVisibility(View.GONE);
                    shownDetails.clear();
                    shownDetails.addAll(allDetails);
                    adapter.notifyDataSetChanged();
                } else if (checkedId == rbRickHalf.getId()) {
                    //半风险
                    riskType = 1;
                    llStyle2RiskAll.setVisibility(View.GONE);
                    llStyle2RiskHalf.setVisibility(View.VISIBLE);
                    shownDetails.clear();
                    shownDetails.addAll(halfDetails);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // When focus leaves, shows the formula preview; entering 15 gives "标的额×15%", and an empty
        // field clears the preview.
        edtStyle1Percent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (edtStyle1Percent.getText().length() != 0) {
                        tvStyle1Price.setText("标的额×" + edtStyle1Percent.getText() + "%");
                    } else {
                        tvStyle1Price.setText("");
                    }
                }
            }
        });

        // On losing focus, builds a ratio stage carrying the typed percentage, or a blank ratio
        // when the field is empty. It places that stage at the end of halfDetails, then mirrors
        // halfDetails into shownDetails.
        edtRickHalfPercent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    CollectionPlanDetailBean.DetailsBean tetails = new CollectionPlanDetailBean.DetailsBean();
                    if (edtRickHalfPercent.getText().length() != 0) {
                        tetails.setStageType(2);
                        tetails.setFee("0");
                        tetails.setProgress(6);
                        tetails.setRatio(edtRickHalfPercent.getText().toString());
                        tetails.setReceivablesDate("");
                    } else {
                        tetails.setStageType(2);
                        tetails.setFee("0");
                        tetails.setProgress(6);
                        tetails.setRatio("");
                        tetails.setReceivablesDate("");
                    }
                    // The last stage counts as the ratio stage when its fee is "0", its progress
                    // is not 0 and its ratio is not "0". Installments have progress 0 and ratio
                    // "0", so they are never overwritten. Example: [installment, ratio ""] with 30
                    // typed becomes [installment, ratio "30"].
                    if (halfDetails.get(halfDetails.size() - 1).getFee().equals("0") && halfDetails.get(halfDetails.size() - 1).getProgress() != 0 && !halfDetails.get(halfDetails.size() - 1).getRatio().equals("0")) {
                        halfDetails.set(halfDetails.size() - 1, tetails);
                    } else {
                        halfDetails.add(tetails);
                    }
                    shownDetails.clear();
                    shownDetails.addAll(halfDetails);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Hiding the keyboard does not move focus by itself, so the active percent field loses
        // focus here, which runs its focus listener to update the preview or the ratio stage.
        SoftKeyBoardObserver.attach(this, new SoftKeyBoardObserver.SoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int softKeyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int softKeyboardHeight) {
                if (payType == 1) {
                    edtStyle1Percent.clearFocus();
                } else if (payType == 2) {
                    if (riskType == 1) {
                        edtRickHalfPercent.clearFocus();
                    }
                }
            }
        });
        edtRickAllPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//控制小数位数
                // Each setText below fires this watcher again with the new text, so edits settle
                // over nested calls. Keeps at most two decimals: "12.345" has 6 - 1 - 2 = 3 digits
                // after the dot, so it is cut to its first 5 characters, "12.34", with the cursor
                // at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        edtRickAllPrice.setText(s);
                        edtRickAllPrice.setSelection(edtRickAllPrice.getText().length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edtRickAllPrice.setText(s);
                    edtRickAllPrice.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is reset to "0", and the
                // method returns before the range check.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtRickAllPrice.setText(s.subSequence(0, 1));
                        edtRickAllPrice.setSelection(1);
                        return;
                    }
                }
                // A value of 100000000 or more loses its last character, so "100000000" becomes
                // "10000000", keeping the amount below that bound.
                if (s.length() > 0 && Double.parseDouble(s.toString()) >= 100000000) {
                    edtRickAllPrice.setText(s.subSequence(0, s.length() - 1));
                    edtRickAllPrice.setSelection(edtRickAllPrice.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same input rules as the full-risk price field: at most two decimals, "." becomes "0.",
        // no leading zero before a digit, and a value below 100000000.
        edtRickHalfPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//控制小数位数
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2 + 1);
                        edtRickHalfPrice.setText(s);
                        edtRickHalfPrice.setSelection(edtRickHalfPrice.getText().length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edtRickHalfPrice.setText(s);
                    edtRickHalfPrice.setSelection(2);
                }

                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtRickHalfPrice.setText(s.subSequence(0, 1));
                        edtRickHalfPrice.setSelection(1);
                        return;
                    }
                }
                if (s.length() > 0 && Double.parseDouble(s.toString()) >= 100000000) {
                    edtRickHalfPrice.setText(s.subSequence(0, s.length() - 1));
                    edtRickHalfPrice.setSelection(edtRickHalfPrice.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtStyle1Percent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips a leading zero from the percentage: "0" becomes empty and "05" becomes
                // "5". Because setText re-enters this watcher, "007" ends as "7".
                if (s.toString().startsWith("0")) {
                    if (s.toString().length() == 1) {
                        edtStyle1Percent.setText("");
                        return;
                    } else {
                        edtStyle1Percent.setText(s.subSequence(1, s.length()));
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same leading-zero stripping for the half-risk percentage.
        edtRickHalfPercent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0")) {
                    if (s.toString().length() == 1) {
                        edtRickHalfPercent.setText("");
                        return;
                    } else {
                        edtRickHalfPercent.setText(s.subSequence(1, s.length()));
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Restores a saved plan only when hasReceivables is 1; otherwise the defaults stay (payType 1,
     * riskType 2 and the seeded half-risk stage).
     */
    @Override
    public void showPlanDetail(CollectionPlanDetailBean detail) {
        if (detail.getHasReceivables() == 1) {
            payType = detail.getType();
            riskType = detail.getRiskType();
            switch (payType) {
                case 1://按比例
                    tvWay.setText("按标的额比例收款");
                    llStyle1.setVisibility(View.VISIBLE);
                    llStyle2.setVisibility(View.GONE);
                    edtStyle1Percent.setText(detail.getRatio());
                    tvStyle1Price.setText("标的额×" + detail.getRatio() + "%");
                    break;
                case 2:
                    tvWay.setText("风险代理收费方式");
                    llStyle1.setVisibility(View.GONE);
                    llStyle2.setVisibility(View.VISIBLE);
                    switch (riskType) {
                        case 1://半风险
                            // check fires the radio listener when the selection changes, which
                            // sets riskType and the visible layout and refills shownDetails from
                            // the old list. The lines below then replace halfDetails with the
                            // server stages and mirror it again.
                            rgRick.check(R.id.rb_collection_plan_rick_half);
                            edtRickHalfPrice.setText(detail.getFee());
                            edtRickHalfPercent.setText(detail.getRatio());
                            halfDetails.clear();
                            halfDetails.addAll(detail.getDetails());
                            shownDetails.clear();
                            shownDetails.addAll(halfDetails);
                            adapter.notifyDataSetChanged();
                            break;
                        case 2://全风险
                            rgRick.check(R.id.rb_collection_plan_rick_all);
                            edtRickAllPrice.setText(detail.getFee());
                            // The server stages are added after whatever allDetails already holds.
                            allDetails.addAll(detail.getDetails());
                            shownDetails.clear();
                            shownDetails.addAll(allDetails);
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Marks the result as RESULT_OK for the launching screen and shows a toast; the activity stays
     * open.
     */
    @Override
    public void showSaveSuccess() {
        setResult(RESULT_OK);
        showToast("保存成功");
    }

    @Override
    public void showError(String msg) {
        onError3(msg);
    }

    /**
     * Receives the stage from AddCollectionPlanActivity for both the add link and the edit icon,
     * which share request code 1. Each stage built here is an installment with progress 0 and
     * ratio "0", the marks that the submit check sums and the ratio-stage test skips.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String date = data.getStringExtra("date");
            String fee = data.getStringExtra("fee");
            int position = data.getIntExtra("position", -1);
            CollectionPlanDetailBean.DetailsBean tetails = new CollectionPlanDetailBean.DetailsBean();
            tetails.setStageType(2);
            tetails.setFee(fee);
            tetails.setProgress(0);
            tetails.setRatio("0");
            tetails.setReceivablesDate(date);
            // Position -1 means a new stage. In half-risk mode it goes before the last element so
            // the ratio stage stays last: [ratio] becomes [installment, ratio]. In full-risk mode
            // it is appended.
            if (position == -1) {
                if (riskType == 1) {
                    halfDetails.add(halfDetails.size() - 1, tetails);
                    shownDetails.add(shownDetails.size() - 1, tetails);
                } else if (riskType == 2) {
                    allDetails.add(tetails);
                    shownDetails.add(tetails);
                }
            } else {
                // An edit replaces the row at the echoed position in both the current mode's list
                // and shownDetails.
                if (riskType == 1) {
                    halfDetails.set(position, tetails);
                    shownDetails.set(position, tetails);
                } else if (riskType == 2) {
                    allDetails.set(position, tetails);
                    shownDetails.set(position, tetails);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
