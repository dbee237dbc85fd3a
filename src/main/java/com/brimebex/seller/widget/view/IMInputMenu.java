/*
 * A chat input bar inflated from a layout, with a text field, a send label, a toggle button and a
 * four-column grid of extra actions. Typing switches the bar between the send label when there is
 * text and the toggle when the field is empty. The toggle shows or hides the grid, and closes the
 * soft keyboard when it hides the grid. The views are looked up first, because setting up the grid
 * and the toggle uses them.
 */
package com.brimebex.seller.widget.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.model.ViewMsgCountBean;
import com.brimebex.seller.ui.adapter.IMInputMenuExtendsAdapter;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class IMInputMenu extends LinearLayout {
    private ImageView  leftButton, extendToggle;
    private TextView sendText;
    private EditText contentEdit;
    private RecyclerView extendItemsList;
    private List<ViewMsgCountBean> extendItems;
    private IMInputMenuExtendsAdapter extendsAdapter;
    protected InputMethodManager inputMethodManager;

    public IMInputMenu(Context context) {
        super(context);
        initViews();
    }

    public IMInputMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.viewgroup_im_input_menu, this);
        leftButton = (ImageView) view.findViewById(R.id.iv_im_input_menu_left);
        extendToggle = (ImageView) view.findViewById(R.id.iv_im_input_menu_show_extend_items);
        sendText = (TextView) view.findViewById(R.id.tv_im_input_menu_send_text);
        contentEdit = (EditText) view.findViewById(R.id.edt_im_input_menu_text_content);
        extendItemsList = (RecyclerView) view.findViewById(R.id.rlv_im_input_menu_extends_items);
        // Held for hideKeyboard.
        inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must follow the findViewById calls above, since it configures extendItemsList and
        // extendToggle.
        initExtendItems();
        contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String text) {
                // Send and toggle are mutually exclusive: typing one character shows send and
                // hides the toggle, and deleting back to empty reverses this.
                if (text.length()>0){
                    sendText.setVisibility(VISIBLE);
                    extendToggle.setVisibility(GONE);
                }else {
                    sendText.setVisibility(GONE);
                    extendToggle.setVisibility(VISIBLE);
                }
            }

        });
    }

    private void initExtendItems() {
        extendItems = new ArrayList<>();
        extendsAdapter = new IMInputMenuExtendsAdapter(R.layout.recyclerview_item_im_input_menu_extends, extendItems);
        // Four columns, so the four items loaded below fill exactly one row.
        extendItemsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        extendsAdapter.openLoadAnimation(1);
        extendItemsList.setAdapter(extendsAdapter);
        loadExtendItems();
        extendToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden only when the grid is being closed; opening the grid
                // leaves the keyboard as it is.
                if (extendItemsList.getVisibility()==VISIBLE){
                    extendItemsList.setVisibility(GONE);
                    hideKeyboard();
                }else {
                    extendItemsList.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void loadExtendItems(){
        ViewMsgCountBean xiangce = new ViewMsgCountBean();
        xiangce.setPic(R.mipmap.ico_album);
        xiangce.setName("相册");

        ViewMsgCountBean camera= new ViewMsgCountBean();
        camera.setName("拍照");
        camera.setPic(R.mipmap.ico_camera);

        ViewMsgCountBean serverce= new ViewMsgCountBean();
        serverce.setPic(R.mipmap.ico_chat_service);
        serverce.setName("服务");

        ViewMsgCountBean affix= new ViewMsgCountBean();
        affix.setName("附件");
        affix.setPic(R.mipmap.ico_chat_annex);

        // Insertion order is the grid order: album, camera, service, attachment. The notify call
        // is needed because the adapter was bound to the list while it was still empty.
        extendItems.add(xiangce);extendItems.add(camera);extendItems.add(serverce);extendItems.add(affix);
        extendsAdapter.notifyDataSetChanged();
    }
    /**
     * close the keyboard
     */
    public void hideKeyboard() {
        // Casts the context to Activity, so the view must be created with an Activity context or a
        // ClassCastException is thrown. Nothing is done when the window's soft input mode is
        // SOFT_INPUT_STATE_HIDDEN. Nothing is done either when no view has focus, since there is
        // then no window token to hide from.
        if(((Activity)getContext()).getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if(((Activity)getContext()).getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(((Activity)getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
