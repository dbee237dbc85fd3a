/*
 * Lets the user pick one picture of the company business license, previews it, and uploads it
 * through CompanyPhotoPresenter. The upload result and the local path are then handed back to the
 * calling screen. Picking fills photoPaths and enables the upload button. The upload button reads
 * photoPaths and, on success, sets the activity result under the keys 'info' and 'localpic'.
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
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImageUploader;

import java.util.ArrayList;
import java.util.List;

public class CompanyLicensePhotoActivity extends BaseActivity implements PhotoView2 {

    @BindView(R.id.iv_lawyer_practice_card)
    ImageView mIvPcCard;

    /**
     * Holds at most one local path, because both pick callbacks clear it before adding. A new pick
     * therefore replaces the old one.
     */
    private List<String> photoPaths;
    @BindView(R.id.btn_photo_update)
    AppCompatButton mBtnPhotoUpdate;


    @Override
    protected BaseApiRequest getPresenter() {
        // Builds a new CompanyPhotoPresenter on each call. The click handler later casts the
        // inherited presenter field to that type.
        return createPresenter();
    }

    @Override
    public void onLoaded(EntrustmentLetterUrlBean result) {
        showLetter((EntrustmentLetterUrlBean) result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_license;
    }

    @Override
    protected void initData() {
        setToolbarTitle("工商营业执照");
        photoPaths = new ArrayList<>();

        // Reads 'localpic', the same key this screen returns on success, so a caller that passes
        // it back sees the last chosen picture.
        ImageLoader.loadImageWithPlaceholder(this, getIntent().getStringExtra("localpic"), mIvPcCard, R.mipmap.img_add_office_photo);

    }

    @OnClick({R.id.btn_photo_update, R.id.iv_lawyer_practice_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_photo_update:
                showLoading();
                ((CompanyPhotoPresenter) presenter).uploadImages(photoPaths, new ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<UpLoadResultBean> infoList) {
                        hideLoading();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Only the first upload result is returned, matching the single path sent.
                        // setResult stores it for the caller, which receives it when this activity
                        // finishes.
                        bundle.putSerializable("info", infoList.get(0));
                        bundle.putString("localpic", photoPaths.get(0));
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        showSuccessMessage("上传成功!");
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoading();
                        showErrorMessage(msg);
                    }
                });
                break;
            case R.id.iv_lawyer_practice_card:
                ImagePicker.getInstance().setMaxCount(1).setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String imagePath) {
                        ImageLoader.loadImageWithError(CompanyLicensePhotoActivity.this, imagePath, mIvPcCard, R.mipmap.img_add_office_photo);
                        photoPaths.clear();
                        photoPaths.add(imagePath);
                        mBtnPhotoUpdate.setEnabled(true);
                    }

                    @Override
                    public void onPickedList(List<String> imagePaths) {
                        // Only the first picked path is kept, consistent with the max count of one
                        // set above.
                        ImageLoader.loadImageWithError(CompanyLicensePhotoActivity.this, imagePaths.get(0), mIvPcCard, R.mipmap.img_add_office_photo);
                        photoPaths.clear();
                        photoPaths.add(imagePaths.get(0));
                        mBtnPhotoUpdate.setEnabled(true);
                    }
                }).showPickDialog(this, getSupportFragmentManager());

                break;
            default:
                break;
        }
    }

    protected CompanyPhotoPresenter createPresenter() {
        return new CompanyPhotoPresenter(this);
    }

    public void showLetter(EntrustmentLetterUrlBean result) {

    }

    @Override
    public void onFail(String msg) {

    }


}
