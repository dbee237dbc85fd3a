/*
 * Shows a fee calculator as one list: a header row with two type pickers and calculate and clear
 * buttons, a title row, then one row per fee item. Position 0 is the header, position 1 the title,
 * and each later position p shows item p − 2. Header clicks go to an ActionListener, which the
 * adapter takes by casting its context, so the context must be a JudiciaryFeeCalculatorActivity.
 * setItems replaces the data and redraws the whole list.
 */
package com.brimebex.seller.ui.account.calculator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseViewHolder;
import com.brimebex.seller.model.JudicaiaryBean;

import java.util.ArrayList;
import java.util.List;

public class JudiciaryFeeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts as an empty list, so the item count is valid before any data arrives.
     */
    private List<JudicaiaryBean.JudicaiaryData> items = new ArrayList<>();
    private Context context;

    public JudiciaryFeeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is stored as is, not copied. A null list would throw when the adapter next
     * counts items.
     */
    public void setItems(List<JudicaiaryBean.JudicaiaryData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view types 0, 1 and 2 are produced by getItemViewType. Any other value would leave
        // this null.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new HeadViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_judiciary_head, parent, false));
                break;
            case 1:
                // The title row is static, so a plain holder is used and nothing is bound to it.
                holder = new BaseViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_judiciary_title, parent, false));
                break;
            case 2:
                holder = new ListViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_judiciary_listitem, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headHolder = (HeadViewHolder) holder;
            // Listeners are attached on every bind. They read the listener field only when
            // clicked, so setting it on the next line is soon enough.
            headHolder.bindListeners();
            // The cast throws ClassCastException if the adapter was created with any other
            // context.
            headHolder.setListener((JudiciaryFeeCalculatorActivity) context);
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bindData(items.get(position - 2));
        }
    }

    @Override
    public int getItemCount() {
        // Header and title rows are only shown together with data; an empty list shows the header alone
        return items.size() == 0 ? 1 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // These numbers match the cases in onCreateViewHolder: 0 for the header, 1 for the title,
        // 2 for fee rows.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Holds the header's controls. The picker and button clicks call the ActionListener, which
     * does the actual work.
     */
    public static class HeadViewHolder extends BaseViewHolder {
        @BindView(R.id.btn_calculation)
        AppCompatButton btnCalculation;
        @BindView(R.id.btn_clear)
        AppCompatButton btnClear;
        @BindView(R.id.btn_judiciarysed_type)
        RelativeLayout btnJudiciarySendType;
        @BindView(R.id.btn_judiciary_type)
        RelativeLayout btnJudicaiaryType;
        @BindView(R.id.tv_judiciary_type)
        TextView tvJudiciaryType;
        @BindView(R.id.tv_judiciarysed_type)
        TextView tvJudiciarysedType;

        /**
         * The listener is null until setListener runs. onBindViewHolder sets it during each bind,
         * before any click can arrive.
         */
        private ActionListener listener;

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each call replaces the four click listeners, so repeated binds of a recycled header do
         * not stack handlers.
         */
        public void bindListeners() {
            btnJudicaiaryType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onJudiciaryTypeClick(tvJudiciaryType);
                }
            });
            btnJudiciarySendType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSendTypeClick(tvJudiciarysedType);
                }
            });
            btnCalculation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCalculateClick();
                }
            });
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClearClick();
                }
            });
        }

        public void setListener(ActionListener listener) {
            this.listener = listener;
        }

        /**
         * The picker callbacks receive the label TextView, so the implementer can write the chosen
         * type into it.
         */
        public interface ActionListener {
            void onJudiciaryTypeClick(TextView textView);

            void onSendTypeClick(TextView textView);

            void onCalculateClick();

            void onClearClick();
        }
    }

    public static class ListViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_fee)
        TextView tvFee;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ListViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item leaves the recycled row showing whatever it held before. Name and unit price
         * are used without a null check.
         */
        public void bindData(JudicaiaryBean.JudicaiaryData data) {
            if (data != null) {
                // The texts arrive with URL-encoded slashes
                tvTitle.setText(data.getName().replaceAll("%2F", "/"));
                tvFee.setText(data.getUnitprice().replaceAll("%2F", "/"));
                // The description may be absent, and an empty text keeps a recycled row from
                // showing an old description.
                if (data.getDesc() == null)
                    tvDesc.setText("");
                else
                    tvDesc.setText(data.getDesc().replaceAll("%2F", "/"));
            }
        }
    }
}
