package com.brimebex.seller.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.brimebex.seller.R;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.chat.MessageSummary;

import java.util.Date;
import java.util.List;

/**
 * One row per chat conversation, showing an unread badge, a display name, an avatar, and a summary
 * and time of the latest message.
 */
public class IMConversationListAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {
    public IMConversationListAdapter(int layoutResId, @Nullable List<EMConversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EMConversation item) {
       convertConversation(helper,item);
    }

    protected void convertConversation(BaseViewHolder holder, final EMConversation item)
    {
        TextView unreadCount = (TextView) holder.getView(R.id.tv_item_conversation_unread);
        // Counts above 99 are capped, so 150 unread shows "99+". A count of zero makes the badge
        // INVISIBLE rather than GONE, so it still takes up its space in the row.
        if (item.getUnreadMsgCount() > 0) {
            // show unread message count
            unreadCount.setVisibility(View.VISIBLE);
            if (item.getUnreadMsgCount() > 99)
                unreadCount.setText(String.valueOf(99) + "+");
            else
                unreadCount.setText(String.valueOf(item.getUnreadMsgCount()));
        } else {
            unreadCount.setVisibility(View.INVISIBLE);
        }
        EaseUser user = EaseUserUtils.getUserInfo(item.conversationId());
        // Uses the nickname when one is set, and otherwise falls back to the username.
        if(user != null && user.getNick() != null)
            holder.setText(R.id.tv_item_conversation_username, user.getNick());
        else
            holder.setText(R.id.tv_item_conversation_username, user.getUsername());
        ImageView pic = (ImageView) holder.getView(R.id.iv_item_conversation_avatar);
        ImageLoader.loadHeadImage(mContext,user.getAvatar(),pic);
        //show last message and time
        if (item.getAllMsgCount() != 0) {
            //把最后一条消息的内容作为item的message内容
            EMMessage lastMessage = item.getLastMessage();
            // Runs only for conversations with at least one message. For an empty conversation,
            // neither the message view nor the time view is written here.
            TextView messageView = (TextView) holder.getView(R.id.tv_item_conversation_lastmsg);
            // The summary goes through the smiley converter and is set as SPANNABLE so that the
            // emoji spans render.
            messageView.setText(EaseSmileUtils.getSmiledText(mContext, MessageSummary.getMessageSummary(lastMessage, mContext)),
                    TextView.BufferType.SPANNABLE);
            holder.setText(R.id.tv_item_conversation_time,DateUtils.getTimestampString(new Date(item.getLastMessage().getMsgTime())));
        }
    }
}
