/* Stand-in for the IM UI kit's EaseContactListFragment (not available here): lists the contacts
 * given with setContactsMap, sorted by shown name. */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A plain sorted list with no search box or letter sidebar, unlike the kit's contact list
 * fragment.
 */
public class EaseContactListFragment extends Fragment {

    /** Told when a contact row is clicked. */
    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user);
    }

    private final List<EaseUser> contacts = new ArrayList<>();
    private EaseContactListItemClickListener itemClickListener;
    private ArrayAdapter<EaseUser> adapter;

    /** The contacts to show (by user name); replaces the previous ones. */
    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        contacts.clear();
        if (contactsMap != null) {
            contacts.addAll(contactsMap.values());
        }
        Collections.sort(contacts, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser a, EaseUser b) {
                return String.valueOf(a.getNickname()).compareToIgnoreCase(String.valueOf(b.getNickname()));
            }
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setContactListItemClickListener(EaseContactListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        // EaseUser.toString() is the shown name.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, contacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onListItemClicked(contacts.get(position));
                }
            }
        });
        return listView;
    }
}
