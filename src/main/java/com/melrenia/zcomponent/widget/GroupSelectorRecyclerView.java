/*
 * A RecyclerView that owns a list of GroupSelectorModel items and a GroupSelecorAdapter built over
 * that same list, and turns item taps into single or multiple selection. Items are appended with
 * addItem and appear only after updateData, because adding does not notify the adapter. In
 * multiple-choice mode a tap toggles one item. In single-choice mode it clears all items and
 * checks the tapped one. Either way it then reports through whichever listeners are set and
 * refreshes when the list is idle. setMode swaps the layout manager and passes the mode to the
 * adapter.
 */
package com.melrenia.zcomponent.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.melrenia.zcomponent.adapter.GroupSelecorAdapter;
import com.melrenia.zcomponent.listeners.MultipleChoiceListener;
import com.melrenia.zcomponent.listeners.OnChoiceChangeListener;
import com.melrenia.zcomponent.listeners.OnItemClickListener;
import com.melrenia.zcomponent.listeners.SingleChoiceListener;
import com.melrenia.zcomponent.model.GroupSelectorModel;
import com.melrenia.zcomponent.utils.CommonViewSettingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:基于recycleview实现的分组选择器
 */
public class GroupSelectorRecyclerView extends RecyclerView {
    public static final int MODE_LINELAYOUT=1;
    public static final int MODE_GRIDLAYOUT=2;
    public static final int MODE_FLOWLAYOUT=3;

    private int mode = MODE_LINELAYOUT;
    private List<GroupSelectorModel> models;
    private GroupSelecorAdapter adapter;
    private boolean supportMultipleChoice = false;
    /**
     * The column count for grid mode is read only when initLayout runs, so set it before setMode
     * for it to take effect.
     */
    private int spanCount = 2;
    /**
     * -1 means nothing has been chosen yet, so the first single-choice tap always counts as a
     * change.
     */
    private int lastCheckedPosition = -1;//上一次选中位置

    private MultipleChoiceListener multipleChoiceListener = null;
    private SingleChoiceListener singleChoiceListener = null;
    private OnChoiceChangeListener onChoiceChangeListener = null;


    public GroupSelectorRecyclerView(Context context) {
        super(context);
        initView(null);
    }

    public GroupSelectorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSupportMultipleChoice(boolean supportMultipleChoice) {
        this.supportMultipleChoice = supportMultipleChoice;
    }

    public void setSingleChoiceListener(SingleChoiceListener singleChoiceListener) {
        this.singleChoiceListener = singleChoiceListener;
    }

    public void setMultipleChoiceListener(MultipleChoiceListener multipleChoiceListener) {
        this.multipleChoiceListener = multipleChoiceListener;
    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener onChoiceChangeListener) {
        this.onChoiceChangeListener = onChoiceChangeListener;
    }

    /**
     * The adapter learns the mode before the layout manager is replaced, and the full refresh
     * comes last so rows are rebound under the new layout.
     */
    public void setMode(int mode) {
        this.mode = mode;
        adapter.setMode(mode);
        initLayout();
        updateData();
    }

    public void setItemDecoration(DividerItemDecoration decoration){
        addItemDecoration(decoration);
    }

    private void initView(AttributeSet attrs) {
        models=new ArrayList<>();
        adapter=new GroupSelecorAdapter(getContext(),models);
        setAdapter(adapter);
        initLayout();
        initStyle();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (supportMultipleChoice) {
                    // Flips only the tapped item, then rescans every item so the listener gets all
                    // checked positions in ascending order; for example, taps on 2 then 0 report
                    // [0, 2].
                    models.get(position).setCheck(!models.get(position).isCheck());
                    List<Integer> sel = new ArrayList<>();
                    for (int i = 0; i < models.size(); i++) {
                        if (models.get(i).isCheck()) {
                            sel.add(i);
                        }
                    }
                    if (multipleChoiceListener != null)
                        multipleChoiceListener.onChose(sel);
                } else {
                    // Clears every flag first so that at most one item stays checked.
                    for (int i = 0; i < models.size(); i++) {
                        models.get(i).setCheck(false);
                    }

                    // Fires only for a different position; tapping the same item again skips this
                    // listener, though the single-choice listener below still runs.
                    if (lastCheckedPosition != position) {
                        if (onChoiceChangeListener != null)
                            onChoiceChangeListener.onChose(position);
                    }

                    lastCheckedPosition = position;
                    models.get(position).setCheck(true);
                    // This always reports true, since the tapped item was just checked; a second
                    // tap does not uncheck it.
                    if (singleChoiceListener != null)
                        singleChoiceListener.onChose(position, models.get(position).isCheck());
                }
                // Redraws only when idle; a tap during scrolling or layout updates the models but
                // leaves the rows stale until the next notify.
                if (CommonViewSettingUtil.isRecyclerViewNotifyData(GroupSelectorRecyclerView.this))adapter.notifyDataSetChanged();
            }
        });


    }

    private void initStyle() {
        //never show the overscroll glow
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void initLayout() {
        if (mode == MODE_LINELAYOUT) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(layoutManager);
        } else if (mode == MODE_GRIDLAYOUT) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
            setLayoutManager(layoutManager);
        }else if(mode==MODE_FLOWLAYOUT){
            //flow layout keeps the current layout manager
        }
    }

    public void addItem(String title) {
        addItem(title, false);
    }

    public void addItem(String title, boolean isSelect) {
        GroupSelectorModel model = new GroupSelectorModel();
        model.setTitle(title);
        model.setCheck(isSelect);
        // Appends without notifying the adapter, so call updateData to show the new items.
        models.add(model);
    }

    public void updateData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void cleanData() {
        models.clear();
        // Resets the last position so the first tap after refilling reports a change again.
        lastCheckedPosition = -1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public List<Integer> getSelecedItems() {
        // Returns a new list of checked indexes in ascending order, or an empty list when nothing
        // is checked.
        List<Integer> whchlist = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isCheck()) {
                whchlist.add(i);
            }
        }
        return whchlist;
    }
}
