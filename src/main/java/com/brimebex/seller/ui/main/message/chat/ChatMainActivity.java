/*
 * Hosts two tabs, a conversation list and a contact list, in one fragment container, and switches
 * between them by hiding one and showing the other. onCreate finds or creates both fragments by
 * tag and wires their item clicks to open ChatActivity for the clicked user. It then commits a
 * transaction that shows the conversation list. onTabClicked maps the clicked button to an index
 * into the fragments and tabButtons arrays, which share the order 0 conversations, 1 contacts, and
 * currentTab records which tab is visible.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.brimebex.seller.R;

import java.util.HashMap;
import java.util.Map;

public class ChatMainActivity extends EaseBaseActivity {
    private TextView unreadMsgView;

    //Tab button. 0 means chats, 1 means contacts
    private Button[] tabButtons;
    //tabs fragment
    private Fragment[] fragments;
    //current tab index
    private int currentTab;
    //current selected tab
    private int selectedTab;

    // the fragments that display in the activity
    private EaseConversationListFragment conversationFragment;
    private EaseContactListFragment contactFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        unreadMsgView = (TextView) findViewById(R.id.unread_msg_number);
        tabButtons = new Button[2];
        tabButtons[0] = (Button) findViewById(R.id.btn_conversation);
        tabButtons[1] = (Button) findViewById(R.id.btn_address_list);
        // select first tab
        tabButtons[0].setSelected(true);

        conversationFragment = (EaseConversationListFragment) getSupportFragmentManager().findFragmentByTag("conversation");
        contactFragment = (EaseContactListFragment) getSupportFragmentManager().findFragmentByTag("contact");
        // Fragments the system restored are reused; only a first start makes and adds new ones.
        boolean restored = conversationFragment != null && contactFragment != null;
        if (!restored) {
            conversationFragment = new EaseConversationListFragment();
            contactFragment = new EaseContactListFragment();
        }
        // The contact map is set on every create, restored or not, so the contact list gets the
        // generated entries each time.
        contactFragment.setContactsMap(buildContactsMap());

        //监听会话列表点击事件
        conversationFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // Both listeners use the same extra key, so ChatActivity gets either a
                // conversation id or a username under "userId".
                startActivity(new Intent(ChatMainActivity.this, ChatActivity.class)
                        .putExtra("userId", conversation.conversationId()));
            }
        });

        //监听联系人列表点击事件
        contactFragment.setContactListItemClickListener(new EaseContactListFragment.EaseContactListItemClickListener() {
            @Override
            public void onListItemClicked(EaseUser user) {
                startActivity(new Intent(ChatMainActivity.this, ChatActivity.class)
                        .putExtra("userId", user.getUsername()));
            }
        });
        // This order must match tabButtons, 0 conversations and 1 contacts, because onTabClicked
        // indexes both arrays with the same value.
        fragments = new Fragment[]{conversationFragment, contactFragment};
        // add both fragments and show the conversation list
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // Restored fragments are already attached under their tags, so on restore they are only
        // hidden or shown.
        if (!restored) {
            trx.add(R.id.fragment_container, conversationFragment, "conversation")
                    .add(R.id.fragment_container, contactFragment, "contact");
        }
        // In both cases the contact list starts hidden and the conversation list visible, which
        // matches currentTab starting at 0 and the first button being selected.
        trx.hide(contactFragment).show(conversationFragment)
                .commit();
    }

    // tab clicked event handler
    public void onTabClicked(View view) {
        // An id other than the two buttons leaves selectedTab at its previous value, so the click
        // acts like a repeat of the last tab.
        switch (view.getId()) {
            case R.id.btn_address_list:
                selectedTab = 1;
                break;
            case R.id.btn_conversation:
                selectedTab = 0;
                break;
        }
        // A click on the tab already shown skips the transaction, and only the button states are
        // applied again.
        if (currentTab != selectedTab) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTab]);
            if (!fragments[selectedTab].isAdded()) {
                trx.add(R.id.fragment_container, fragments[selectedTab]);
            }
            trx.show(fragments[selectedTab]).commit();
        }
        // Deselecting before selecting matters: when currentTab equals selectedTab, the button
        // still ends up selected.
        tabButtons[currentTab].setSelected(false);
        // set current tab selected
        tabButtons[selectedTab].setSelected(true);
        currentTab = selectedTab;
    }


    /**
     * get contacts map
     */
    private Map<String, EaseUser> buildContactsMap() {
        Map<String, EaseUser> userMap = new HashMap<String, EaseUser>();

        // Builds ten placeholder users, easeuitest1 through easeuitest10, each keyed by its own
        // username.
        for (int i = 1; i <= 10; i++) {
            EaseUser user = new EaseUser("easeuitest" + i);
            userMap.put("easeuitest" + i, user);
        }
        return userMap;
    }

}
