/*
 * Adapts the EaseUI chat fragment for this app. It registers itself as the chat helper, marks
 * outgoing messages in robot chats, adds four extra input-menu items, and chooses a row presenter
 * for each message. Menu taps go to onExtendMenuItemClick, which requests runtime permissions with
 * RxPermissions before opening the camera, album or file picker, or which opens
 * ServiceListActivity directly. Results come back to onActivityResult under the same codes. There,
 * each chosen service becomes a product card message, and a chosen file passes size, emptiness and
 * type checks before sendFileMessage. Both custom senders set message_type GOODS_TYPE plus a JSON
 * "content" attribute built from IMContentBean.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.EasyUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimebex.seller.R;
import com.brimebex.seller.model.IMContentBean;
import com.brimebex.seller.model.ServiceListBean;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.ui.main.message.im.domain.RobotUser;
import com.brimebex.seller.ui.main.message.im.manager.IMManager;
import com.brimebex.seller.ui.main.message.im.servicelist.ServiceListActivity;
import com.brimebex.seller.util.FilePathResolver;
import com.brimebex.seller.util.FileSizeUtil;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.chat.GoodsMessageChecker;
import com.brimebex.seller.widget.chatrow.FileChatRow;
import com.brimebex.seller.widget.chatrow.ImageChatRow;
import com.brimebex.seller.widget.chatrow.ServiceChatRowPresenter;
import com.brimebex.seller.widget.chatrow.TextChatRow;
import com.brimebex.seller.widget.chatrow.VoiceChatRow;
import com.brimebex.seller.widget.dialog.ToastDialog;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Same value as the attachment menu item id and the file picker's request code, which ties
     * those three places together.
     */
    private static final int REQUEST_CODE_SELECT_FILE = 1003;

    /**
     * Row view type for a received goods text message; 6 below is the sent case. Both are returned
     * by ChatRowProvider.getCustomChatRowType and stay below the count of 12 it declares.
     */
    private static final int MESSAGE_TYPE_RECV_SERVICE = 5;
    private static final int MESSAGE_TYPE_SENT_SERVICE = 6;
    private ChatFragmentHost chatHost = null;
    /**
     * Set only in setUpView: true for a single chat (chatType 1) whose partner is in the IM robot
     * map. onSetMessageAttributes reads it.
     */
    private boolean robotChat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Common phrases are offered only when the IM model enables them and chatType is not 3.
        boolean enabledCommonPhrase = IMManager.getInstance().getModel().isCommonPhraseEnabled() && chatType != 3;
        return super.onCreateView(inflater, container, savedInstanceState, enabledCommonPhrase);
    }

    @Override
    protected boolean turnOnTyping() {
        return IMManager.getInstance().getModel().isTypingEnabled();
    }

    /**
     * Empty contract; ChatActivity implements it to host this fragment.
     */
    public interface ChatFragmentHost {
    }

    @Override
    protected void setUpView() {
        // Registers this fragment as the helper whose callbacks supply message attributes, custom
        // rows and menu-click handling to the base chat fragment.
        setChatFragmentHelper(this);
        // A null robot map or an unknown partner leaves robotChat false.
        if (chatType == 1) {
            Map<String, RobotUser> robotMap = IMManager.getInstance().getRobotList();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                robotChat = true;
            }
        }
        super.setUpView();

        // set click listener
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the chat is the only activity in the task, MainActivity is started before
                // going back, so the user lands on it instead of leaving the app.
                if(EasyUtils.isSingleActivity(getActivity())) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }
                onBackPressed();
            }
        });

    }

    @Override
    protected void registerExtendMenuItem() {
        //chatInputMenu
        inputMenu.registerExtendMenuItem(getActivity().getResources().getString(R.string.chat_menu_album),
                R.mipmap.ico_album, 1002, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(getActivity().getResources().getString(R.string.chat_menu_take_photo),
                R.mipmap.ico_camera, 1001, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(getActivity().getResources().getString(R.string.chat_menu_service),
                R.mipmap.ico_chat_service, 1000, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(getActivity().getResources().getString(R.string.chat_menu_attachment),
                R.mipmap.ico_chat_annex, 1003, extendMenuItemClickListener);

        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                // Every text change posts message 0 to typingHandler.
                typingHandler.sendEmptyMessage(0);
            }

            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(final View v, final MotionEvent event) {
                // The one-element array lets the consumer write a result. The method returns
                // whatever the array holds when subscribe returns, so it is true only if the
                // consumer has already run and the recorder took the touch.
                final boolean[] touched = {false};
                final RxPermissions rxPermissions = new RxPermissions(getActivity());
                final boolean granted = rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")
                        && rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")
                        && rxPermissions.isGranted("android.permission.RECORD_AUDIO");
                // Without all three permissions, only ACTION_DOWN goes on to request them; move
                // and up events return false at once. Once all are held, every event goes through.
                if (!granted && event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                rxPermissions
                        .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    // The recorder gets the event only if all permissions were
                                    // held before this touch. On a first-time grant, the first
                                    // press only triggers the request and the touch is not
                                    // recorded.
                                    if (granted) {
                                        touched[0] = voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                                            @Override
                                            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                                sendVoiceMessage(voiceFilePath, voiceTimeLength);
                                            }
                                        });
                                    }
                                } else {
                                    // When the permission is refused, a toast dialog is shown and
                                    // nothing is recorded.
                                    ToastDialog.newInstance(getActivity().getResources().getString(R.string.toast_without_permission)).show3(getFragmentManager());
                                }
                            }
                        });
                return touched[0];
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Only robot chats get the em_robot_message attribute; all other messages are sent
        // unchanged.
        if(robotChat) {
            message.setAttribute("em_robot_message", robotChat);
        }
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar passes that username to inputAtUsername.
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new ChatRowProvider();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            // Camera needs both storage-read and CAMERA permissions. The consumer gets one
            // combined boolean that is true only if every requested permission is granted.
            case 1001:
                //获取CAMERA权限
                new RxPermissions(getActivity())
                        .request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    selectPicFromCamera();
                                } else {
                                    ToastDialog.newInstance(getString(R.string.toast_without_permission)).show3(getFragmentManager());
                                }
                            }
                        });
                break;
            // Opens the service picker with no permission check; its selection comes back under
            // request code 1000.
            case 1000:
                Intent intent = new Intent(getActivity(), ServiceListActivity.class);
                startActivityForResult(intent,1000);
                break;
            case 1002:
                new RxPermissions(getActivity())
                        .request("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    selectPicFromLocal();
                                } else {
                                    ToastDialog.newInstance(getString(R.string.toast_without_permission)).show3(getFragmentManager());
                                }
                            }
                        });
                break;
            case 1003:
                new RxPermissions(getActivity())
                        .request("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                onPermissionResult(aBoolean);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Opens the system picker for any openable file; the result
                                    // comes back as REQUEST_CODE_SELECT_FILE.
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(intent, 1003);
                                } else {
                                    ToastDialog.newInstance(getString(R.string.toast_without_permission)).show3(getFragmentManager());
                                }
                            }
                        });

            default:
                break;
        }
        // Returns false for every item id.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // super sees every result first. This method then acts only on RESULT_OK results with
        // request code 1000 or 1003.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Each selected service becomes its own card message, sent in list order.
                    // saleNum becomes a string by concatenation, so 25 becomes "25".
                    List<ServiceListBean.ListBean> list = (List<ServiceListBean.ListBean>) data.getSerializableExtra("intent_info");
                    for (int i =0 ; i<list.size();i ++){
                        IMContentBean.ProductInfoBean productInfoBean = new IMContentBean.ProductInfoBean();
                        productInfoBean.setTitle(list.get(i).getTitle());
                        productInfoBean.setProductCode(list.get(i).getProductCode());
                        productInfoBean.setCoverUrl(list.get(i).getCover().getFilePath());
                        productInfoBean.setSaleNum(list.get(i).getSaleNum() + "");
                        productInfoBean.setApplicableScene(list.get(i).getApplicableScene());
                        productInfoBean.setInterview(list.get(i).getInterview());
                        productInfoBean.setPrice(list.get(i).getPrice());
                        sendProductMessage(productInfoBean);
                    }

                    break;
                case REQUEST_CODE_SELECT_FILE: //发送文件
                    Uri uri = data.getData();
                    // The content Uri is turned into a file path; a null path shows the
                    // selection-error toast and nothing is sent.
                    String filePath = FilePathResolver.getInstance(getActivity()).getPath(uri);
                    if (filePath != null) {
                        // Checks run in order: above 10 * 1024 = 10240 (the limit the toast calls
                        // 10M), then zero or less, then a type StringValidator does not accept.
                        // The first check that fails shows its toast and returns before sending.
                        double size = FileSizeUtil.getFormattedSize(filePath, 2);
                        if (size > 10 * 1024) {
                            ToastDialog.newInstance("选择的文件不能超过10M").show3(getFragmentManager());
                            return;
                        } else if (size <= 0) {
                            ToastDialog.newInstance("该文件为空文件，请核对文件内容！").show3(getFragmentManager());
                            return;
                        } else if (!StringValidator.isAttachmentFile(filePath)) {
                            ToastDialog.newInstance("不支持该文件类型").show3(getFragmentManager());
                            return;
                        }
                    } else {
                        ToastDialog.newInstance("选择文件出错!").show3(getFragmentManager());
                        return;
                    }
                    sendFileMessage(filePath);
                    break;
            }
        }

    }

    /**
     * Builds a file message to the current partner. It adds a FileInfoBean whose size comes from
     * getFormattedSize with 1 decimal, cast to int, so 523.7 becomes 523, and then sends it.
     */
    protected void sendFileMessage(String filePath) {
        //create a file message
        EMMessage message = EMMessage.createFileSendMessage(filePath, toChatUsername);

        //get file size
        double size = FileSizeUtil.getFormattedSize(filePath, 1);
        IMContentBean.FileInfoBean fileInfoBean = new IMContentBean.FileInfoBean();
        fileInfoBean.setSize((int) size);

        //set attribute, so you can get the attribute at the receiver
        message.setAttribute("message_type", "GOODS_TYPE");
        IMContentBean imContentBean = new IMContentBean();
        imContentBean.setFileInfo(fileInfoBean);
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            // Gson turns the bean into JSON text, which is then parsed into a JSONObject. If
            // parsing throws, the stack trace is printed and content is set with a null
            // jsonObject.
            jsonObject = new JSONObject(gson.toJson(imContentBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("content",jsonObject);

        //send message
        sendMessage(message);
    }

    /**
     * 发送商品与服务卡片
     */
    private void sendProductMessage(IMContentBean.ProductInfoBean productInfoBean) {
        //create a goods message
        EMMessage message = EMMessage.createTxtSendMessage("[服务]", toChatUsername);

        //set attribute, so you can get the attribute at the receiver
        message.setAttribute("message_type", "GOODS_TYPE");
        // Builds content the same way as sendFileMessage, but with productInfo. The message body
        // is the fixed "[服务]" text, and the card data travels in the content attribute.
        IMContentBean imContentBean = new IMContentBean();
        imContentBean.setProductInfo(productInfoBean);
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(gson.toJson(imContentBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("content",jsonObject);

        //send message
        sendMessage(message);
    }

    /**
     * Maps messages to custom view types and row presenters for the base chat list.
     */
    private final class ChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * Declares 12 custom row types, which covers the values 5 and 6 used below.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //number of different custom chat row types
            return 12;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Goods text messages map to 5 when received and 6 when sent; every other message gets
            // type 0.
            if (message.getType() == EMMessage.Type.TXT && GoodsMessageChecker.isGoodsMessage(message)) {
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SERVICE : MESSAGE_TYPE_SENT_SERVICE;
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Text messages that GoodsMessageChecker accepts get a service card row; other text
            // gets TextChatRow. FILE, IMAGE and VOICE each get their own row class.
            if (message.getType() == EMMessage.Type.TXT) {
                if (GoodsMessageChecker.isGoodsMessage(message)) {
                    return new ServiceChatRowPresenter();
                }else {
                    return new TextChatRow();
                }
            }

            if (message.getType() == EMMessage.Type.FILE) {
                return new FileChatRow();
            }

            if(message.getType() == EMMessage.Type.IMAGE){
                return new ImageChatRow();
            }

            if(message.getType() == EMMessage.Type.VOICE){
                return new VoiceChatRow();
            }

            // Any other message type gets null here.
            return null;
        }
    }

}
