/*
 * A two-column label row inflated from a layout, holding a left and a right text view. The texts
 * come from the InvoiceDetail attributes in XML, or are set later through setLeftText and
 * setRightText.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimebex.seller.R;

public class InvoiceDetailLayout extends LinearLayout{
    TextView leftView;
    TextView rightView;
    public InvoiceDetailLayout(Context context) {
        super(context);
        // Built in code, there are no attributes, so both texts start as the layout defines them
        // until the setters are called.
        initView(null);
    }

    public InvoiceDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }
    public void setLeftText(String left){
        leftView.setText(left);
    }
    public void setRightText(String right){
        rightView.setText(right);
    }

    private void initView(AttributeSet attributeSet){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_invoice_detail_layout, this);
        leftView = (TextView) view.findViewById(R.id.tv_detail_left);
        rightView = (TextView) view.findViewById(R.id.tv_detail_right);
        if(attributeSet != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.InvoiceDetail);

            // Values are read by index, so 0 and 1 follow the attribute order in the InvoiceDetail
            // styleable; an attribute that is absent yields null.
            String left = typedArray.getString(0);
            String right = typedArray.getString(1);
            leftView.setText(left);
            rightView.setText(right);

            // The TypedArray is returned for reuse and must not be read after this call.
            typedArray.recycle();
        }
    }
}
