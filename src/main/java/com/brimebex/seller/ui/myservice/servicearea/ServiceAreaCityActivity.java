/*
 * Edits the checked state of the cities of one province, which arrives under "info", showing them
 * in a list with an all-cities checkbox header. A header tap toggles every city and disables the
 * list while all of them are checked. A single item toggle clears the all box and writes the new
 * state into the province bean. The toolbar save text returns that same province bean, with its
 * updated checks, under "info" with RESULT_OK.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.ui.adapter.ServiceAreaCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaCityActivity extends BaseActivity implements ServiceAreaCityView {

    @BindView(R.id.cb_allcity)
    AppCompatCheckBox cbAllcity;
    @BindView(R.id.rlv_service_area)
    RecyclerView rlv;
    @BindView(R.id.tv_service_area_city_name)
    TextView tvServiceAreaCityName;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rly_service_area_header)
    RelativeLayout rlyServiceAreaHeader;
    private ServiceAreaCityAdapter cityAdapter;

    /**
     * Holds the same bean objects as province.getChilds(), so a check made through either list
     * shows in both.
     */
    private List<ServiceAreaCityBean> cities;


    private ServiceAreaProvinceBean province;


    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected ServiceAreaCityPresenter newPresenter() {
        return new ServiceAreaCityPresenter(this);
    }

    @Override
    protected void initViews() {
        // A missing extra gives null, and the next line then throws.
        province = (ServiceAreaProvinceBean) getIntent().getSerializableExtra("info");
        tvServiceAreaCityName.setText(province.getName());
        setToolbarTitle(province.getName());
        cities = new ArrayList<>();
        cities.addAll(province.getChilds());
        cityAdapter = new ServiceAreaCityAdapter(R.layout.recyclerview_item_servicearea_city, cities);
        cityAdapter.openLoadAnimation(1);
        rlv.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
        rlyServiceAreaHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cbAllcity.setChecked(!cbAllcity.isChecked());
                // The list is disabled exactly while the all box is checked.
                rlv.setEnabled(!cbAllcity.isChecked());
                setAllCitiesChecked(cbAllcity.isChecked());
            }
        });
        cityAdapter.setOnItemCheckClickListener(new ServiceAreaCityAdapter.OnItemCheckClickListener() {
            @Override
            public void onItemCheck(int position, boolean isChecked) {
                // Any single-item change clears the all box, even one that checks the last
                // unchecked city; only updateAllCityCheckbox sets it true, and that runs once at
                // start.
                cbAllcity.setChecked(false);
                rlv.setEnabled(!cbAllcity.isChecked());
                // position indexes the province's own child list, which matches the adapter list
                // because cities was copied from it in the same order.
                province.getChilds().get(position).setChecked(isChecked);

            }
        });
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole bean is returned, and the caller puts it back by matching the province
                // id.
                bundle.putSerializable("info", province);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        // Sets the all box once from the incoming checks; the list's enabled state is not changed
        // here.
        updateAllCityCheckbox();
    }


    /**
     * Sets every city bean, then refreshes the whole adapter, which shares those beans.
     */
    private void setAllCitiesChecked(boolean isChecked) {
        for (ServiceAreaCityBean city : province.getChilds()) {
            city.setChecked(isChecked);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the all box only when every city is checked: 3 of 3 gives true and 2 of 3 gives
     * false. A province with no cities gives 0 == 0, so the box is checked.
     */
    private void updateAllCityCheckbox() {
        int count = 0;
        for (ServiceAreaCityBean city : province.getChilds()) {
            if (city.isChecked()) {
                count++;
            }
        }
        if (count==province.getChilds().size()){
            cbAllcity.setChecked(true);
        }else{
            cbAllcity.setChecked(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_area_city;
    }


}
