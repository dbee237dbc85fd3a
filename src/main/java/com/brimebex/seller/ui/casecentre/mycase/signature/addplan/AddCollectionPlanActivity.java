package com.brimebex.seller.ui.casecentre.mycase.signature.addplan;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.DecimalDigitsFilter;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

/**
 * 添加/编辑收款计划中的一期：收款时间和收款金额。
 * <p>
 * Opened by CollectionPlanActivity with request code 1. An edit passes "position", "date" and
 * "fee"; an add passes nothing. Saving returns RESULT_OK with "date", "fee" and the same
 * "position" (-1 for an add), which is how the caller tells an edit from a new row.
 */
public class AddCollectionPlanActivity extends BaseActivity {

    @BindView(R.id.tv_add_collection_plan_date)
    TextView tvDate;
    @BindView(R.id.edt_add_collection_plan_fee)
    EditText edtFee;

    /**
     * Index of the edited row in the caller's list, -1 when a new row is added.
     */
    private int position = -1;

    @Override
    protected BaseApiRequest createPresenter() {
        // Nothing is sent to the server here: the caller saves the whole plan.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_collection_plan;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", -1);
        setTitleText(position == -1 ? "添加收款计划" : "编辑收款计划");
        // The same cap the other fee fields use.
        edtFee.setFilters(new InputFilter[]{new DecimalDigitsFilter(1000000.00)});
        if (position != -1) {
            tvDate.setText(intent.getStringExtra("date"));
            edtFee.setText(intent.getStringExtra("fee"));
            edtFee.setSelection(edtFee.getText().length());
        }
    }

    @OnClick({R.id.tv_add_collection_plan_date, R.id.tv_add_collection_plan_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_collection_plan_date:
                showDatePicker();
                break;
            case R.id.tv_add_collection_plan_save:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * The date is the three parts joined with dashes as the picker passes them, e.g. "2019-03-07".
     */
    private void showDatePicker() {
        DatePickerDialogFragment picker = new DatePickerDialogFragment();
        String date = tvDate.getText().toString();
        String[] parts = date.split("-");
        if (parts.length == 3) {
            picker.setSelectedDate(parts[0], parts[1], parts[2]);
        }
        picker.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
            @Override
            public void onChoose(String year, String month, String day) {
                tvDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.showDialog(getFragmentManager());
    }

    /**
     * Both fields are required and the amount must be above 0. The amount is returned as typed.
     */
    private void save() {
        String date = tvDate.getText().toString().trim();
        String fee = edtFee.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            showToast("请选择收款时间");
            return;
        }
        if (TextUtils.isEmpty(fee) || parseFee(fee) <= 0) {
            showToast("请输入收款金额");
            return;
        }
        Intent data = new Intent();
        data.putExtra("date", date);
        data.putExtra("fee", fee);
        data.putExtra("position", position);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Text that is not a number, such as a lone ".", counts as 0.
     */
    private static double parseFee(String fee) {
        try {
            return Double.parseDouble(fee);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
