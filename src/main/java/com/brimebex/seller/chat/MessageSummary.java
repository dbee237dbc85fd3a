/*
 * Turns a chat message into the short preview text shown for it. The label is chosen by message
 * type and looked up as a localized string through getString2 and the given Context. Text messages
 * are refined by attribute flags checked in a fixed order, and GoodsMessageChecker decides the
 * goods label. CMD, and any type without its own case, yields an empty string.
 */
package com.brimebex.seller.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.brimebex.seller.R;

public class MessageSummary {
    /**
     * 获取消息内容摘要
     *
     * @param message 消息实例
     * @return 摘要文字
     */
    public static String getMessageSummary(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
        case LOCATION: // 位置消息
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                // A received location returns at once, with the sender id filled into the
                // location_recv format; a sent one gets only the plain prefix.
                digest = String.format(getString2(context, R.string.location_recv), message.getFrom());
                return digest;
            } else {
                digest = getString2(context, R.string.location_prefix);
            }
            break;
        case IMAGE: // 图片消息
            digest = getString2(context, R.string.picture);
            break;
        case VOICE:// 语音消息
            digest = getString2(context, R.string.voice_prefix);
            break;
        case VIDEO: // 视频消息
            digest = getString2(context, R.string.video);
            break;
        case TXT: // 文本消息
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            // The raw text is the default, and the branches below replace it only when a flag
            // matches. Voice call is tested first, so a message flagged as both a voice and a
            // video call gets the voice label.
            digest = txtBody.getMessage();
            if (message.getBooleanAttribute("is_voice_call",false)) {
                digest = getString2(context, R.string.voice_call) + txtBody.getMessage();
            } else if (message.getBooleanAttribute("is_video_call",false)) {
                // A call record keeps its text after the label. For example, body "hello" with
                // is_video_call set gives the video_call string followed by "hello".
                digest = getString2(context, R.string.video_call) + txtBody.getMessage();
            } else if (message.getBooleanAttribute("em_is_big_expression",false)) {
                // A big expression shows its own text when there is any; when the text is null or
                // empty it falls back to the dynamic_expression label.
                if (!TextUtils.isEmpty(txtBody.getMessage())){
                    digest = txtBody.getMessage();
                } else {
                    digest = getString2(context, R.string.dynamic_expression);
                }
            } else if (GoodsMessageChecker.isGoodsMessage(message)) {
                digest = "[服务]";
            }
            break;
        case FILE: // 普通文件消息
            digest = getString2(context, R.string.file);
            break;
        case CMD:
        default:
            break;
        }

        return digest;
    }

    /**
     * Reads the string through the Context's Resources, so an unknown id makes getString throw.
     */
    static String getString2(Context context, int resId){
        return context.getResources().getString(resId);
    }
}
