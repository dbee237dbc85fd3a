/*
 * A thumbnail box that inflates an empty-state icon and hint text, a main image and an "editable"
 * label. XML attributes can replace the icon and hint and set the starting editable flag. Callers
 * put the picture in through setImageDrawable, setImageResource or the ImageView that
 * getThumbnailView returns. setEditable shows or hides the label.
 */
package com.melrenia.zcomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenia.zcomponent.R;

/**
 * 缩略图布局
 */

public class ThumbnailView extends LinearLayout {
    private ImageView iv_thumbnailview_add_ico,iv_thumbnailview_main;
    private TextView tv_thumbnailview_add_tips,tv_thumbnailview_editable;
    private RelativeLayout rly_thumbnailview_root;
    /**
     * Only drives the visibility of the editable label; nothing else in the class reads it.
     */
    private boolean editable = false;

    public ThumbnailView(Context context) {
        super(context);
        initView(null);
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setEmptyIcon(int resId){
        iv_thumbnailview_add_ico.setImageResource(resId);
    }

    public void setEmptyText(String text){
        tv_thumbnailview_add_tips.setText(text);
    }

    /**
     * Gives callers the inner ImageView directly, for example to load an image into it or to
     * change its scale type.
     */
    public ImageView getThumbnailView(){
        return iv_thumbnailview_main;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden label takes no space in the layout.
     */
    public void setEditable(boolean b){
        editable = b;
        if(editable){
            tv_thumbnailview_editable.setVisibility(VISIBLE);
        }else{
            tv_thumbnailview_editable.setVisibility(GONE);
        }
    }

    public void setImageDrawable(Drawable drawable){
        iv_thumbnailview_main.setImageDrawable(drawable);
    }

    public void setImageResource(int resId){
        iv_thumbnailview_main.setImageResource(resId);
    }

    private void initView(AttributeSet attrs){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_thumbnail_layout,this);
        iv_thumbnailview_add_ico = (ImageView) v.findViewById(R.id.iv_thumbnailview_add_ico);
        iv_thumbnailview_main = (ImageView) v.findViewById(R.id.iv_thumbnailview_main);
        tv_thumbnailview_add_tips = (TextView) v.findViewById(R.id.tv_thumbnailview_add_tips);
        rly_thumbnailview_root = (RelativeLayout) v.findViewById(R.id.rly_thumbnailview_root);
        tv_thumbnailview_editable = (TextView) v.findViewById(R.id.tv_thumbnailview_editable);


        if(attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ThumbnailView);
           Boolean editable = ta.getBoolean(R.styleable.ThumbnailView_thumbnailEditable,false);
            // Uses the library's add icon when thumbnailEmptyIcon is missing, so an icon is always
            // set in this branch.
            int emptyIcon = ta.getResourceId(R.styleable.ThumbnailView_thumbnailEmptyIcon, R.mipmap.zlib_ico_thumbnail_add);
            String emptyText = ta.getString(R.styleable.ThumbnailView_thumbnailEmptyText);
            // Null or empty hint text keeps whatever text the inflated layout already holds.
            if(emptyText!=null&&!emptyText.equals(""))tv_thumbnailview_add_tips.setText(emptyText);

            iv_thumbnailview_add_ico.setImageResource(emptyIcon);
            // Runs after every view is bound, because setEditable touches the editable label.
            setEditable(editable);
            ta.recycle();
        }
    }
}
