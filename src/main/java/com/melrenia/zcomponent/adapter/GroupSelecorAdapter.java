/*
 * Binds a list of GroupSelectorModel entries to rows that each hold one TextView. Each row shows
 * the model's title and is marked activated when the model is checked. The adapter keeps the list
 * reference it was given, so the owner changes rows by editing that list and then notifying the
 * adapter. A tap is forwarded with its position to the registered OnItemClickListener, and the
 * adapter itself never changes a check flag. The mode value pushed in by the owning view affects
 * only item width.
 */
package com.melrenia.zcomponent.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrenia.zcomponent.R;
import com.melrenia.zcomponent.listeners.OnItemClickListener;
import com.melrenia.zcomponent.model.GroupSelectorModel;
import com.melrenia.zcomponent.utils.DensityUtil;

import java.util.List;

public class GroupSelecorAdapter extends RecyclerView.Adapter<GroupSelecorAdapter.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * Shared with the caller; getItemCount and binding read it live, so any edit must be followed
     * by a notify call before the rows match.
     */
    private List<GroupSelectorModel> models;
    private OnItemClickListener onItemClickListener=null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GroupSelecorAdapter(Context context,List<GroupSelectorModel> models){
        this.inflater=LayoutInflater.from(context);
        this.models=models;
    }

    @NonNull
    @Override
    public GroupSelecorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview=inflater.inflate(R.layout.viewgroup_lib_groupselector_item,parent,false);
        return new GroupSelecorAdapter.ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupSelecorAdapter.ViewHolder viewHolder, final int position) {
        GroupSelectorModel model=models.get(position);
        viewHolder.tv_group_selector_item.setText(model.getTitle());
        // The check flag is shown through the view's activated state, which is refreshed on every
        // bind.
        viewHolder.tv_group_selector_item.setActivated(model.isCheck());
        viewHolder.tv_group_selector_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing.
                if(onItemClickListener!=null)
                    onItemClickListener.onItemClick(viewHolder.tv_group_selector_item,position);
            }
        });
        //auto set box width as screen width
        if(mode==2)
            viewHolder.tv_group_selector_item.setWidth(DensityUtil.getDisplayWidth(inflater.getContext()));
    }


    /**
     * The default 0 keeps the width from the item layout. Only 2, which GroupSelectorRecyclerView
     * passes as its grid mode, triggers the screen-width override.
     */
    private int mode=0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_group_selector_item;

        ViewHolder(View itemView) {
            super(itemView);
            tv_group_selector_item=itemView.findViewById(R.id.tv_group_selector_item);
        }
    }
}
