/*
 * A RelativeLayout row that inflates a left label, a right value text, an optional left icon and a
 * further image, and styles them from XML attributes. Setters change the texts and icon after
 * creation, and getRightText returns the right text trimmed. When no attributes are given, the
 * inflated layout is used without styling.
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

public class JumpLayout extends RelativeLayout{
    private final int default_size=16;
    private TextView tvJumplayoutLeft;
    private TextView tvJumplayoutRight;
    private ImageView ivJumplayout;
    private ImageView ivJumplayoutLeftIcon;
    private RelativeLayout root;

    public JumpLayout(Context context) {
        super(context);
        initView(null);
    }

    public JumpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setLeftText(String lefttext){
        tvJumplayoutLeft.setText(lefttext);
    }

    public void setRightText(String righttext){
        tvJumplayoutRight.setText(righttext);
    }

    public void setRightHintText(String righthinttext){
        tvJumplayoutRight.setHint(righthinttext);
    }

    public String getRightText(){
        // Trims leading and trailing whitespace, so " 12 " returns "12" and blank text returns an
        // empty string.
        return tvJumplayoutRight.getText().toString().trim();
    }

    public void setLeftIcon(int id){
        // Sets the image without changing visibility, so an icon hidden because no attribute gave
        // one stays hidden.
        ivJumplayoutLeftIcon.setImageResource(id);
    }

    private void initView(AttributeSet attrs){
        // Attaching to this view as root makes the inflated children part of this RelativeLayout
        // before the lookups run.
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_jumplayout,this);
        tvJumplayoutLeft=rootView.findViewById(R.id.tv_jumplayout_left);
        tvJumplayoutRight=rootView.findViewById(R.id.tv_jumplayout_right);
        ivJumplayout=rootView.findViewById(R.id.iv_jumplayout);
        ivJumplayoutLeftIcon=rootView.findViewById(R.id.iv_jumplayout_left_icon);
        root=rootView.findViewById(R.id.rly_jumplayout_root);
        if(attrs!=null){
            TypedArray ta=getContext().obtainStyledAttributes(attrs, R.styleable.JumpLayout);
            String jumpLeftText=ta.getString(R.styleable.JumpLayout_jumpLeftText);
            int jumpLeftTextColor=ta.getColor(R.styleable.JumpLayout_jumpLeftTextColor,getResources().getColor(R.color.zlib_212121));
            // Text sizes default to 16 sp in pixels and are applied with COMPLEX_UNIT_PX so they
            // are not scaled twice.
            int jumpLeftTextSize=ta.getDimensionPixelSize(R.styleable.JumpLayout_jumpLeftTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16, getResources().getDisplayMetrics()));

            String jumpRightText=ta.getString(R.styleable.JumpLayout_jumpRightText);
            // The right text defaults to a different colour resource than the left text.
            int jumpRightTextColor=ta.getColor(R.styleable.JumpLayout_jumpRightTextColor,getResources().getColor(R.color.zlib_666666));
            int jumpRightTextSize=ta.getDimensionPixelSize(R.styleable.JumpLayout_jumpRightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16, getResources().getDisplayMetrics()));

            String jumpRightHintText=ta.getString(R.styleable.JumpLayout_jumpRightHintText);
            int jumpRightHintTextColor=ta.getColor(R.styleable.JumpLayout_jumpRightHintTextColor,getResources().getColor(R.color.zlib_CCCCCC));

            int jumpPaddingTopAndBottom=ta.getDimensionPixelSize(R.styleable.JumpLayout_jumpPaddingTopAndBottom, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16, getResources().getDisplayMetrics()));
            // Both paddings default to 16 dp converted to pixels, such as 32 px at density 2.0,
            // and are set on the root in one call.
            int jumpPaddingLeftAndRight=ta.getDimensionPixelSize(R.styleable.JumpLayout_jumpPaddingLeftAndRight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16, getResources().getDisplayMetrics()));
            int jumpLeftIcon=ta.getResourceId(R.styleable.JumpLayout_jumpLeftIcon,0);
            // Resource id 0 means the attribute is absent, so the icon is removed from the layout
            // instead of being shown empty.
            if(jumpLeftIcon==0)
                ivJumplayoutLeftIcon.setVisibility(View.GONE);
            else {
                ivJumplayoutLeftIcon.setVisibility(View.VISIBLE);
                ivJumplayoutLeftIcon.setImageResource(jumpLeftIcon);
            }

            tvJumplayoutLeft.setText(jumpLeftText);
            tvJumplayoutLeft.setTextColor(jumpLeftTextColor);
            tvJumplayoutLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,jumpLeftTextSize);

            // A missing attribute yields null text, which setText shows as empty.
            tvJumplayoutRight.setText(jumpRightText);
            tvJumplayoutRight.setTextColor(jumpRightTextColor);
            tvJumplayoutRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,jumpRightTextSize);
            // The hint appears only while the right text is empty.
            tvJumplayoutRight.setHint(jumpRightHintText);
            tvJumplayoutRight.setHintTextColor(jumpRightHintTextColor);

            root.setPadding(jumpPaddingLeftAndRight,jumpPaddingTopAndBottom,jumpPaddingLeftAndRight,jumpPaddingTopAndBottom);

            // Recycled after the last read, so the typed array must not be touched afterwards.
            ta.recycle();
        }
    }

}
