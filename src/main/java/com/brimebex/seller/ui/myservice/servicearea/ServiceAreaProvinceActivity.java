/*
 * Lets the user pick service-area cities across all provinces, keeping the checked state on the
 * city beans inside provinces as the one source of truth. The list is filled when onSuccess
 * receives provinces, and onSuccess then restores any earlier choice from the launch intent.
 * Tapping a province opens ServiceAreaCityActivity with request 1001, and the province bean it
 * returns replaces the one with the same id. The toolbar count opens SelectedCitysActivity with
 * request 1002; the cities it returns are unchecked, and with opt 1003 the screen finishes with
 * allCity "1", or allCity "0" plus the checked city ids.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.ui.adapter.ServiceAreaProvinceAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceAreaProvinceActivity extends BaseActivity implements ServiceAreaProvinceView {

    @BindView(R.id.cb_allcity)
    AppCompatCheckBox cbAllcity;
    @BindView(R.id.rlv_service_area)
    RecyclerView rlv;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rly_service_area_header)
    RelativeLayout rlyServiceAreaHeader;
    private ServiceAreaProvinceAdapter provinceAdapter;
    /**
     * Province beans shared with the adapter; entries are replaced in place or changed, and the
     * list is never reassigned, so the adapter keeps seeing them.
     */
    private List<ServiceAreaProvinceBean> provinces;
    /**
     * The total number of cities across the loaded provinces. It is compared with the checked
     * count to set the "all" box, and every onSuccess call adds to it.
     */
    private int totalCityCount = 0;


    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected ServiceAreaProvincePresenter newPresenter() {
        return new ServiceAreaProvincePresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("服务范围");
        provinces = new ArrayList<>();
        provinceAdapter = new ServiceAreaProvinceAdapter(R.layout.recyclerview_item_servicearea_province, provinces);
        provinceAdapter.openLoadAnimation(1);
        rlv.setAdapter(provinceAdapter);
        ((ServiceAreaProvincePresenter) presenter).loadServiceAreas();
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Province taps are ignored while the list is disabled, which setAllChecked does
                // whenever it checks all cities.
                if (rlv.isEnabled()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", provinces.get(position));
                    openPageForResult(ServiceAreaCityActivity.class, 1001, bundle);
                }

            }
        });
        cbAllcity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed limits this to a direct touch on the checkbox, so the setChecked calls
                // made elsewhere in this class do not reach setAllChecked through here.
                if (cbAllcity.isPressed())
                    setAllChecked(isChecked);

            }
        });
        rlyServiceAreaHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the header toggles the box and applies the new state to every
                // city.
                cbAllcity.setChecked(!cbAllcity.isChecked());
                setAllChecked(cbAllcity.isChecked());
            }
        });
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("已选(" + getCheckedCityIds().size() + ")");
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_list", (Serializable) provinces);
                openPageForResult(SelectedCitysActivity.class, 1002, bundle);
            }
        });

    }

    /**
     * Sets a result only when the all box is checked (allCity "1", no id list) or at least one
     * city is checked (allCity "0" with the ids). With nothing checked it finishes without setting
     * one, so the caller gets RESULT_CANCELED.
     */
    private void finishWithResult() {
        if ((cbAllcity.isChecked() ? true : false)) {
            Intent intent = new Intent();
            intent.putExtra("allCity", "1");
            setResult(RESULT_OK, intent);
        } else if (getCheckedCityIds().size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("allCity", "0");
            intent.putIntegerArrayListExtra("result", getCheckedCityIds());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Walks provinces, then cities, in list order and collects the ids of checked cities; the size
     * also serves as the checked count for the label and the all box.
     */
    private ArrayList<Integer> getCheckedCityIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (ServiceAreaProvinceBean province : provinces) {
            for (ServiceAreaCityBean city : province.getChilds()) {
                if (city.isChecked())
                    ids.add(city.getId());
            }
        }
        return ids;
    }

    /**
     * Applies the earlier choice from the launch intent and must run after provinces is filled,
     * since it walks that list. No select_allCity extra means nothing to restore; "0" checks each
     * city whose id is in selected; "1" checks everything and disables the list.
     */
    private void restoreSelection() {
        String allCity=getIntent().getStringExtra("select_allCity");
        if (allCity==null){
            return;
        }
        ArrayList<Integer> serversId = getIntent().getIntegerArrayListExtra("selected");
        // Any value other than "0" or "1" leaves the selection untouched.
        if (allCity.equals("0")) {
            if ((serversId != null) && (serversId.size() > 0)) {
                for (int i = 0; i < provinces.size(); i++) {
                    ServiceAreaProvinceBean prov = provinces.get(i);
                    for (int q = 0; q < prov.getChilds().size(); q++) {
                        restoreCityChecked(i, q, prov.getChilds().get(q));
                    }
                }
            }
            tvToolbarRight.setText("已选(" + getCheckedCityIds().size() + ")");

            provinceAdapter.notifyDataSetChanged();
            // With "0" the all box is forced off, even when the restored ids happen to cover every
            // city.
            cbAllcity.setChecked(false);
        } else if (allCity.equals("1")) {
            cbAllcity.setChecked(true);
            setAllChecked(true);
        }
    }

    /**
     * Checks the city when its id appears in the selected extra and never unchecks it, so earlier
     * checks survive; the extra is read again for each city. Example: selected [5, 9] checks the
     * cities with ids 5 and 9 and leaves id 7 as it was.
     */
    private void restoreCityChecked(int proviceIndex, int cityIndex, ServiceAreaCityBean city) {
        ArrayList<Integer> serversId = getIntent().getIntegerArrayListExtra("selected");
        for (int i = 0; i < serversId.size(); i++) {
            if (serversId.get(i) == city.getId())
                provinces.get(proviceIndex).getChilds().get(cityIndex).setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_area_province;
    }

    /**
     * Replaces the contents of provinces, adds each province's city count to totalCityCount
     * (provinces with 3 and 4 cities add 7), restores the earlier choice, and then refreshes the
     * list.
     */
    public void onSuccess(List<ServiceAreaProvinceBean> provinceBeans) {
        provinces.clear();
        provinces.addAll(provinceBeans);
        for (ServiceAreaProvinceBean provinceBean : provinceBeans) {
            totalCityCount += provinceBean.getChilds().size();
        }
        restoreSelection();
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Disables province taps while everything is checked, sets every city to the given state and
     * updates the label. The adapter is not refreshed here.
     */
    private void setAllChecked(boolean isChecked) {
        rlv.setEnabled(!isChecked);
        for (int i = 0; i < provinces.size(); i++) {
            for (int k = 0; k < provinces.get(i).getChilds().size(); k++) {
                provinces.get(i).getChilds().get(k).setChecked(isChecked);
            }
        }
        int total = getCheckedCityIds().size();
        tvToolbarRight.setText("已选(" + total + ")");

    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data changes nothing.
        if (data == null) {
            return;
        }
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    ServiceAreaProvinceBean province = (ServiceAreaProvinceBean) data.getSerializableExtra("info");
                    for (int i = 0; i < provinces.size(); i++) {
                        // Swaps in the returned bean for the province with the same id, so its
                        // city checks take effect.
                        if (province.getId() == provinces.get(i).getId()) {
                            provinces.set(i, province);
                        }
                    }
                    // Recomputes the all box by comparing the checked count with totalCityCount: 7
                    // of 7 checks it and 6 of 7 clears it. The list's enabled state is left as it
                    // was.
                    if (getCheckedCityIds().size() != totalCityCount) {
                        cbAllcity.setChecked(false);
                    } else {
                        cbAllcity.setChecked(true);
                    }
                    break;
                case 1002:
                    int opt=data.getIntExtra("opt",0);

                    // These are the cities deleted on the selected-cities screen; each one is
                    // unchecked here by parent id and id.
                    List<ServiceAreaCityBean> cityBeans = (List<ServiceAreaCityBean>) data.getSerializableExtra("intent_list");
                    for (ServiceAreaCityBean cityBean : cityBeans) {
                        uncheckCity(cityBean);
                    }
                    if (getCheckedCityIds().size() != totalCityCount) {
                        cbAllcity.setChecked(false);
                        // Re-enables province taps once not everything is checked.
                        rlv.setEnabled(true);
                    } else {
                        cbAllcity.setChecked(true);
                    }
                    // opt 1003 comes only from that screen's save confirmation; back navigation
                    // leaves it at 0, so this screen stays open.
                    if (opt==1003){
                        finishWithResult();
                    }
                    break;
            }
            // Refreshes the list and the label after either request code.
            provinceAdapter.notifyDataSetChanged();
            tvToolbarRight.setText("已选(" + getCheckedCityIds().size() + ")");
        }
    }

    /**
     * 反向取消选中
     */
    private void uncheckCity(ServiceAreaCityBean uncheckCity) {
        // Compares parent id first and then id, so a city only matches within its own province's
        // list; every match is unchecked, not just the first.
        for (int i = 0; i < provinces.size(); i++) {
            ServiceAreaProvinceBean province = provinces.get(i);
            for (int k = 0; k < province.getChilds().size(); k++) {
                ServiceAreaCityBean childCity = province.getChilds().get(k);
                if (childCity.getParentId() == uncheckCity.getParentId()) {
                    if (childCity.getId() == uncheckCity.getId()) {
                        provinces.get(i).getChilds().get(k).setChecked(false);
                    }
                }
            }
        }
    }


}
