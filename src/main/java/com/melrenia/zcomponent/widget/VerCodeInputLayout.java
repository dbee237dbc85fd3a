/*
 * A verification-code input that keeps the typed text in a TextView and draws one slot per
 * character in a horizontal RecyclerView. A list of def_count strings backs the adapter. After
 * each text change the list is reset to empty strings and refilled from the first def_count
 * characters. The caller's watcher is then told, and the adapter redraws. Attributes set the
 * maximum length, which also becomes the slot count, and optionally restrict input to numbers or
 * to the characters in a string resource. getInputText joins the slots back into one string.
 */
package com.melrenia.zcomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DialerKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenia.zcomponent.R;
import com.melrenia.zcomponent.adapter.VerCodeAdapter;
import com.melrenia.zcomponent.listeners.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入布局
 */

public class VerCodeInputLayout extends LinearLayout {
    private TextView edt;
    private RecyclerView rlv;
    private VerCodeAdapter verCodeAdapter;
    /**
     * After initData it holds exactly def_count entries, each either "" or a single character.
     */
    private List<String> list ;
    /**
     * Slot count used when vinputMaxLength is absent or not positive.
     */
    private int def_count = 4;

    public VerCodeInputLayout(Context context) {
        super(context);
        initView(null);
    }

    public VerCodeInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Called after the slots are updated and before the adapter redraws.
     */
    private OnTextWatcher onTextWatcher;
    public void setOnTextWatcher(OnTextWatcher onTextWatcher){
        this.onTextWatcher = onTextWatcher;
    }

    private boolean only_english_digit = false;
    private boolean only_number = false;

    private void initView(AttributeSet attrs) {
        if(attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.VerCodeInputLayout);
            View v  = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_ver_code_input,this);
            edt  = (TextView) v.findViewById(R.id.edt_viewgroup_ver_code_input);
            rlv  = (RecyclerView) v.findViewById(R.id.rlv_viewgroup_ver_code_input);

            // The 8dp divider drawable sets the gap between slots.
            Drawable divider = ContextCompat.getDrawable(getContext(),R.drawable.divider_lib_h_8dp);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.HORIZONTAL);
            dividerItemDecoration.setDrawable(divider);

            rlv.addItemDecoration(dividerItemDecoration);

            only_number = ta.getBoolean(R.styleable.VerCodeInputLayout_vinputOnlyNumber,false);
            only_english_digit = ta.getBoolean(R.styleable.VerCodeInputLayout_vinputOnlyNumberEnglish,false);

            // A value of 0 means no attribute was given; no length filter is added then.
            int count = ta.getInteger(R.styleable.VerCodeInputLayout_vinputMaxLength,0);

            if(count>0){
                // Caps the text at the slot count, so no typed character goes without a slot.
                InputFilter[] filters = {new InputFilter.LengthFilter(count)};
                edt.setFilters(filters);
            }

            // def_count takes the attribute value only when it is positive. With no max length set,
            // the default slot count stays.
            if(count>0)def_count = count;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv.setLayoutManager(layoutManager);

            list = new ArrayList<>();
            // Fills the list with def_count empty slots before the adapter is built on it.
            initData();

            verCodeAdapter = new VerCodeAdapter(getContext(),list);
            rlv.setAdapter(verCodeAdapter);

            edt.addTextChangedListener(new OnTextWatcher(){
                @Override
                public void afterTextChanged(String s) {
                    // Resetting first makes deleted characters clear their slots. With 4 slots,
                    // changing "123" to "12" gives ["1","2","",""].
                    initData();
                    char[] edt_char = s.toCharArray();
                    // The i < def_count bound stops characters past the last slot from causing an
                    // out-of-range set when no length filter exists.
                    for (int i = 0; i < edt_char.length&&i< def_count; i++) {
                        list.set(i,String.valueOf(edt_char[i]));
                    }
                    if(onTextWatcher!=null){onTextWatcher.afterTextChanged(s);}
                    verCodeAdapter.notifyDataSetChanged();
                }
            });

            // With both flags on, the key listener set below applies after this input type.
            if(only_number)edt.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (only_english_digit) {
                edt.setKeyListener(new DialerKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        // Only characters in the zlib_filter_vcode string resource are accepted as
                        // input.
                        return getStringData(R.string.zlib_filter_vcode).toCharArray();
                    }
                });
            }

            // Asks for focus at construction so typing goes to the code field.
            edt.requestFocus();
            ta.recycle();
        }
    }

    /**
     * Resets every slot to "" and redraws. getInputText returns "" until the next text change
     * refills the slots.
     */
    public void cleanText(){
        initData();
        verCodeAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the slots in order; empty slots add nothing, so ["1","2","",""] gives "12".
     */
    public String  getInputText(){
        String resultT = "";
       for(String s: list){
           resultT +=s;
       }
        return resultT;
    }

    /**
     * Rebuilds the same list object in place, keeping the reference the adapter was given.
     */
    private void initData(){
        list.clear();
        for (int i = 0; i < def_count; i++) {
            list.add("");
        }
    }

    public String getStringData(int resId){
        return getResources().getString(resId);
    }
}
