/* Stand-in for the IM UI kit's EaseChatInputMenu (not available here): the input area under a chat,
 * built in code: a voice/keyboard switch, the text box or a hold-to-talk button, a "+" button that
 * opens the extend menu (items registered by the chat screen) and a send button. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseChatInputMenu extends LinearLayout {

    /** What the input area reports to the chat screen. */
    public interface ChatInputMenuListener {
        /** The text in the box changed (as TextWatcher.onTextChanged). */
        void onTyping(CharSequence s, int start, int before, int count);

        /** Send was pressed with this non-empty text. */
        void onSendMessage(String content);

        /** A touch of the hold-to-talk button; true to keep receiving the gesture. */
        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        /** A big expression emoji was picked. */
        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    /** Told when an item of the extend menu is clicked. */
    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final EditText editText;
    private final Button talkButton;
    private final TextView modeButton;
    private final LinearLayout extendMenu;
    private final HorizontalScrollView extendMenuContainer;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = dp(6);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        modeButton = new TextView(context);
        modeButton.setText("Voice");
        modeButton.setPadding(pad, pad, pad, pad);
        bar.addView(modeButton);

        editText = new EditText(context);
        editText.setMaxLines(4);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        talkButton = new Button(context);
        talkButton.setText("Hold to talk");
        talkButton.setVisibility(GONE);
        bar.addView(talkButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setTextSize(22);
        moreButton.setPadding(pad * 2, 0, pad * 2, 0);
        bar.addView(moreButton);

        Button sendButton = new Button(context);
        sendButton.setText("Send");
        bar.addView(sendButton);

        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setPadding(pad, pad, pad, pad);
        extendMenuContainer = new HorizontalScrollView(context);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().isEmpty()) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }
        });
        modeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = talkButton.getVisibility() != VISIBLE;
                talkButton.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                modeButton.setText(toVoice ? "Text" : "Voice");
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenuContainer.setVisibility(
                        extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        talkButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item (icon over its name) to the extend menu; a click reports itemId. */
    public void registerExtendMenuItem(String name, int drawableRes, final int itemId,
                                       final ExtendMenuItemClickListener clickListener) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(8);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        if (drawableRes != 0) {
            icon.setImageResource(drawableRes);
        }
        item.addView(icon, new LayoutParams(dp(48), dp(48)));
        TextView label = new TextView(context);
        label.setText(name);
        label.setGravity(Gravity.CENTER);
        item.addView(label);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenuContainer.setVisibility(GONE);
                if (clickListener != null) {
                    clickListener.onClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }

    /** Inserts text at the cursor of the text box (switching to typing if needed). */
    public void insertText(String text) {
        if (editText.getVisibility() != VISIBLE) {
            modeButton.performClick();
        }
        int at = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(at, text);
        editText.requestFocus();
    }

    /** Closes the extend menu; true when it was open. */
    public boolean onBackPressed() {
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            extendMenuContainer.setVisibility(GONE);
            return true;
        }
        return false;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
