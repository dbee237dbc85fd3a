/*
 * Shows one to-do case as a vertical list of up to five rows, each with its own view holder type,
 * all reading the single OnlineCaseBacklogBean given to setBacklog. getItemCount rebuilds a
 * position-to-type map from the bean each time it runs, and getItemViewType reads that map. Which
 * rows exist therefore changes only when the bean changes and notifyDataSetChanged runs. Binding
 * hands the same bean to every holder, and the fee inputs in the to-do row write edits straight
 * back into it. The context doubles as the click listener and must be an
 * OnlineCaseBacklogActivity.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseViewHolder;
import com.brimebex.seller.model.OnlineCaseBacklogBean;
import com.brimebex.seller.ui.adapter.OrderAttachmentListAdapter;
import com.brimebex.seller.util.DecimalDigitsFilter;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;

/*
 * 描述：待办件详情页，待办件详情页面适配器
 */
public class OnlineCaseBacklogAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and, in bindItemViewHolder, cast to OnlineCaseBacklogActivity to serve
     * as the listener, so it must be that activity.
     */
    private Context context;
    /**
     * The one bean shared by all rows; while it is null the list has no rows.
     */
    private OnlineCaseBacklogBean backlog;
    /**
     * Maps each adapter position to a view type from 0 to 4; written only by getItemCount and read
     * by getItemViewType.
     */
    private HashMap<Integer, Integer> itemTypes = new HashMap<>();

    public OnlineCaseBacklogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the bean and redraws every row, which makes getItemCount recompute the row set.
     */
    public void setBacklog(OnlineCaseBacklogBean backlog) {
        this.backlog = backlog;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by createItemViewHolder extends the project's BaseViewHolder, so this
        // cast holds for all five types.
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Types are 0 status, 1 contacts, 2 attachments, 3 case information and 4 to-do.
        // getItemCount only ever stores these five, so the default branch is not reached.
        switch (viewType) {
            case 0:
                holder = new CaseBacklogStatusViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_backlog_status, parent, false));
                break;
            case 1:
                holder = new CaseBacklogContactViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_backlog_contact, parent, false));
                break;
            case 2:
                // Only this holder takes the context, because it is a static nested class and
                // needs the context for its layout manager and divider.
                holder = new CaseBacklogAttachViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_backlog_attach, parent, false),context);
                break;
            case 3:
                holder = new CaseBacklogCaseInfoViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_backlog_case, parent, false));
                break;
            case 4:
                holder = new CaseBacklogTodoViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item_backlog_todo, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    public void bindItemViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof CaseBacklogStatusViewHolder) {
            ((CaseBacklogStatusViewHolder) holder).bind(backlog);
        } else if (holder instanceof CaseBacklogContactViewHolder) {
            ((CaseBacklogContactViewHolder) holder).bind(backlog);
        } else if (holder instanceof CaseBacklogAttachViewHolder) {
            CaseBacklogAttachViewHolder vh = (CaseBacklogAttachViewHolder) holder;
            vh.bind(backlog);
            // The listener is read only when a click happens, so setting it after bind still takes
            // effect.
            vh.setListener((OnlineCaseBacklogActivity) context);
        } else if (holder instanceof CaseBacklogCaseInfoViewHolder) {
            CaseBacklogCaseInfoViewHolder vh = (CaseBacklogCaseInfoViewHolder) holder;
            vh.bind(backlog);
            vh.setListener((OnlineCaseBacklogActivity) context);
        } else if (holder instanceof CaseBacklogTodoViewHolder) {
            CaseBacklogTodoViewHolder vh = (CaseBacklogTodoViewHolder) holder;
            vh.bind(backlog);
            vh.setListener((OnlineCaseBacklogActivity) context);
        }
    }

    @Override
    public int getItemCount() {
        // The map is rebuilt on every call, and each included row takes the next index, so
        // positions stay contiguous. Example: status 0, a result other than refused, contacts
        // present, no attachments and a cause name give {0:4, 1:1, 2:3} and a count of 3.
        itemTypes.clear();
        if (backlog != null) {
            int index = 0;
            // The status row exists only for status 1, the same condition the status holder
            // checks.
            if (backlog.getStatus() == 1) {
                itemTypes.put(index, 0);
                index++;
            }
            //拒单时不显示待办
            if (!backlog.getResult().equals("已拒单")) {
                // getResult is dereferenced just above, so the bean must carry a non-null result
                // whenever it is set.
                itemTypes.put(index, 4);
                index++;
            }
            // Contacts only need to be non-null, so an empty list still adds the row; attachments
            // below also need at least one entry.
            if (backlog.getContacts() != null) {
                itemTypes.put(index, 1);
                index++;
            }
            if (backlog.getAttachments() != null && backlog.getAttachments().size() > 0) {
                itemTypes.put(index, 2);
                index++;
            }
            if (backlog.getCaseCauseName() != null) {
                // The last possible row, so the index is not advanced.
                itemTypes.put(index, 3);
            }
        }
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The lookup is valid only for positions below the latest getItemCount result; any other
        // position has no entry, and unboxing it throws.
        return itemTypes.get(position);
    }

    /**
     * Read only for status 1; otherwise the text stays as it is.
     */
    public class CaseBacklogStatusViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public CaseBacklogStatusViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(OnlineCaseBacklogBean backlog) {
            if (backlog != null && backlog.getStatus() == 1) {
                //状态为1时显示结果
                tvStatus.setText(backlog.getResult());
            }
        }
    }

    /**
     * Non-static, so it uses the adapter's context for its list's layout manager.
     */
    public class CaseBacklogContactViewHolder extends BaseViewHolder {
        @BindView(R.id.rv_contact_list)
        RecyclerView rvContactList;

        public CaseBacklogContactViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(OnlineCaseBacklogBean backlog) {
            if (backlog != null) {
                if (backlog.getContacts() != null) {
                    // A new layout manager and adapter are set on each bind, so a reused row shows
                    // only the current bean's contacts.
                    rvContactList.setLayoutManager(new LinearLayoutManager(context));
                    rvContactList.setAdapter(new ContactListAdapter(
                            R.layout.recyclerview_item_backlog_contact_list, backlog.getContacts()));
                }
            }
        }

        /**
         * 联系人适配器
         */
        public class ContactListAdapter extends BaseQuickAdapter<OnlineCaseBacklogBean.contact, com.chad.library.adapter.base.BaseViewHolder> {

            public ContactListAdapter(int layoutResId, @Nullable List<OnlineCaseBacklogBean.contact> data) {
                super(layoutResId, data);
            }

            @Override
            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OnlineCaseBacklogBean.contact item) {
                bindContact(helper, item);
            }

            /**
             * Every field is set on each call except the license group, which is only ever made
             * visible here when the license text is non-empty; nothing in this method hides it.
             */
            protected void bindContact(com.chad.library.adapter.base.BaseViewHolder holder, OnlineCaseBacklogBean.contact item) {
                holder.setText(R.id.tv_identity_name, item.getContactIdentityName());
                holder.setText(R.id.tv_contact_type, item.getContactTypeName());
                holder.setText(R.id.tv_contact_name, item.getContactName());
                holder.setText(R.id.tv_contact_phone, item.getContactMobile());
                if (!TextUtils.isEmpty(item.getLicense())) {
                    holder.setVisible(R.id.gp_contact_id, true);
                    holder.setText(R.id.tv_contact_id, item.getLicense());
                }
                //联系人地址
                holder.setText(R.id.tv_address, item.getAddress());
            }
        }
    }

    /**
     * Static, so the context arrives through the constructor and is kept for the layout manager
     * and divider.
     */
    public static class CaseBacklogAttachViewHolder extends BaseViewHolder {
        @BindView(R.id.rlv_backlog_attacnment)
        RecyclerView rvBacklogAttach;
        private OrderAttachmentListAdapter attachmentAdapter;
        private AttachListener listener;
        private Context context;

        public CaseBacklogAttachViewHolder(View itemView,Context context) {
            super(itemView);
            this.context = context;
        }

        public void bind(OnlineCaseBacklogBean backlog) {
            rvBacklogAttach.setLayoutManager(new LinearLayoutManager(context));
            // attachmentAdapter is null only on this holder's first bind, so the divider is added
            // once; adding it on every bind would stack dividers.
            if (attachmentAdapter == null) {
                rvBacklogAttach.addItemDecoration(new RecycleViewDivider(context));
            }
            // Each bind builds a fresh adapter from the bean's attachments and replaces the
            // previous one; the null test above has already run by then.
            attachmentAdapter = new OrderAttachmentListAdapter(R.layout.recyclerview_item_booking_detail_attachment,
                    backlog.getAttachments());
            rvBacklogAttach.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();

            // A click reports only its position within the attachment list, and the listener is
            // read at click time.
            attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener != null){
                        listener.onAttachmentClick(position);
                    }
                }
            });

        }

        public void setListener(AttachListener listener){
            this.listener = listener;
        }

        /**
         * Implemented by the hosting activity; it receives the index of the tapped attachment.
         */
        public interface AttachListener{
            void onAttachmentClick(int position);
        }
    }

    /**
     * Shows the cause name and price, plus two buttons that pass the request text or the fact text
     * to the listener under a fixed title.
     */
    public static class CaseBacklogCaseInfoViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_cause_name)
        TextView tvCaseCauseName;
        @BindView(R.id.tv_object_price)
        TextView tvObjectPrice;
        @BindView(R.id.tv_case_detail_show_request)
        TextView btnCaseRequest;
        @BindView(R.id.iv_case_detail_show_request)
        ImageView ivCaseShowRequest;
        @BindView(R.id.tv_request)
        TextView tvCaseRequest;
        @BindView(R.id.tv_case_detail_show_fact)
        TextView btnCaseShowFact;
        @BindView(R.id.iv_case_detail_show_fact)
        ImageView ivCaseShowFact;
        @BindView(R.id.tv_case_show_fact)
        TextView tvCaseShowFact;

        public CaseInfoListener listener;

        private boolean requestExpanded = false;
        private boolean factExpanded = false;

        public CaseBacklogCaseInfoViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(OnlineCaseBacklogBean backlog) {
            if (backlog != null) {
                tvCaseCauseName.setText(backlog.getCaseCauseName());
                // The price shows only when it is non-empty and is neither the text "null" nor
                // "0.00". For "1200.50" the view shows ¥1200.50; otherwise the view keeps its
                // current text.
                if(!TextUtils.isEmpty(backlog.getObjectPrice()) && !backlog.getObjectPrice().equals("null")
                        && !backlog.getObjectPrice().equals("0.00")) {
                    tvObjectPrice.setText("¥" + backlog.getObjectPrice());
                }

                //诉讼与请求
                btnCaseRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The handler captures this bind's bean, and each rebind replaces the
                            // handler, so a click reports the bean from the latest bind.
                            listener.onPairClick("诉讼与请求", backlog.getCaseRequest());
                        }
                    }
                });

                btnCaseShowFact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPairClick("事实与理由", backlog.getCaseFact());
                        }
                    }
                });
            }
        }

        public void setListener(CaseInfoListener listener) {
            this.listener = listener;
        }

        public interface CaseInfoListener {
            void onPairClick(String title, String value);
        }
    }

    /**
     * Shows an editable fee range and project picker for status 0, and a read-only fee range and
     * project hint for any other status.
     */
    public static class CaseBacklogTodoViewHolder extends BaseViewHolder {
        @BindView(R.id.ed_aoment_min)
        EditText edAumentMin;
        @BindView(R.id.ed_aoment_max)
        EditText edAumentMax;
        @BindView(R.id.tv_project_value)
        TextView tvProjectValue;
        @BindView(R.id.tv_aument_value)
        TextView tvAumentValue;
        @BindView(R.id.ly_aument_input)
        LinearLayout mlyaumentInput;

        @BindView(R.id.tv_project_noinput)
        TextView mtvProjectNoInput;

        @BindView(R.id.iv_case_project_noinput)
        ImageView mivProjectNoInput;

        private TodoListener listener;

        public CaseBacklogTodoViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final OnlineCaseBacklogBean backlog) {
            if (backlog != null) {
                // Status 0 shows the input container and project value and hides the read-only
                // views; every other status does the reverse. All five visibilities are set on
                // each bind so a reused row never mixes the two layouts.
                if (backlog.getStatus() == 0) {
                    tvAumentValue.setVisibility(View.GONE);
                    mtvProjectNoInput.setVisibility(View.GONE);
                    mivProjectNoInput.setVisibility(View.GONE);
                    mlyaumentInput.setVisibility(View.VISIBLE);
                    tvProjectValue.setVisibility(View.VISIBLE);

                    //报价范围输入框
                    if (!TextUtils.isEmpty(backlog.getHighestFee())) {
                        edAumentMax.setText(backlog.getHighestFee());
                    }
                    // The watcher reads the bean from this tag on every edit, so the tag must
                    // point at the current bean.
                    edAumentMax.setTag(backlog);
                    edAumentMax.setFilters(new InputFilter[]{new DecimalDigitsFilter(1000000.00)});
                    // The same watcher object is reused, so removing it before adding keeps
                    // exactly one copy on the field across rebinds.
                    edAumentMax.removeTextChangedListener(maxFeeWatcher);
                    edAumentMax.addTextChangedListener(maxFeeWatcher);
                    if (!TextUtils.isEmpty(backlog.getMinimumFee())) {
                        edAumentMin.setText(backlog.getMinimumFee());
                    }
                    edAumentMin.setTag(backlog);
                    edAumentMin.setFilters(new InputFilter[]{new DecimalDigitsFilter(1000000.00)});
                    edAumentMin.removeTextChangedListener(minFeeWatcher);
                    edAumentMin.addTextChangedListener(minFeeWatcher);

                    //案件处理方案点击事件
                    if (!TextUtils.isEmpty(backlog.getProject())) {
                        tvProjectValue.setText(backlog.getProject());
                        // A chosen project replaces the placeholder text and switches to the dark
                        // text color from application resources.
                        tvProjectValue.setTextColor(TApplication.getInstance().getResources().getColor(R.color.text_color_333333));
                    }
                    tvProjectValue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // listener is used without a null check; bindItemViewHolder sets it
                            // right after bind, before any tap can happen.
                            listener.onProjectClick();
                        }
                    });
                } else {
                    tvAumentValue.setVisibility(View.VISIBLE);
                    mtvProjectNoInput.setVisibility(View.VISIBLE);
                    mivProjectNoInput.setVisibility(View.VISIBLE);
                    mlyaumentInput.setVisibility(View.GONE);
                    tvProjectValue.setVisibility(View.GONE);

                    // Joins both fees into one range: min "500" and max "2000" show ¥500~¥2000. A
                    // null fee appears as the text null, from string concatenation.
                    tvAumentValue.setText("¥" + backlog.getMinimumFee() + "~¥" + backlog.getHighestFee());

                    mtvProjectNoInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the bean's project under a fixed title to the activity.
                            listener.onPairClick("案件处理方案", backlog.getProject());
                        }
                    });
                }
            }
        }

        public void setListener(TodoListener listener) {
            this.listener = listener;
        }

        /**
         * onProjectClick fires on taps of the editable project value; onPairClick fires on taps of
         * the read-only project hint.
         */
        public interface TodoListener {
            void onProjectClick();
            void onPairClick(String title, String value);
        }

        /**
         *最小报价
         */
        private TextWatcher minFeeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds the bean from the latest bind. The edit is stored trimmed, so " 12
                // " is saved as "12", and the bean always holds the field's current input.
                OnlineCaseBacklogBean backlog = (OnlineCaseBacklogBean) edAumentMin.getTag();
                backlog.setMinimumFee(s.toString().trim());
            }
        };

        /**
         * 最大报价
         */
        private TextWatcher maxFeeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the minimum watcher, but it writes the highest fee into the bean from
                // the max field's tag.
                OnlineCaseBacklogBean backlog = (OnlineCaseBacklogBean) edAumentMax.getTag();
                backlog.setHighestFee(s.toString().trim());
            }
        };

    }
}
