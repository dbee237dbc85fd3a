/*
 * Lets the user pick one photo, preview it, upload it and return it to the calling screen. The
 * incoming "localpic" extra preloads the image view. A pick replaces the single entry in picPaths
 * and enables the upload button. Uploading goes through the presenter's requestListAlt. On
 * success, the first UpLoadResultBean is returned as "info" and the local path as "localpic", and
 * the screen finishes with RESULT_OK. Clicks are wired by CompanyWtzjPhotoActivity_ViewBinding.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.EntrustmentLetterUrlBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;

import java.util.ArrayList;
import java.util.List;

public class CompanyWtzjPhotoActivity extends BaseActivity implements PhotoView2 {


    /**
     * Holds at most one path, because each pick clears it before adding. The upload and the result
     * extra both read index 0.
     */
    private List<String> picPaths;

    @BindView(R.id.iv_lawyer_practice_card)
    ImageView mIvPcCard;
    @BindView(R.id.btn_photo_update)
    AppCompatButton mBtnPhotoUpdate;

    @Override
    protected BaseApiRequest createPresenter() {
        // The concrete presenter comes from protected buildPresenter; the cast in onViewClicked
        // depends on it returning a CompanyPhotoPresenter.
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_wtzj_photo;
    }

    @Override
    public void onLoaded(EntrustmentLetterUrlBean t) {
        showLetterUrl(t);
    }

    protected CompanyPhotoPresenter buildPresenter() {
        return new CompanyPhotoPresenter(this);
    }

    @Override
    protected void initViews() {
        initToolbar("委托人证件照");
        // Created before any pick callback or upload can use it.
        picPaths = new ArrayList<>();
        String filePath = getIntent().getStringExtra("localpic");
        // filePath is whatever path the caller passed as "localpic"; the mipmap is the placeholder
        // for this load.
        ImageLoader.loadImageWithPlaceholder(this, filePath, mIvPcCard, R.mipmap
                .img_add_office_photo_wtrzj);
    }

    @OnClick({R.id.iv_lawyer_practice_card, R.id.btn_photo_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lawyer_practice_card:
                // setMaxCount(1) limits the picker to one image, so both listener methods take
                // only the first path and do the same three steps.
                ImagePicker.getInstance()
                        .setMaxCount(1)
                        .setPickListener(new ImagePicker.PickListener() {
                            @Override
                            public void onPicked(String picturePath) {
                                ImageLoader.loadImageWithError(CompanyWtzjPhotoActivity.this,
                                        picturePath, mIvPcCard,
                                        R.mipmap
                                                .img_add_office_photo_wtrzj);
                                picPaths.clear();
                                picPaths.add(picturePath);
                                mBtnPhotoUpdate.setEnabled(true);
                            }

                            @Override
                            public void onPickedList(List<String> picturePaths) {
                                ImageLoader.loadImageWithError(CompanyWtzjPhotoActivity.this,
                                        picturePaths.get(0), mIvPcCard,
                                        R.mipmap
                                                .img_add_office_photo_wtrzj);
                                picPaths.clear();
                                picPaths.add(picturePaths.get(0));
                                mBtnPhotoUpdate.setEnabled(true);
                            }
                        })
                        .showPickDialog(this, getSupportFragmentManager());
                break;
            case R.id.btn_photo_update:
                // Both upload callbacks dismiss this loading state before doing anything else.
                showLoading();
                ((CompanyPhotoPresenter) presenter).requestListAlt(picPaths, new ImageUploader
                        .UploadCallback() {


                    @Override
                    public void onSuccess(List<UpLoadResultBean> result) {
                        dismissLoading();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Only one path is uploaded, so result element 0 pairs with picPaths
                        // element 0. An empty result list would throw here.
                        bundle.putSerializable("info", result.get(0));
                        bundle.putString("localpic", picPaths.get(0));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        // The result is set before finishing, so the caller's onActivityResult
                        // receives RESULT_OK with both extras.
                        showToastAndFinish("上传成功!");
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoading();
                        // Upload errors are shown through onError3, not through this class's
                        // onFail.
                        onError3(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    public void showLetterUrl(EntrustmentLetterUrlBean bean) {

    }

    @Override
    public void onFail(String msg) {

    }
}
