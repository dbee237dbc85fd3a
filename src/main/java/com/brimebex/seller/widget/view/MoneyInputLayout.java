/*
 * An amount entry field with a clear button, inflated from a layout. When built from XML, the
 * clear button stays hidden until there is text, and each text change is reported to an optional
 * InputListener. Input there is also limited by a DecimalDigitsKeyListener set to 2 decimals.
 * setEdtMoney writes a value and moves the cursor to its end, and getEdtMoney returns the raw
 * text.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

public class MoneyInputLayout extends LinearLayout {
    EditText editText;
    ImageView clearButton;
    InputListener inputListener;

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public MoneyInputLayout(Context context) {
        super(context);
        // With attrs null, the whole setup block in initView is skipped: no clear action, no
        // listener callback and no decimal filter.
        initView(null);
    }

    public MoneyInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }
    public void setEdtMoney(String money){
        editText.setText(money);
        Editable editable = editText.getText();//获取EditText的文字
        // Places the cursor after the last character, e.g. position 4 for "12.5", so further
        // typing appends.
        Selection.setSelection(editable, editable.length());
    }
    public String getEdtMoney(){
        return editText.getText().toString();
    }

    private void initView(AttributeSet attributeSet){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_moneyinput, this);
        editText = (EditText) view.findViewById(R.id.edt_money_input);
        clearButton =(ImageView) view.findViewById(R.id.iv_money_input_close);
        if(attributeSet != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.JumpLayout);

            clearButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires the watcher below, which hides the button and
                    // reports "" to the listener.
                    editText.setText("");
                }
            });
            clearButton.setVisibility(GONE);
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChange(String text) {
                    if (text.length()>0){
                        clearButton.setVisibility(VISIBLE);
                    }else {
                        clearButton.setVisibility(GONE);
                    }
                    // inputListener is read on each change, so it may be set after construction;
                    // with none set, changes are only reflected in the clear button.
                    if (inputListener != null){
                        inputListener.onInput(text);
                    }
                }
            });
            // setFilters replaces any filters already on the EditText, including a maxLength given
            // in the layout.
            editText.setFilters(new InputFilter[]{new DecimalDigitsKeyListener().setDecimalLimit(2)});

            typedArray.recycle();
        }
    }
    public interface InputListener{
        void onInput(String text);
    }
}
