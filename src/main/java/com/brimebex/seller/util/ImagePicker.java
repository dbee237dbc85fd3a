/*
 * Offers a bottom-sheet choice between taking a photo and picking from the album, after asking for
 * storage and camera permission. The chosen file paths go to a PickListener: camera results arrive
 * one path at a time through onPicked, album results as a list through onPickedList. Settings made
 * through the chained setters live on one shared instance, so a listener or maxCount set by one
 * screen stays in effect for the next caller until replaced. cropImage is separate and static: it
 * sends a chosen image to the system crop screen.
 */
package com.brimebex.seller.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimebex.seller.R;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.dialog.ToastDialog;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static ImagePicker instance;

    /**
     * Both listeners may be null and each is checked before use, so with none set a pick produces
     * no callback.
     */
    private PickListener pickListener = null;
    private PreviewListener previewListener = null;

    /**
     * Upper bound on album selections; it also gates showPickDialog, which does nothing when this
     * is zero or below.
     */
    private int maxCount = 1;

    /**
     * When true, the dialog gains a third item that calls previewListener.
     */
    private boolean previewEnabled = false;

    public static ImagePicker getInstance() {
        if (null == instance) {
            instance = new ImagePicker();
        }

        return instance;
    }

    public ImagePicker setPickListener(PickListener pickListener) {
        this.pickListener = pickListener;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void showPickDialog(final Context context, FragmentManager fm) {
        // Returns before the permission request, so neither a dialog nor a callback appears.
        if (maxCount <= 0) return;
        // The Context is cast to FragmentActivity for RxPermissions, so any other Context type
        // throws here.
        new RxPermissions((FragmentActivity) context)
                .b(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        BottomListDialog dialog = BottomListDialog.newInstance();
                        dialog.addItem("拍照").addItem("相册");
                        if (previewEnabled) {
                            dialog.addItem("查看大图");
                        }
                        // The index follows the order of the addItem calls: 0 is the camera, 1 the
                        // album and 2 the preview, which exists only when previewEnabled is set.
                        dialog.setItemClickListener((dialog1, i) -> {
                            switch (i) {
                                case 0:
                                    // A camera capture yields a single path string, which is
                                    // passed to onPicked.
                                    com.yanzhenjie.album.Album.camera(context).image()
                                            .onResult(new com.yanzhenjie.album.Action<String>() {
                                                @Override
                                                public void onAction(@NonNull String result) {
                                                    if (pickListener != null) {
                                                        pickListener.onPicked(result);
                                                    }
                                                }
                                            })
                                            .start();
                                    break;
                                case 1:
                                    // Album picking allows up to maxCount images in a four-column
                                    // grid with a dark-styled title bar, and the in-grid camera is
                                    // turned off.
                                    com.yanzhenjie.album.Album.image(context)
                                            .multipleChoice()
                                            .camera(false)
                                            .columnCount(4)
                                            .selectCount(maxCount)
                                            .widget(Widget.newDarkBuilder(context)
                                                            .title("相册")
                                                            .build())
                                            .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                                                @Override
                                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                                    // Each AlbumFile is reduced to its path, keeping the
                                                    // order of the result list; an empty result still
                                                    // sends an empty list.
                                                    List<String> pathList = new ArrayList<>();
                                                    for (AlbumFile file : result) {
                                                        pathList.add(file.getPath());
                                                    }
                                                    if (pickListener != null) {
                                                        pickListener.onPickedList(pathList);
                                                    }
                                                }
                                            })
                                            .start();
                                    break;
                                case 2:
                                    if (previewListener != null) {
                                        previewListener.onPreview();
                                    }
                                    break;
                            }
                            // Dismisses the dialog for every index, after the chosen action has
                            // been started.
                            dialog1.dismiss();
                        }).show3(fm);
                    } else {
                        // When permission is refused, a toast dialog reports it and nothing is
                        // picked.
                        ToastDialog.newInstance(context.getResources().getString(R.string.toast_without_permission))
                                .show3(fm);
                    }
                });
    }

    /**
     * 裁剪图片
     *
     * @param source 原图
     * @param output 裁剪后的图
     */
    public static void cropImage(Activity activity, String source, Uri output) {
        // Static, so it uses none of the shared picker state.
        File file = new File(source);
        // Android 7.0 及以上通过 FileProvider 获取 Uri
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        // 启动系统裁剪的Intent
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read grant added next lets the crop app open this content Uri.
        intent.setDataAndType(uri, "image/*");
        // 添加读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Requests a result of 100 by 100 pixels.
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data set to false the image is not put into the result Intent; it is written
        // to the output Uri instead.
        intent.putExtra("return-data", false);
        // 指定裁剪后的图片保存地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The result comes back to this activity's onActivityResult with request code 0x45.
        activity.startActivityForResult(intent, 0x45);
    }

    /**
     * Called when the optional third dialog item is chosen.
     */
    public interface PreviewListener {
        void onPreview();
    }

    public interface PickListener {
        void onPicked(String imagePath);

        void onPickedList(List<String> imagePathList);
    }
}
