/*
 * Shows one service's details read-only. initData reads productCode from the launching intent,
 * sets up the horizontal picture strip and empty id lists, disables the text fields, shows a
 * loading indicator and asks CheckServicePresenter for the detail. The presenter answers through
 * onSuccess, which fills the fields, the area and group summaries and the pictures, and collects
 * the selected city and group ids, or through onFailure, which shows a toast. Tapping the group,
 * scene or area row launches that picker for a result, passing the current ids, the all-city flag
 * or the scene text in a Bundle.
 */
package com.brimebex.seller.ui.myservice.check;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ServiceDetailBean;
import com.brimebex.seller.ui.adapter.CheckServiceAddPicAdapter;
import com.brimebex.seller.ui.myservice.manage.group.select.SelectGroupActivity;
import com.brimebex.seller.ui.myservice.scene.SceneActivity;
import com.brimebex.seller.ui.myservice.servicearea.ServiceAreaProvinceActivity;
import com.brimebex.seller.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CheckServiceActivity extends BaseActivity implements CheckServiceView {


    @BindView(R.id.edt_cs_name)
    TextInputEditText edtCsName;
    @BindView(R.id.tv_cs_service_type)
    TextView tvCsServiceType;
    @BindView(R.id.rly_cs_service_type)
    RelativeLayout rlyCsServiceType;
    @BindView(R.id.iv_main_pic)
    ImageView ivMainPic;
    @BindView(R.id.rlv_cs_h_pics)
    RecyclerView rlvCsHPics;
    @BindView(R.id.tv_cs_service_group)
    TextView tvCsServiceGroup;
    @BindView(R.id.rly_cs_service_group)
    RelativeLayout rlyCsServiceGroup;
    @BindView(R.id.edt_cs_fixed_price)
    EditText edtCsFixedPrice;
    @BindView(R.id.edt_cs_market_price)
    EditText edtCsMarketPrice;
    @BindView(R.id.edt_cs_share_des)
    EditText edtCsShareDes;
    @BindView(R.id.tv_cs_service_scene)
    TextView tvCsServiceScene;
    @BindView(R.id.tv_cs_service_area)
    TextView tvCsServiceArea;
    @BindView(R.id.tv_cs_other_pics_count)
    TextView tvCsOtherPicsCount;

    /**
     * Built on the same picUrls list instance, so showPictures only has to add to picUrls and call
     * notifyDataSetChanged to refresh the strip.
     */
    private CheckServiceAddPicAdapter picAdapter;
    /**
     * Overwritten in initData by the "productCode" intent extra, which is null when the extra is
     * absent; that value goes to the presenter as it is.
     */
    private String productCode = "";

    private List<String> picUrls;

    /**
     * One request code per picker, passed to launchForResult so each result can be told apart.
     */
    private final int groupRequestCode = 1001;
    private final int sceneRequestCode = 1002;
    private final int areaRequestCode = 1003;
    private String sceneDes = "";
    /**
     * "0" means a list of chosen cities and "1" the whole country; onSuccess sets it from
     * getAllCity, and the area row sends it as "select_allCity".
     */
    private String allCityFlag = "0";
    private ArrayList<Integer> selectedCityIds;
    private ArrayList<Integer> selectedGroupIds;

    private final int maxOtherPics = 5;
    /**
     * Sent to SelectGroupActivity under the "mode" key.
     */
    private final int selectGroupMode=1002;

    @Override
    protected BaseApiRequest createPresenter() {
        // The cast to CheckServicePresenter in initData depends on newPresenter returning that
        // type.
        return newPresenter();
    }

    @Override
    protected void initData() {
        setTitleText("服务详情");

        productCode = getIntent().getStringExtra("productCode");
        // The picture list and the selection lists must exist before loadDetail, because
        // onSuccess appends to them.
        initPicList();
        initSelectLists();
        // These fields only display values; onSuccess still fills them through setText.
        edtCsFixedPrice.setEnabled(false);
        edtCsMarketPrice.setEnabled(false);
        edtCsName.setEnabled(false);
        edtCsShareDes.setEnabled(false);
        // Only onSuccess hides this indicator.
        showLoading();

        ((CheckServicePresenter) presenter).loadDetail(productCode);
    }

    private void initSelectLists() {
        selectedGroupIds = new ArrayList<>();
        selectedCityIds = new ArrayList<>();
    }

    private void initPicList() {
        picUrls = new ArrayList<>();
        picAdapter = new CheckServiceAddPicAdapter(R.layout.recyclerview_item_check_service_addpic, picUrls);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the carousel pictures sit in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvCsHPics.setLayoutManager(manager);
        rlvCsHPics.setAdapter(picAdapter);
    }


    /**
     * Each picker gets the current selection state in a Bundle, so what it receives depends on
     * whether onSuccess has already run.
     */
    @OnClick({R.id.rly_cs_service_group, R.id.iv_main_pic, R.id.rly_cs_service_scene, R.id.rly_cs_service_area, R.id.rly_cs_add_other_pic, R.id.rly_cs_service_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_cs_service_group:
                Bundle groupBundle = new Bundle();
                groupBundle.putInt("mode", selectGroupMode);
                groupBundle.putIntegerArrayList("selected", selectedGroupIds);
                launchForResult(SelectGroupActivity.class, groupRequestCode, groupBundle);
                break;
            case R.id.iv_main_pic:
                break;
            case R.id.rly_cs_service_scene:
                Bundle sceneBundle = new Bundle();
                sceneBundle.putString("des", sceneDes);
                launchForResult(SceneActivity.class, sceneRequestCode, sceneBundle);
                break;
            case R.id.rly_cs_service_area:
                Bundle areaBundle = new Bundle();
                areaBundle.putString("select_allCity", allCityFlag);
                areaBundle.putIntegerArrayList("selected", selectedCityIds);
                launchForResult(ServiceAreaProvinceActivity.class, areaRequestCode, areaBundle);
                break;
            case R.id.rly_cs_add_other_pic:
                break;
        }
    }

    private void showPictures(ServiceDetailBean detailBean) {
        // Shows only the first cover; getCovers must hold at least one entry or get(0) throws.
        ImageLoader.loadImage(this, detailBean.getCovers().get(0).getFilePath(), ivMainPic);

        for (ServiceDetailBean.CarouselsBean carouselsBean : detailBean.getCarousels()) {
            picUrls.add(carouselsBean.getFilePath());
        }
        picAdapter.notifyDataSetChanged();
        // The count is shown against a fixed 5: three carousel pictures give "3/5".
        tvCsOtherPicsCount.setText(picUrls.size()+"/5");
    }


    @Override
    public void onSuccess(ServiceDetailBean detail) {
        edtCsName.setText(detail.getTitle());
        edtCsFixedPrice.setText(detail.getPrice());
        edtCsMarketPrice.setText(detail.getMarketPrice());
        edtCsShareDes.setText(detail.getShareDescribe());

        tvCsServiceScene.setText(detail.getApplicableScene());

        // Any getAllCity value other than 0 or 1 leaves the flag and the area text unchanged.
        if (detail.getAllCity() == 0) {
            allCityFlag = "0";
            // City ids from every region are concatenated: regions with 3 and 4 city ids give
            // "已选择7个城市".
            for (int i = 0; i < detail.getRegionList().size(); i++) {
                ServiceDetailBean.RegionListBean regionListBean = detail.getRegionList().get(i);
                selectedCityIds.addAll(regionListBean.getCityIdList());
            }
            tvCsServiceArea.setText("已选择" + selectedCityIds.size() + "个城市");
        } else if (detail.getAllCity() == 1) {
            allCityFlag = "1";
            tvCsServiceArea.setText("全国");
        }

        // The group count comes from the size of the list after appending: five group ids give
        // "已选择5个分组".
        selectedGroupIds.addAll(detail.getGroupIds());
        tvCsServiceGroup.setText("已选择" + selectedGroupIds.size() + "个分组");
        tvCsServiceType.setText(detail.getCategory());

        showPictures(detail);
        // Runs after the pictures are set, so the indicator stays up until every field is filled.
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_service;
    }

    @Override
    public void onFailure(String message) {
        // The message is the one the presenter takes from ApiException.
        showToast(message);
    }

    protected CheckServicePresenter newPresenter() {
        // Passes this activity as the view, so the presenter's results come back to onSuccess and
        // onFailure here.
        return new CheckServicePresenter(this);
    }
}
