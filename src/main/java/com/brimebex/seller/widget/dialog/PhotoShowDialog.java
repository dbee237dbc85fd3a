/*
 * Shows one picture full screen, taken from the string passed under the key_pic argument, and
 * closes on a tap. initViews starts the load and wraps the image in a PhotoViewAttacher for zoom
 * and tap handling. It also makes both the picture and the surrounding root layout dismiss the
 * dialog.
 */
package com.brimebex.seller.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.common.base.BaseDialog;
import com.yanzhenjie.album.widget.photoview.PhotoViewAttacher;

public class PhotoShowDialog extends BaseDialog {

    @BindView(R.id.iv_dialog_photo_show)
    ImageView ivDialogPhotoShow;
    @BindView(R.id.root_dialog_photo_show)
    RelativeLayout rootDialogPhotoShow;
    @BindView(R.id.pb_dialog_photo_show)
    ProgressBar pbDialogPhotoShow;

    @Override
    protected void initViews(View view) {
        // The arguments must hold a key_pic string. This class has no factory that sets it, so
        // callers supply the Bundle themselves; the load callback only logs.
        ImageLoader.loadImageWithCallback(getActivity(), getArguments().getString("key_pic"), ivDialogPhotoShow, R.color.bg_white, new ImageLoader.ImageCallback() {
            @Override
            public void onFinish() {
                LogUtil.debug("dev", "加载完成!");
            }
            @Override
            public void onStart() {
                LogUtil.debug("dev", "加载开始!");
            }
        });

        PhotoViewAttacher attacher = new PhotoViewAttacher(ivDialogPhotoShow);
        // The attacher takes over touches on the image, so it is this listener, not a click
        // listener, that closes the dialog when the picture is tapped.
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });
        rootDialogPhotoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_show;
    }

}
