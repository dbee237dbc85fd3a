/*
 * A LinearLayout that inflates a labelled text field with a clear icon. It configures the field
 * from XML attributes: label and field text, colours, sizes, hint, padding, background, maximum
 * length, and optional digit-only or restricted-character input. setInput and getInput write and
 * read the field, and a registered InputListener receives the text after each edit. All
 * attribute-driven setup, including the clear-icon handler and the text watcher, runs only when
 * attributes are supplied.
 */
package com.melrenia.zcomponent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.method.DialerKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenia.zcomponent.R;
import com.melrenia.zcomponent.listeners.OnTextWatcher;

public class InputLayout extends LinearLayout{
    private TextView tvInputLeft;
    private EditText edtInput;
    private LinearLayout root_view;
    private ImageView ivMoneyInputClose;

    public InputLayout(Context context) {
        super(context);
        initView(null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Optional, and can be set at any time, because the text watcher reads it on every change.
     */
    private InputListener inputListener;

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setInput(String text){
        edtInput.setText(text);
        Editable etext=edtInput.getText();
        // Moves the caret to the end of the new text; for example, after setInput("abc") the
        // cursor sits at index 3.
        Selection.setSelection(etext, etext.length());
    }

    public String getInput(){
        return  edtInput.getText().toString();
    }

    /**
     * Both input flags are read from attributes in initView and stay false unless the XML turns
     * them on.
     */
    private boolean only_english_digit=false;

    private boolean only_number=false;

    private void initView(AttributeSet attrs){
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search them.
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_lib_inputlayout,this);
        edtInput=rootView.findViewById(R.id.edt_input);
        tvInputLeft=rootView.findViewById(R.id.tv_input_left);
        ivMoneyInputClose =rootView.findViewById(R.id.iv_input_close);
        root_view=rootView.findViewById(R.id.lly_inputlayout_root);
        if(attrs!=null){
            TypedArray ta=getContext().obtainStyledAttributes(attrs,R.styleable.InputLayout);
            String inputLeftText=ta.getString(R.styleable.InputLayout_inputLeftText);
            int inputLeftTextColor=ta.getColor(R.styleable.InputLayout_inputLeftTextColor,getResources().getColor(R.color.zlib_212121));
            // Sizes default to 16 sp converted to pixels, such as 48 px at a scaled density of
            // 3.0. They are applied with COMPLEX_UNIT_PX so no second scaling happens.
            int inputLeftTextSize=ta.getDimensionPixelSize(R.styleable.InputLayout_inputLeftTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16, getResources().getDisplayMetrics()));

            String inputRightText=ta.getString(R.styleable.InputLayout_inputRightText);
            int inputRightTextColor=ta.getColor(R.styleable.InputLayout_inputRightTextColor,getResources().getColor(R.color.zlib_212121));
            int inputRightTextSize=ta.getDimensionPixelSize(R.styleable.InputLayout_inputRightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16, getResources().getDisplayMetrics()));
            // This is 0 when unset, and passing 0 to setBackgroundResource removes the field's
            // background.
            int inputRightTextBg=ta.getResourceId(R.styleable.InputLayout_inputRightTextBg,0);
            String inputRightHintText=ta.getString(R.styleable.InputLayout_inputRightHintText);
            int inputRightHintTextColor=ta.getColor(R.styleable.InputLayout_inputRightHintTextColor,getResources().getColor(R.color.zlib_CCCCCC));
            int inputPaddingTopAndBottom=ta.getDimensionPixelSize(R.styleable.InputLayout_inputPaddingTopAndBottom, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16, getResources().getDisplayMetrics()));
            int inputPaddingLeftAndRight=ta.getDimensionPixelSize(R.styleable.InputLayout_inputPaddingLeftAndRight, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16, getResources().getDisplayMetrics()));


            // 0 or a negative value means no limit; a positive value replaces the field's filters
            // with a single length filter.
            int max_length=ta.getInteger(R.styleable.InputLayout_inputMaxLength,0);
            if(max_length>0){
                InputFilter[] filter = { new InputFilter.LengthFilter(max_length) };
                edtInput.setFilters(filter);
            }

            only_number=ta.getBoolean(R.styleable.InputLayout_inputOnlyNumber,false);
            only_english_digit=ta.getBoolean(R.styleable.InputLayout_inputOnlyNumberEnglish,false);

            tvInputLeft.setText(inputLeftText);
            tvInputLeft.setTextColor(inputLeftTextColor);
            tvInputLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputLeftTextSize);

            edtInput.setText(inputRightText);
            edtInput.setTextColor(inputRightTextColor);
            edtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputRightTextSize);
            edtInput.setHint(inputRightHintText);
            edtInput.setHintTextColor(inputRightHintTextColor);
            edtInput.setPadding(0,inputPaddingTopAndBottom,0,inputPaddingTopAndBottom);
            root_view.setPadding(inputPaddingLeftAndRight,0,inputPaddingLeftAndRight,0);
            edtInput.setBackgroundResource(inputRightTextBg);

            ivMoneyInputClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtInput.setText("");
                }
            });

            if(only_number) edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            if(only_english_digit){
                // Set after the input type, so when both flags are on, this key listener is the
                // one applied; it accepts only the characters of the string resource.
                edtInput.setKeyListener(new DialerKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return getStringData(R.string.zlib_filter_vcode).toCharArray();
                    }
                });
            }

            ivMoneyInputClose.setVisibility(View.GONE);
            // Registered after the initial text is set, so that text is not reported; later
            // typing, setInput and the clear icon are.
            edtInput.addTextChangedListener(new OnTextWatcher(){
                @Override
                public void afterTextChanged(String s) {
                    if(inputListener!=null)
                        inputListener.onInput(s);
                }
            });
            // Recycled once every attribute has been read, so the typed array must not be used
            // afterwards.
            ta.recycle();
        }
    }

    public String getStringData(int id){
        return getResources().getString(id);
    }


    /**
     * Callback given the field's full text after each change.
     */
    public interface InputListener{
        void onInput(String data);
    }
}
