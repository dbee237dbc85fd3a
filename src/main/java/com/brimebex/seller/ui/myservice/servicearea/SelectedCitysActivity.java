/*
 * Shows the provinces passed in under "intent_list" that still hold at least one checked city,
 * each trimmed down to just its checked cities, and records the cities the user deletes from that
 * list. initViews filters the incoming list before the adapter gets it, so the adapter only ever
 * sees checked entries. Both the toolbar back arrow and the confirmed save button return the
 * recorded deleted cities under the same "intent_list" key with RESULT_OK. Only the save path adds
 * opt 1003, which the province screen reads as a request to finish as well.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ServiceAreaCityBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.ui.adapter.SeledctedCitysAdapter;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedCitysActivity extends BaseActivity implements SelectedCitysView {

    /**
     * Save text, shown only when at least one province survives the checked-city filter.
     */
    @BindView(R.id.lly_selected_citys_save)
    TextView llySelectedCitysSave;
    @BindView(R.id.rlv_selected_city)
    RecyclerView rlvSelectedCity;
    /**
     * Provinces shown by the adapter; the adapter is built over this same list object, so it is
     * filled before the adapter is created and never reassigned.
     */
    private List<ServiceAreaProvinceBean> selectedProvinces;
    private List<ServiceAreaProvinceBean> provinces;
    private SeledctedCitysAdapter selectedCitysAdapter;
    /**
     * Holds the cities the user deleted, in click order; getSelectedCities returns this list, so
     * the result sent back is the deleted cities.
     */
    private List<ServiceAreaCityBean> selectedCities;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected SelectedCitysPresenter newPresenter() {
        return new SelectedCitysPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(getString(R.string.title_select_citys));
        selectedProvinces = new ArrayList<>();
        selectedCities = new ArrayList<>();
        selectedProvinces.clear();
        // Unchecked cast of the serialized extra; a missing extra gives null, and
        // filterCheckedProvinces would then throw when it iterates.
        provinces = (List<ServiceAreaProvinceBean>) getIntent().getSerializableExtra("intent_list");
        // filterCheckedProvinces changes the beans it keeps, so the province beans in provinces
        // also lose their unchecked cities.
        selectedProvinces.addAll(filterCheckedProvinces(provinces));
        selectedCitysAdapter = new SeledctedCitysAdapter(R.layout.recyclerview_item_selected_citys_header, selectedProvinces);
        rlvSelectedCity.setLayoutManager(new LinearLayoutManager(this));
        rlvSelectedCity.setAdapter(selectedCitysAdapter);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Back navigation still reports RESULT_OK with the deleted cities, so the caller
                // unchecks them even without a save; no opt is set, so the caller reads 0 and
                // stays open.
                bundle.putSerializable("intent_list", (Serializable) getSelectedCities());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        selectedCitysAdapter.setOnDelClickListener(new SeledctedCitysAdapter.OnDelClickListener() {
            @Override
            public void onDelete(ServiceAreaCityBean cityBean) {
                // Each delete only appends; nothing clears this list while the activity lives.
                selectedCities.add(cityBean);
            }
        });
        // With no province left, for example two incoming provinces with no checked city, the list
        // is empty and save is hidden.
        if (selectedProvinces.size()<=0){
            llySelectedCitysSave.setVisibility(View.GONE);
        }else{
            llySelectedCitysSave.setVisibility(View.VISIBLE);
        }

    }

    private List<ServiceAreaCityBean> getSelectedCities() {
        return selectedCities;
    }

    /**
     * Builds a new list of the province's checked cities in their original order; an empty child
     * list gives an empty result.
     */
    private List<ServiceAreaCityBean> getCheckedCities(ServiceAreaProvinceBean provinceBean) {
        List<ServiceAreaCityBean> cityBeans = new ArrayList<>();
        for (ServiceAreaCityBean cityBean : provinceBean.getChilds()) {
            if (cityBean.isChecked()) {
                cityBeans.add(cityBean);
            }
        }
        return cityBeans;
    }

    /**
     * Keeps a province only if it has a checked city, and rewrites that province's child list in
     * place to just those cities. Example: a province with A (checked), B and C (checked) becomes
     * one with children A and C, while a province with none checked is dropped and left as it was.
     */
    private List<ServiceAreaProvinceBean> filterCheckedProvinces(List<ServiceAreaProvinceBean> provinceBeans) {
        List<ServiceAreaProvinceBean> selectedProvinces = new ArrayList<>();
        for (ServiceAreaProvinceBean province : provinceBeans) {
            List<ServiceAreaCityBean> checkedCities = getCheckedCities(province);
            if (checkedCities.size() > 0) {
                // Clearing first is needed because checkedCities is a separate list; addAll then
                // refills the same list object the bean holds.
                province.getChilds().clear();
                province.getChilds().addAll(checkedCities);
                selectedProvinces.add(province);
            }
        }
        return selectedProvinces;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_citys;
    }


    /**
     * Clicks reach this method through the binding class's debouncing listener.
     */
    @OnClick(R.id.lly_selected_citys_save)
    public void onViewClicked() {
        AbsDialog.newInstance()
                .setMessageText("确认保存已选的服务地区？")
                .setLeftButton("确认", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment dialogFragment, int buttonId) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_list", (Serializable) getSelectedCities());
                        // opt 1003 tells the province screen to finish with its own result after
                        // it applies these deletions.
                        bundle.putInt("opt", 1003);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }).setRightButton("取消", null).show(getSupportFragmentManager());
    }
}
