/*
 * A toolbar that inflates its own layout and wires up three parts: the back button, the title with
 * its arrow, and the right button. Taps are forwarded to the two listeners. The items list and
 * selectedIndex are shared by setInitItem, addItem and the popup's pick callback. popupShowing and
 * the arrow's rotation are set when showItems opens a popup and cleared by that popup's
 * onDismissed callback. setInitItem should come before addItem: on an empty list, whichever item
 * arrives first becomes index 0.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.dialog.ToolbarPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Toolbar whose title is a drop-down filter: a back button, the selected item as the title, and
 * an optional text button on the right. Tapping the title lists every item below the toolbar.
 * <p>
 * setInitItem gives item 0, shown before anything is picked; addItem appends items 1, 2, ... in
 * order. The listener gets the index of a newly picked item.
 */
public class ToolbarSelector extends RelativeLayout {

    private ImageView backButton;
    private TextView titleView;
    private TextView arrowView;
    private TextView rightButton;

    private final List<String> items = new ArrayList<>();
    /**
     * Indexes into items. It changes only through setInitItem, which resets it to 0, or through a
     * pick of a different row in the popup.
     */
    private int selectedIndex = 0;
    private ToolbarPopup popup;
    /**
     * Only showItems sets this flag and only onDismissed clears it, so the toggle relies on the
     * popup reporting its dismissal.
     */
    private boolean popupShowing = false;

    private OnSelectorListener selectorListener;
    private OnRightBtnListener rightBtnListener;

    public ToolbarSelector(Context context) {
        this(context, null);
    }

    public ToolbarSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_selector, this);
        backButton = (ImageView) view.findViewById(R.id.iv_toolbar_selector_back);
        titleView = (TextView) view.findViewById(R.id.tv_toolbar_selector_title);
        arrowView = (TextView) view.findViewById(R.id.tv_toolbar_selector_arrow);
        rightButton = (TextView) view.findViewById(R.id.tv_toolbar_selector_right);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorListener != null) {
                    selectorListener.onBackClick();
                }
            }
        });
        // The title and the arrow share this handler. A tap while the list is open closes it
        // instead of opening a second popup.
        OnClickListener toggle = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupShowing) {
                    popup.dismiss();
                } else {
                    showItems();
                }
            }
        };
        titleView.setOnClickListener(toggle);
        arrowView.setOnClickListener(toggle);
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightClick();
                }
            }
        });
    }

    /**
     * Item 0, shown as the title until another item is picked.
     */
    public void setInitItem(String item) {
        // When items already exist, index 0 is overwritten rather than a new item inserted, so the
        // items added later keep their indexes 1, 2, ...
        if (items.isEmpty()) {
            items.add(item);
        } else {
            items.set(0, item);
        }
        // This resets the title and selection without calling the selector listener.
        selectedIndex = 0;
        titleView.setText(item);
    }

    /**
     * The title and selection stay as they are; the new item appears from the next time the list
     * is opened.
     */
    public void addItem(String item) {
        items.add(item);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectorListener(OnSelectorListener listener) {
        this.selectorListener = listener;
    }

    /**
     * Shows the right button with this text.
     */
    public void setTvToolbarRight(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightBtnListener(OnRightBtnListener listener) {
        this.rightBtnListener = listener;
    }

    private void showItems() {
        // With no items nothing opens, and the flag and arrow stay in the closed state.
        if (items.isEmpty()) {
            return;
        }
        // A new popup is built on each opening, and the field keeps the latest one so the toggle
        // can dismiss it.
        popup = new ToolbarPopup().setListener(new ToolbarPopup.ToolbarListener() {
            @Override
            public void onDismissed() {
                popupShowing = false;
                arrowView.setRotation(0f);
            }

            @Override
            public void onItemSelected(PopupWindow popupWindow, int position) {
                popupWindow.dismiss();
                // Picking the item already shown changes nothing, so nothing is reloaded.
                if (position != selectedIndex) {
                    selectedIndex = position;
                    titleView.setText(items.get(position));
                    if (selectorListener != null) {
                        selectorListener.onItemSelected(position);
                    }
                }
            }
        });
        popup.show(getContext(), items, this);
        popupShowing = true;
        // The arrow stays turned 180 degrees while the list is open; onDismissed turns it back to
        // 0.
        arrowView.setRotation(180f);
    }

    public interface OnSelectorListener {
        void onBackClick();

        void onItemSelected(int index);
    }

    public interface OnRightBtnListener {
        void onRightClick();
    }
}
