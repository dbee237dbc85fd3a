/*
 * Lets the user choose one image for the lawyer practice certificate field, upload it, and return
 * the upload result to the calling screen. initView shows the path passed in the "localpic" extra
 * as a preview over the add-picture placeholder. Tapping the image opens the picker, and each pick
 * replaces picPaths with a single path and enables the upload button. Tapping the button sends
 * picPaths through the presenter module. On success it returns the first upload result as "info"
 * and the chosen path as "localpic" with RESULT_OK.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import android.app.Activity;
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
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 律师执业证图片
 */

public class LawyerBusinessPicActivity extends BaseActivity implements LawyerQualiflcationHost {
    @BindView(R.id.iv_lawyer_practice_card)
    ImageView mIvPcCard;
    @BindView(R.id.btn_photo_update)
    AppCompatButton mBtnPhotoUpdate;

    /**
     * Holds at most one path, because both pick callbacks clear it before adding. It is the image
     * an upload sends and the path returned as "localpic".
     */
    private List<String> picPaths;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_business_pic;
    }

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    /**
     * Protected so a subclass can supply another module. The declared return type keeps the cast
     * to LawyerQualiflcationPresenterModule in onViewClicked valid.
     */
    protected LawyerQualiflcationPresenterModule createPresenter() {
        return new LawyerQualiflcationPresenterModule(this);
    }

    @Override
    protected void initView() {
        setTitleText("律师执业证");
        // Starts empty even when a "localpic" preview is shown, so an upload only ever sends an
        // image picked in this screen.
        picPaths = new ArrayList<>();
        // The caller passes its stored path here, which may be the empty string it starts with
        // before any picture exists.
        String picPath = getIntent().getStringExtra("localpic");
        ImageLoader.loadImageWithPlaceholder(this, picPath, mIvPcCard, R.mipmap.img_add_practice_book);
    }

    @OnClick({R.id.btn_photo_update, R.id.iv_lawyer_practice_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_photo_update:
                // The loading indicator is hidden again in both callback branches, success and
                // error.
                showLoading();
                ((LawyerQualiflcationPresenterModule) mPresenter).uploadImages(picPaths, new
                        ImageUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<UpLoadResultBean> data) {
                        hideLoading();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Only the first result is returned; with a single path sent, that result
                        // belongs to the picked image. "info" and "localpic" are the keys
                        // LawyerQualiflcationActivity.onActivityResult reads back.
                        bundle.putSerializable("info", data.get(0));
                        bundle.putString("localpic", picPaths.get(0));
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        showSuccess("上传成功!");
                    }

                    @Override
                    public void onError(String errMsg) {
                        hideLoading();
                        showToast(errMsg);
                    }
                });
                break;
            case R.id.iv_lawyer_practice_card:
                // setMaxCount(1) limits the picker to one image. onPickedList still takes only
                // paths.get(0) when a list arrives.
                ImagePicker.getInstance().setMaxCount(1).setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String path) {
                        ImageLoader.loadImageWithError(LawyerBusinessPicActivity.this, path, mIvPcCard,
                                R.mipmap.img_add_practice_book);
                        // Clearing first keeps a single entry when the user picks again, so the
                        // latest pick wins.
                        picPaths.clear();
                        picPaths.add(path);
                        mBtnPhotoUpdate.setEnabled(true);
                    }

                    @Override
                    public void onPickedList(List<String> paths) {
                        ImageLoader.loadImageWithError(LawyerBusinessPicActivity.this, paths.get(0), mIvPcCard,
                                R.mipmap.img_add_practice_book);
                        picPaths.clear();
                        picPaths.add(paths.get(0));
                        mBtnPhotoUpdate.setEnabled(true);
                    }
                }).showPickDialog(this, getSupportFragmentManager());
                break;
            default:
                break;
        }
    }
}
