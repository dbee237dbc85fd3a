/*
 * Shows one image in a zoomable PhotoView over a black system bar. The image URL comes from the
 * "intent_url" extra, a loading indicator shows while the image loads, and tapping the image
 * closes the screen.
 */
package com.brimebex.seller.ui.preview;

import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.barlibrary.ImmersionBar;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.ImageLoader;

public class BigPicShowActivity extends BaseActivity implements BigPicShowView {
    @BindView(R.id.iv_dialog_photo_show)
    PhotoView ivDialogPhotoShow;
    /**
     * Starts as an empty string and is replaced in initView by the extra, which is null when the
     * caller leaves the extra out.
     */
    private String imageUrl = "";

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initView() {
        immersionBar = ImmersionBar.with(this).a(R.color.black);
        immersionBar.a();
        imageUrl = getIntent().getStringExtra("intent_url");

        ImageLoader.loadImageWithCallback(this, imageUrl, ivDialogPhotoShow, R.color.bg_white, new ImageLoader.ImageCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
        // The tap also hides the indicator, because the image load may still be running when the
        // screen closes.
        ivDialogPhotoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoading();
                finish();
            }
        });
    }

    /**
     * Protected factory called by createPresenter, so a subclass can return a different presenter.
     */
    protected BigPicPresenter buildPresenter() {
        return new BigPicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic_show;
    }
}
