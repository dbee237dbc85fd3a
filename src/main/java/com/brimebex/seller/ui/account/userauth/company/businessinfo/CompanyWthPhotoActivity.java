/*
 * Lets the user pick and upload one picture of a letter (toolbar title 委托函) and download a blank
 * template of it from the toolbar. Picking and uploading work as on the business license screen.
 * photoPaths holds one path, and the first upload result is returned together with that local
 * path. The toolbar action shows a loading indicator and asks CompanyPhotoPresenter for the
 * template. A result passed to onLoaded goes to showLetter, which starts a file download, while
 * onFail hides the indicator and shows the message.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class CompanyWthPhotoActivity extends BaseActivity implements PhotoView2 {

    @BindView(R.id.iv_lawyer_practice_card)
    ImageView mIvPcCard;

    private List<String> photoPaths;
    @BindView(R.id.btn_photo_update)
    AppCompatButton mBtnPhotoUpdate;
    /**
     * Shown only by initData, which also sets its label. A click on it starts the template
     * download.
     */
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;


    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    /**
     * Called with the result of fetchLetterUrl. The cast fails if the presenter delivers
     * any other type.
     */
    @Override
    public void onLoaded(EntrustmentLetterUrlBean result) {
        showLetter((EntrustmentLetterUrlBean) result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_wth_photo;
    }

    /**
     * Supplies the presenter returned by getPresenter. The click handler casts the inherited
     * presenter field back to this type.
     */
    protected CompanyPhotoPresenter createPresenter() {
        return new CompanyPhotoPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("委托函");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("下载委托函模板");
        photoPaths = new ArrayList<>();
        // Shows any 'localpic' path from the caller, with the letter placeholder image. This is
        // the same key the screen returns after a successful upload.
        ImageLoader.loadImageWithPlaceholder(this, getIntent().getStringExtra("localpic"), mIvPcCard, R.mipmap.img_add_office_allow_wth);
    }

    @OnClick({R.id.btn_photo_update, R.id.iv_lawyer_practice_card, R.id.tv_toolbar_right})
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
                        bundle.putSerializable("info", infoList.get(0));
                        // photoPaths.get(0) needs a picked picture. The pick callbacks that fill
                        // photoPaths are also what enable the upload button.
                        bundle.putString("localpic", photoPaths.get(0));
                        intent.putExtras(bundle);
                        // setResult only records the result; it reaches the caller when this
                        // activity finishes.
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
                        ImageLoader.loadImageWithError(CompanyWthPhotoActivity.this, imagePath, mIvPcCard, R.mipmap.img_add_office_allow_wth);
                        // Clearing before adding keeps photoPaths at a single path, so a new pick
                        // replaces the earlier one.
                        photoPaths.clear();
                        photoPaths.add(imagePath);
                        mBtnPhotoUpdate.setEnabled(true);
                    }

                    @Override
                    public void onPickedList(List<String> imagePaths) {
                        ImageLoader.loadImageWithError(CompanyWthPhotoActivity.this, imagePaths.get(0), mIvPcCard, R.mipmap.img_add_office_allow_wth);
                        photoPaths.clear();
                        photoPaths.add(imagePaths.get(0));
                        mBtnPhotoUpdate.setEnabled(true);
                    }
                }).showPickDialog(this, getSupportFragmentManager());

                break;
            case R.id.tv_toolbar_right:
                // The loading indicator stays up until showLetter or onFail hides it.
                showLoading();
                ((CompanyPhotoPresenter) presenter).fetchLetterUrl();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the indicator shown by the toolbar click. It then passes the template's original file
     * name and stored path to the inherited downloadFile.
     */
    public void showLetter(EntrustmentLetterUrlBean result) {
        hideLoading();
        downloadFile(result.getOriFilename(), result.getFilePath());
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showErrorMessage(msg);
    }

}
