/*
 * Lets the user pick the front and back certificate photos, shows previews, and uploads both
 * through the presenter. picPaths holds the chosen local paths in two slots, index 0 for the head
 * photo and 1 for the back, with an empty string meaning not yet picked. Each pick fills its slot
 * and re-checks whether the upload button may be enabled. A successful upload hands both upload
 * results and both local paths back to the caller as the activity result.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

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
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImageUploader;

import java.util.ArrayList;
import java.util.List;

public class LawyerCertificatesPicActivity extends BaseActivity implements
    LawyerCertificatesPicView {

  @BindView(R.id.iv_lawyer_photo_head)
  ImageView ivLawyerPhotoHead;
  @BindView(R.id.iv_lawyer_photo_back)
  ImageView ivLawyerPhotoBack;
  @BindView(R.id.btn_photo_update)
  AppCompatButton btnPhotoUpdate;
  /**
   * Two entries after initData; the slot order must match the result indices read after upload.
   */
  private List<String> picPaths;

  @Override
  protected BaseApiRequest createPresenter() {
    // Delegates to newPresenter, so a subclass can override that method to supply its own
    // presenter.
    return newPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_lawyer_certificates_pic;
  }

  @Override
  protected void initData() {
    setToolbarTitle("证件照");
    picPaths = new ArrayList<>();
    // Seeding two empty strings lets set(0) and set(1) work, since set on an empty list would
    // throw, and gives updateSubmitButtonState two slots to check.
    picPaths.add("");
    picPaths.add("");

    // These extras only fill the previews; picPaths keeps its empty slots until the user picks in
    // this screen, so both photos must be picked here before the button is enabled.
    String headPic = getIntent().getStringExtra("headlocalpic");
    String backPic = getIntent().getStringExtra("backlocalpic");
    ImageLoader.loadImageWithPlaceholder(this, headPic, ivLawyerPhotoHead, R.mipmap.ic_add_id_card_head);
    ImageLoader.loadImageWithPlaceholder(this, backPic, ivLawyerPhotoBack, R.mipmap.ic_add_id_card_back);

  }

  protected LawyerCertificatesPicPresenter newPresenter() {
    return new LawyerCertificatesPicPresenter(this);
  }

  @OnClick({R.id.iv_lawyer_photo_head, R.id.iv_lawyer_photo_back, R.id.btn_photo_update})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_lawyer_photo_head:
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Limited to one image; whichever listener method fires, only the first path is used and
        // it replaces slot 0.
        imagePicker.setMaxCount(1)
            .setPickListener(new ImagePicker.PickListener() {
              @Override
              public void onPicked(String path) {
                ImageLoader.loadImageWithError(LawyerCertificatesPicActivity.this, path, ivLawyerPhotoHead,
                    R.mipmap.ic_add_id_card_head);
                picPaths.set(0, path);
                updateSubmitButtonState();
              }

              @Override
              public void onPickedList(List<String> paths) {
                ImageLoader.loadImageWithError(LawyerCertificatesPicActivity.this, paths.get(0), ivLawyerPhotoHead,
                    R.mipmap.ic_add_id_card_head);
                picPaths.set(0, paths.get(0));
                updateSubmitButtonState();
              }
            }).showPickDialog(this, getSupportFragmentManager());
        break;
      case R.id.iv_lawyer_photo_back:
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMaxCount(1)
            .setPickListener(new ImagePicker.PickListener() {
              @Override
              public void onPicked(String path) {
                ImageLoader.loadImageWithError(LawyerCertificatesPicActivity.this, path, ivLawyerPhotoBack,
                    R.mipmap.ic_add_id_card_back);
                picPaths.set(1, path);
                updateSubmitButtonState();
              }

              @Override
              public void onPickedList(List<String> paths) {
                ImageLoader.loadImageWithError(LawyerCertificatesPicActivity.this, paths.get(0), ivLawyerPhotoBack,
                    R.mipmap.ic_add_id_card_back);
                picPaths.set(1, paths.get(0));
                updateSubmitButtonState();
              }
            }).showPickDialog(this, getSupportFragmentManager());
        break;
      case R.id.btn_photo_update:
        // showLoading is paired with hideLoading in both callbacks, and the callback reads result
        // indices 0 and 1 as head and back, in picPaths order.
        showLoading();
        ((LawyerCertificatesPicPresenter) presenter).requestListAlt(picPaths, new ImageUploader.UploadCallback() {
          @Override
          public void onSuccess(List<UpLoadResultBean> result) {
            hideLoading();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The local-path keys match the ones initData reads, so a caller that passes them back
            // in gets the previews shown again.
            bundle.putSerializable("headinfo", result.get(0));
            bundle.putString("headlocalpic", picPaths.get(0));
            bundle.putSerializable("backinfo", result.get(1));
            bundle.putString("backlocalpic", picPaths.get(1));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            showSuccess("上传成功!");

          }

          @Override
          public void onError(String error) {
            hideLoading();
            showError(error);
          }
        });
        break;
    }
  }

  // Enables the upload button only once both photos are chosen
  private void updateSubmitButtonState() {
    for (int i = 0; i < picPaths.size(); i++) {
      // Example: after picking only the head photo, picPaths is [path, ""], so the loop stops at
      // index 1 and disables the button.
      if (picPaths.get(i).equals("")) {
        btnPhotoUpdate.setEnabled(false);
        return;
      }
    }
    btnPhotoUpdate.setEnabled(true);
  }
}
