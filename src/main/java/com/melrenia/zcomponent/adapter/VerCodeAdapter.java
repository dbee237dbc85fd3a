/*
 * Shows each string of a list in its own single-TextView row, with no click handling. The list is
 * held by reference, so the item count and bound text follow later edits once the adapter is
 * notified.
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

import java.util.List;

public class VerCodeAdapter extends RecyclerView.Adapter<VerCodeAdapter.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<String> strings;

    public VerCodeAdapter(Context context,List<String> strings){
        inflater=LayoutInflater.from(context);
        this.strings=strings;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView=inflater.inflate(R.layout.viewgroup_lib_vercode_item,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes straight into the list, so rows appear in list order.
        String un=strings.get(position);
        holder.tv_vercode_item.setText(un);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_vercode_item;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_vercode_item=itemView.findViewById(R.id.tv_vercode_item);
        }
    }
}
