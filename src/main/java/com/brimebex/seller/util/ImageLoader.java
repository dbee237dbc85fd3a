/*
 * Wraps Glide requests that load a network URL or a local path into an ImageView. Each method
 * applies a fixed set of RequestOptions: placeholder, error image, crop, rounded or circular
 * shape, or cache bypass. Every request is tied to the given context's lifecycle through
 * Glide.with. freshOptions is shared by the two no-cache methods, and loadImageWithCallback
 * reports start and finish through ImageCallback. All loading methods are static, so the shared
 * instance carries no state.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.brimebex.seller.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

/**
 * 图片加载（Glide）。url可以是网络地址，也可以是本地文件路径。
 */
public class ImageLoader {
    /**
     * 圆角半径（dp）
     */
    private static final float CORNER_RADIUS_DP = 4f;

    /**
     * Lazily created; it holds no fields, because every loading method is static.
     */
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (null == instance) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 加载开始与结束（成功或失败）的回调。
     */
    public interface ImageCallback {
        void onStart();

        void onFinish();
    }

    /**
     * No options are set, so Glide chooses its default fitting from the ImageView's scale type.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载中显示placeholder；url为空或加载失败时也显示它。
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(placeholderResId))
                .into(imageView);
    }

    /**
     * 加载失败时显示errorResId。
     */
    public static void loadImageWithError(Context context, String url, ImageView imageView, int errorResId) {
        // Only an error drawable is set, so the view shows nothing while loading.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.errorOf(errorResId))
                .into(imageView);
    }

    /**
     * 每次都重新请求（如图形验证码）：以当前时间作签名，不用缓存。
     */
    public static void loadImageWithSignature(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(freshOptions())
                .into(imageView);
    }

    /**
     * 同loadImageWithSignature，加载中显示默认占位图。
     */
    public static void loadImageWithSignatureAndPlaceholder(Context context, String url, ImageView imageView) {
        // freshOptions builds a new RequestOptions on each call, so adding a placeholder here does
        // not change other requests.
        Glide.with(context)
                .load(url)
                .apply(freshOptions().placeholder(R.mipmap.img_picture_no))
                .into(imageView);
    }

    /**
     * 居中裁剪后加圆角。
     */
    public static void loadImageWithTransform(Context context, String url, ImageView imageView) {
        // Transforms run in order. The bitmap is first center-cropped to the view size, then its
        // corners are rounded by CORNER_RADIUS_DP in pixels; for example, 4dp at density 3 is
        // 12px.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(DensityUtil2.dipToPx(context, CORNER_RADIUS_DP))))
                .into(imageView);
    }

    /**
     * 居中裁剪，填满ImageView。
     */
    public static void loadCroppedImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }

    /**
     * 圆角图片。
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView) {
        // Only rounding is applied. Because a transformation is set, Glide skips its default
        // scale-type transform, so there is no crop.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil2.dipToPx(context, CORNER_RADIUS_DP))))
                .into(imageView);
    }

    /**
     * 圆形头像（聊天会话列表），加载中与失败时显示默认头像。
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // Only a placeholder is set; with no error drawable, Glide keeps showing it when the load
        // fails.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.img_personphoto_m))
                .into(imageView);
    }

    /**
     * 圆形用户头像，加载中与失败时显示默认头像。
     */
    public static void loadPersonPhoto(Context context, String url, ImageView imageView) {
        // Circle crop uses the smaller side of the image, and both placeholder and error use the
        // same default avatar.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.img_personphoto_m)
                        .error(R.mipmap.img_personphoto_m))
                .into(imageView);
    }

    /**
     * 加载前回调onStart()，加载成功或失败后回调onFinish()。
     */
    public static void loadImageWithCallback(Context context, String url, ImageView imageView, int placeholderResId,
                                             final ImageCallback callback) {
        if (callback != null) {
            // onStart runs synchronously on the caller's thread, before the request is queued.
            callback.onStart();
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(placeholderResId))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            // Each attempt ends in exactly one of the two listener calls, so
                            // onFinish follows onStart once per load.
                            callback.onFinish();
                        }
                        // Returning false lets Glide go on to show the placeholder as the failure
                        // image; true would leave the view untouched.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onFinish();
                        }
                        // Returning false lets Glide put the image into the view as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * A timestamp signature gives each call its own cache key. Together with skipping the memory
     * and disk caches, this fetches the image anew every time, as a captcha needs.
     */
    private static RequestOptions freshOptions() {
        return new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }
}
