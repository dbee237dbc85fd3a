/* Stand-in for the IM UI kit's EaseConversationListFragment (not available here): lists the
 * in-memory client's conversations, newest first, each with the peer's name, the last message,
 * its time and the unread count; kept up to date while shown. */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Listens to the chat manager only between onResume and onPause, and posts each message callback
 * to the main looper, where refresh() rebuilds the shared conversation list from scratch, skipping
 * conversations with no messages so that every one left has a last message to sort by. The adapter
 * reads that same list, so refresh() must run on the main thread before notifyDataSetChanged().
 */
public class EaseConversationListFragment extends Fragment implements EMMessageListener {

    /** Told when a conversation row is clicked. */
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationListItemClickListener itemClickListener;
    private ConversationAdapter adapter;
    private TextView emptyView;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText("No conversations");
        emptyView.setPadding(32, 32, 32, 32);
        root.addView(emptyView);
        ListView listView = new ListView(inflater.getContext());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onListItemClicked(adapter.getItem(position));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** Reloads the conversations that have messages, the most recent first. */
    public void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getAllMsgCount() > 0) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        refreshOnUi();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message) {
        refreshOnUi();
    }

    private void refreshOnUi() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private static String summary(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[image]";
            case VOICE:
                return "[voice]";
            case FILE:
                return "[file] " + ((EMFileMessageBody) message.getBody()).getFileName();
            default:
                return "[" + message.getType().name().toLowerCase() + "]";
        }
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView != null ? (Row) convertView.getTag() : new Row(parent);
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            row.name.setText(EaseUserUtils.getUserInfo(conversation.conversationId()).getNickname());
            row.message.setText(last == null ? "" : EaseSmileUtils.getSmiledText(parent.getContext(), summary(last)));
            row.time.setText(last == null ? "" : DateUtils.getTimestampString(new Date(last.getMsgTime())));
            int unread = conversation.getUnreadMsgCount();
            row.unread.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            row.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            return row.view;
        }
    }

    private static class Row {
        final LinearLayout view;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        Row(ViewGroup parent) {
            view = new LinearLayout(parent.getContext());
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setPadding(24, 16, 24, 16);
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            name = new TextView(parent.getContext());
            name.setTypeface(Typeface.DEFAULT_BOLD);
            message = new TextView(parent.getContext());
            message.setSingleLine(true);
            texts.addView(name);
            texts.addView(message);
            view.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout side = new LinearLayout(parent.getContext());
            side.setOrientation(LinearLayout.VERTICAL);
            time = new TextView(parent.getContext());
            unread = new TextView(parent.getContext());
            unread.setTextColor(Color.RED);
            side.addView(time);
            side.addView(unread);
            view.addView(side);
            view.setTag(this);
        }
    }
}
