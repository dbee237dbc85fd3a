/* Stand-in for the IM UI kit's EaseChatFragment (not available here): the chat screen with one peer,
 * built in code: a title bar, the conversation's messages in a ListView (rows from the kit or from
 * the app's custom row provider) and the input menu, which sends through the in-memory client.
 * Arguments: "userId" (the peer) and "chatType" (1 single, 2 group, 3 chat room; default 1).
 * Subclasses hook in through initView, setUpView, registerExtendMenuItem, turnOnTyping and the
 * EaseChatFragmentHelper. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its views in code rather than from the kit's layout, shows the whole conversation at once
 * with no paging of older messages, and does not join a chat room when chatType is 3, unlike the
 * kit's fragment.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /** Lets the app take part in the chat screen's events. */
    public interface EaseChatFragmentHelper {
        /** Last chance to add attributes to a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's details button was clicked. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when handled; otherwise the row's own action runs. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when handled; otherwise the kit handles its own items. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The app's rows, or null for the kit's rows only. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;

    private static final String ACTION_TYPING_BEGIN = "TypingBegin";
    private static final int MSG_TYPING_BEGIN = 0;
    private static final int MSG_TYPING_END = 1;
    private static final long TYPING_INTERVAL_MS = 5000;
    private static final String STATE_CAMERA_URI = "ease_camera_uri";

    protected int chatType = CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected boolean enabledCommonPhrase;
    protected EMConversation conversation;
    protected EaseTitleBar titleBar;
    protected ListView listView;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;

    /** Message 0 = the user is typing (a typing notice goes to the peer when turnOnTyping()). */
    protected final Handler typingHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_TYPING_BEGIN) {
                sendTypingNotice();
            } else if (msg.what == MSG_TYPING_END && titleBar != null) {
                titleBar.setTitle(chatTitle());
            }
            return true;
        }
    });

    /** Hands extend-menu clicks to the helper, then to the kit's own items. */
    protected final EaseChatInputMenu.ExtendMenuItemClickListener extendMenuItemClickListener =
            new EaseChatInputMenu.ExtendMenuItemClickListener() {
                @Override
                public void onClick(int itemId, View view) {
                    if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                        return;
                    }
                    if (itemId == ITEM_TAKE_PICTURE) {
                        selectPicFromCamera();
                    } else if (itemId == ITEM_PICTURE) {
                        selectPicFromLocal();
                    }
                }
            };

    private EaseChatFragmentHelper chatFragmentHelper;
    private MessageAdapter messageAdapter;
    private Uri cameraUri;
    private long lastTypingSent;

    private final EaseChatRowPresenter.MessageListItemClickListener rowClickListener =
            new EaseChatRowPresenter.MessageListItemClickListener() {
                @Override
                public boolean onBubbleClick(EMMessage message) {
                    return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
                }

                @Override
                public void onBubbleLongClick(EMMessage message) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                }

                @Override
                public void onUserAvatarClick(String username) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(username);
                    }
                }

                @Override
                public void onUserAvatarLongClick(String username) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(username);
                    }
                }
            };

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(EXTRA_USER_ID);
            chatType = args.getInt(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
        }
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /** Builds the screen; enabledCommonPhrase is kept in the field of that name. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                             boolean enabledCommonPhrase) {
        this.enabledCommonPhrase = enabledCommonPhrase;
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        titleBar = new EaseTitleBar(context);
        column.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        listView.setStackFromBottom(true);
        column.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        inputMenu = new EaseChatInputMenu(context);
        column.addView(inputMenu, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        voiceRecorderView = new EaseVoiceRecorderView(context);
        root.addView(voiceRecorderView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /** Wires the kit's default listeners to the views made in onCreateView. */
    protected void initView() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                typingHandler.sendEmptyMessage(MSG_TYPING_BEGIN);
            }

            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, android.view.MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event,
                        new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                            @Override
                            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                sendVoiceMessage(voiceFilePath, voiceTimeLength);
                            }
                        });
            }

            @Override
            public void onBigExpressionClicked(com.hyphenate.easeui.domain.EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    /**
     * Opens the conversation with toChatUsername (marking it read), sets the title, fills the
     * message list (with the helper's custom row provider) and registers the extend-menu items.
     */
    protected void setUpView() {
        titleBar.setTitle(chatTitle());
        conversation = toChatUsername == null ? null
                : EMClient.getInstance().chatManager().getConversation(toChatUsername, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        EaseCustomChatRowProvider provider =
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null;
        messageAdapter = new MessageAdapter(provider);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
        registerExtendMenuItem();
    }

    /** The kit's extend-menu items: take a picture and pick one from the album. */
    protected void registerExtendMenuItem() {
        // Only two items are registered here; the kit's fragment also registers a location item.
        inputMenu.registerExtendMenuItem("Camera", android.R.drawable.ic_menu_camera,
                ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("Album", android.R.drawable.ic_menu_gallery,
                ITEM_PICTURE, extendMenuItemClickListener);
    }

    /** Whether typing notices are sent to the peer; off unless overridden. */
    protected boolean turnOnTyping() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshSelectLast();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        typingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraUri != null) {
            outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        }
    }

    /** Leaves the chat: finishes the hosting activity. */
    public void onBackPressed() {
        // Finishes the activity at once, unlike the kit's fragment, which first lets the input
        // menu close an open panel and leaves a chat room on the way out.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    // ---- sending ----

    protected void sendTextMessage(String content) {
        if (content == null || content.isEmpty()) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A big expression goes as "[name]" text flagged em_is_big_expression, with its code. */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage(name == null ? "" : "[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, toChatUsername));
    }

    /** Lets the helper add attributes, sends through the client and shows the message. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Unlike the kit's fragment, which marks the message as a group or chat-room message when
        // chatType is 2 or 3, this stub never sets the message's chat type before sending.
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSelectLast();
    }

    /** In a group chat, writes "@name " into the input box. */
    protected void inputAtUsername(String username) {
        if (chatType != CHATTYPE_GROUP || username == null || inputMenu == null) {
            return;
        }
        inputMenu.insertText("@" + EaseUserUtils.getUserInfo(username).getNickname() + " ");
    }

    private void sendTypingNotice() {
        if (!turnOnTyping() || chatType != CHATTYPE_SINGLE || toChatUsername == null) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastTypingSent < TYPING_INTERVAL_MS) {
            return;
        }
        lastTypingSent = now;
        EMClient.getInstance().chatManager().sendMessage(
                EMMessage.createCmdSendMessage(ACTION_TYPING_BEGIN, toChatUsername));
    }

    private String chatTitle() {
        if (toChatUsername == null) {
            return "";
        }
        return chatType == CHATTYPE_SINGLE ? EaseUserUtils.getUserInfo(toChatUsername).getNickname() : toChatUsername;
    }

    // ---- pictures ----

    /** Starts the camera; the photo is sent as a picture message when it comes back. */
    protected void selectPicFromCamera() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "chat_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            Toast.makeText(activity, "No camera available", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the picture picker; the picked picture is sent when it comes back. */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_CODE_LOCAL);
        } catch (ActivityNotFoundException e) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "No picture picker available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            Uri uri = cameraUri != null ? cameraUri : (data != null ? data.getData() : null);
            cameraUri = null;
            String path = copyToCache(uri);
            if (path != null) {
                sendImageMessage(path);
            }
        } else if (requestCode == REQUEST_CODE_LOCAL && data != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                sendImageMessage(path);
            }
        }
    }

    /** Copies the content behind uri into the app's cache; the copy's path, or null. */
    private String copyToCache(Uri uri) {
        Activity activity = getActivity();
        if (uri == null || activity == null) {
            return null;
        }
        File dir = new File(activity.getCacheDir(), "chat_images");
        dir.mkdirs();
        File out = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            out.delete();
            return null;
        }
        return out.length() > 0 ? out.getAbsolutePath() : null;
    }

    // ---- message listener ----

    @Override
    public void onMessageReceived(final List<EMMessage> messages) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                boolean ours = false;
                for (EMMessage message : messages) {
                    if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                        ours = true;
                    }
                }
                if (ours) {
                    if (conversation != null) {
                        conversation.markAllMessagesAsRead();
                    }
                    refreshSelectLast();
                }
            }
        });
    }

    /** A typing notice from the peer shows in the title for a few seconds. */
    @Override
    public void onCmdMessageReceived(final List<EMMessage> messages) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                for (EMMessage message : messages) {
                    if (titleBar != null && message.getBody() instanceof EMCmdMessageBody
                            && ACTION_TYPING_BEGIN.equals(((EMCmdMessageBody) message.getBody()).action())
                            && toChatUsername != null && toChatUsername.equals(message.getFrom())) {
                        titleBar.setTitle("typing...");
                        typingHandler.removeMessages(MSG_TYPING_END);
                        typingHandler.sendEmptyMessageDelayed(MSG_TYPING_END, TYPING_INTERVAL_MS);
                    }
                }
            }
        });
    }

    @Override
    public void onMessageChanged(final EMMessage message) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                    refreshSelectLast();
                }
            }
        });
    }

    private void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            typingHandler.post(runnable);
        }
    }

    private void refreshSelectLast() {
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.refresh();
        if (messageAdapter.getCount() > 0) {
            listView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    /** The conversation's messages; row types: the kit's per message type and direction, then the provider's. */
    private class MessageAdapter extends BaseAdapter {
        private final int builtinTypes = EMMessage.Type.values().length * 2;
        private final EaseCustomChatRowProvider provider;
        private List<EMMessage> messages = new ArrayList<>();

        MessageAdapter(EaseCustomChatRowProvider provider) {
            this.provider = provider;
        }

        void refresh() {
            messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return builtinTypes + (provider != null ? Math.max(provider.getCustomChatRowTypeCount(), 0) + 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            if (provider != null) {
                int custom = provider.getCustomChatRowType(message);
                if (custom > 0 && custom <= provider.getCustomChatRowTypeCount()) {
                    return builtinTypes + custom;
                }
            }
            return message.getType().ordinal() * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = provider != null ? provider.getCustomChatRow(message, position, this) : null;
            if (presenter == null) {
                presenter = new EaseChatRowPresenter();
            }
            View row = convertView;
            if (row != null && row.getTag() != null && row.getTag().getClass() == presenter.getClass()) {
                presenter = (EaseChatRowPresenter) row.getTag();
            } else {
                row = presenter.createChatRow(parent.getContext(), message, position, this);
            }
            presenter.setup(message, position, rowClickListener);
            return row;
        }
    }
}
