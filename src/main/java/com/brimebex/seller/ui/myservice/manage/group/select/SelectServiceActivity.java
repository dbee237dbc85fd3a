/*
 * Lists the services that can be added to one group, taken from the "groupId" extra, with check
 * boxes and a save label that counts the checked services. Pages come from SelectServicePresenter:
 * onUpdate replaces the list with page 1, onAdd appends a later page, and onWarning handles either
 * failure. Saving sends the single group id with the checked product ids; onLoaded then reloads
 * page 1 and sets RESULT_OK, while onFail shows the error. Checked state lives only on the list
 * beans, so after a reload the checks are whatever flags the returned beans carry.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SelectServiceBean;
import com.brimebex.seller.ui.adapter.SelectServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectServiceActivity extends BaseActivity implements SelectServiceView {


    @BindView(R.id.rlv_selected_service)
    RecyclerView rlvSelectedService;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_service_save)
    TextView tvSelectServiceSave;
    private List<SelectServiceBean.ListBean> serviceList;
    private SelectServiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_service;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onUpdate(SelectServiceBean obj) {
        handleServiceList(obj);
    }

    @Override
    public void onAdd(SelectServiceBean obj) {
        handleMoreServices(obj);
    }

    @Override
    public void onLoaded(BaseCommonBean obj) {
        handleSaveSuccess(obj);
    }

    /**
     * Last page shown. It is reset to 1 on page 1 and raised only when a later page arrives, so a
     * failed load-more retries the same page number.
     */
    private int pageNum = 1;
    private final String groupIdKey = "groupId";

    protected SelectServicePresenter newPresenter() {
        return new SelectServicePresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("服务库");
        // Without the extra the id stays -1 and is still sent in every request.
        groupId = getIntent().getIntExtra(groupIdKey, -1);
        serviceList = new ArrayList<>();
        adapter = new SelectServiceAdapter(R.layout.recyclerview_item_select_service, serviceList);
        adapter.openLoadAnimation(1); //条目出现动画
        rlvSelectedService.setAdapter(adapter);

        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlvSelectedService.getParent());
        bindAdapterListener();

        refreshLayout.a(new com.scwang.smartrefresh.layout.d.d_2() {
            // Asks for the page after the last one shown, e.g. page 2 right after the first page;
            // the reply goes to onAdd.
            @Override
            public void a(j refreshLayout) {
                //加载更多
                ((SelectServicePresenter) presenter).loadMoreServices(groupId, pageNum + 1);
            }

            // Reloads from page 1, replacing the list through onUpdate.
            @Override
            public void a_(j refreshLayout) {
                //刷新
                loadFirstPage();
            }
        });
        loadFirstPage();
    }

    private void bindAdapterListener() {
        adapter.setOnCItemClickListener(new SelectServiceAdapter.OnServiceCheckedListener() {
            @Override
            public void onServiceChecked(int positon, boolean isChecked) {
                // The label recounts all checked beans on each toggle, e.g. three checked services
                // give 保存已选(3项).
                serviceList.get(positon).setChecked(isChecked);
                tvSelectServiceSave.setText("保存已选(" + getCheckedServices().size() + "项)");
            }
        });
    }

    
    private void loadFirstPage() {
        ((SelectServicePresenter) presenter).loadServices(groupId, 1);
    }


    /**
     * Reloading page 1 replaces the list, and its reply resets the label from the reloaded beans;
     * hideLoading ends the indicator shown when saving began.
     */
    public void handleSaveSuccess(BaseCommonBean dataBean) {
        showToast("操作成功");
        loadFirstPage();
        setResult(RESULT_OK);
        hideLoading();
    }

    @Override
    public void onFail(String errMsg) {
        showToast(errMsg);
        // Only save failures arrive here, so the loading indicator from onViewClicked is hidden as
        // well.
        hideLoading();
    }


    public void handleServiceList(SelectServiceBean listBeanSelectService) {
        // pageNum resets so the next load-more asks for page 2, and the empty view is set back in
        // case onWarning had switched it to the network-error layout.
        pageNum = 1;
        serviceList.clear();
        adapter.setEmptyView(R.layout.view_empty_service_list, (ViewGroup) rlvSelectedService.getParent());
        refreshLayout.g(); //调此方法关闭刷新动画

        if (listBeanSelectService.getList() != null) {
            serviceList.addAll(listBeanSelectService.getList());
        }
        adapter.notifyDataSetChanged();
        // The count comes from the reloaded beans' own checked flags.
        tvSelectServiceSave.setText("保存已选(" + getCheckedServices().size() + "项)");

        //没有下一页时关闭加载更多
        if (listBeanSelectService.isIsLastPage()) { //没有下一页
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }
    }

    @Override
    public void onWarning(String warning) {
        showToast(warning);
        adapter.setEmptyView(R.layout.view_net_error, (ViewGroup) rlvSelectedService.getParent());
        refreshLayout.g();
        refreshLayout.h();

    }


    public void handleMoreServices(SelectServiceBean listBeanGroupServiceSelected) {
        refreshLayout.h();

        //没有下一页时关闭加载更多
        if (listBeanGroupServiceSelected.isIsLastPage()) {
            refreshLayout.a(false);
        } else {
            refreshLayout.a(true);
        }

        // Raised only on success: once page 2 arrives pageNum is 2.
        pageNum += 1;
        if (listBeanGroupServiceSelected.getList() != null) {
            serviceList.addAll(listBeanGroupServiceSelected.getList());
        }

        adapter.notifyDataSetChanged();
    }

    private List<SelectServiceBean.ListBean> getCheckedServices() {
        List<SelectServiceBean.ListBean> checkedServices = new ArrayList<>();
        for (SelectServiceBean.ListBean serviceBean : serviceList) {
            if (serviceBean.isChecked()) {
                checkedServices.add(serviceBean);
            }
        }
        return checkedServices;
    }

    @OnClick(R.id.tv_select_service_save)
    public void onViewClicked() {
        // The emptiness test and the id loop each rescan serviceList, and ids are taken with
        // getProductId in list order.
        if (getCheckedServices().size() > 0) {
            List<Integer> serviceIds = new ArrayList<>();

            for (SelectServiceBean.ListBean serviceBean : getCheckedServices()) {
                serviceIds.add(serviceBean.getProductId());
            }
            showLoading();
            // saveServices takes a list of groups, but this screen always sends exactly one, its
            // own groupId.
            List<Integer> groups = new ArrayList<>();
            groups.add(groupId);
            ((SelectServicePresenter) presenter).saveServices(groups, serviceIds);
        } else {
            showToast("请选择一个或多个服务");
        }

    }

    /**
     * The initializer runs at construction, before initView overwrites the value from the
     * "groupId" extra, which keeps -1 when the extra is absent.
     */
    private int groupId = -1;
}
