/*
 * A settings-style row that inflates a label next to a switch image and keeps the checked state
 * only in that image's activated flag. The constructors bind the child views. When XML attributes
 * are given, initView applies text, color, size and padding from them, then wires a tap on the
 * image that flips the flag and reports the new value to the optional listener. setChecked changes
 * the flag without calling the listener.
 */
package com.melrenia.zcomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrenia.zcomponent.R;

/**
 * 开关布局
 */

public class SwitchLayout extends RelativeLayout {
    /**
     * Its activated state is the checked state; no separate boolean field is kept.
     */
    ImageView ivSwitchlayoutIsChecked;
    TextView tvlayoutLeft;
    RelativeLayout root;
    public SwitchLayout(Context context) {
        super(context);
        initView(null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setLeftText(String text){
        tvlayoutLeft.setText(text);
    }

    public void setChecked(boolean b){
        ivSwitchlayoutIsChecked.setActivated(b);
    }

    public boolean isChecked(){
        return ivSwitchlayoutIsChecked.isActivated();
    }

    private void initView(AttributeSet attrs) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_switchlayout,this);
        tvlayoutLeft = (TextView) v.findViewById(R.id.tv_switchlayout_left);
        ivSwitchlayoutIsChecked  = (ImageView) v.findViewById(R.id.iv_switchlayout_isChecked);
        // Starts unchecked regardless of the drawable's default state in the inflated layout.
        ivSwitchlayoutIsChecked.setActivated(false);

        root  = (RelativeLayout) v.findViewById(R.id.rly_switchlayout_root);
        if(attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchLayout);
            String leftText = ta.getString(R.styleable.SwitchLayout_switchLeftText);
            // Falls back to the library's dark text color when switchLeftTextColor is not set.
            int leftColor   = ta.getColor(R.styleable.SwitchLayout_switchLeftTextColor,getResources().getColor(R.color.zlib_212121));
            // The 16sp default is converted to pixels here, so on a screen with scaled density 2
            // it becomes 32px.
            int leftSize    = ta.getDimensionPixelSize(R.styleable.SwitchLayout_switchLeftTextSize,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16, getResources().getDisplayMetrics()));
            int padding_tb  = ta.getDimensionPixelSize(R.styleable.SwitchLayout_switchPaddingTopAndBottom,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12, getResources().getDisplayMetrics()));
            int padding_lr  = ta.getDimensionPixelSize(R.styleable.SwitchLayout_switchPaddingLeftAndRight,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16, getResources().getDisplayMetrics()));

            // The same vertical value goes to top and bottom and the same horizontal value to left
            // and right, by default 12dp and 16dp.
            root.setPadding(padding_lr,padding_tb,padding_lr,padding_tb);

            tvlayoutLeft.setText(leftText);
            tvlayoutLeft.setTextColor(leftColor);
            // Uses pixel units because leftSize is already in pixels; passing sp here would scale
            // the size a second time.
            tvlayoutLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftSize);

            // The handler toggles first and then reads the flag, so the listener receives the
            // state after the tap.
            ivSwitchlayoutIsChecked.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivSwitchlayoutIsChecked.setActivated(!ivSwitchlayoutIsChecked.isActivated());
                    if(onCheckedListener!=null)onCheckedListener.onChecked(ivSwitchlayoutIsChecked.isActivated());
                }
            });
            // Only the closure's view fields are used after this point, so the TypedArray can be
            // returned to the pool here.
            ta.recycle();
        }
    }

    public interface OnCheckedListener{
        void onChecked(boolean isChecked);
    }
    /**
     * Null until a caller sets it; the tap handler checks for null before calling it.
     */
    private OnCheckedListener onCheckedListener;
    public void setOnCheckedListener(OnCheckedListener onCheckedListener){
        this.onCheckedListener = onCheckedListener;
    }
}
