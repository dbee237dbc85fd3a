/*
 * Shows which groups a product belongs to and lets the user take it out of one. initView starts
 * loadGroups with the intent's code extra. onSuccess puts the default group in its own row and
 * every other group into the tag list. Deleting a tag asks for confirmation, shows loading and
 * calls moveToGroup with the intent's id extra. On success, onLoaded routes to onRemoveSuccess,
 * which hides loading and reloads the groups.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ItemGroupBean;
import com.brimebex.seller.ui.adapter.TagAdapter;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.List;

public class ItemGroupActivity extends BaseActivity implements ItemGroupView {

    @BindView(R.id.tv_item_group_defult)
    TextView tvItemGroupDefult;
    @BindView(R.id.lly_item_group_default)
    LinearLayout llyItemGroupDefault;
    @BindView(R.id.rlv_item_group)
    RecyclerView rlvItemGroup;
    /**
     * Intent extra keys: id feeds moveToGroup and code feeds loadGroups.
     */
    private String productIdKey = "id";
    private String productCodeKey = "code";
    /**
     * Holds only non-default groups and is the same list the adapter was built with, so onSuccess
     * refills it in place instead of replacing it.
     */
    private List<ItemGroupBean> groups;
    private TagAdapter adapter;

    /**
     * Called when loadGroups fails.
     */
    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoaded(BaseCommonBean baseCommonBean) {
        onRemoveSuccess(baseCommonBean);
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newItemGroupPresenter();
    }

    /**
     * A protected factory, so a subclass can supply its own presenter.
     */
    protected ItemGroupPresenter newItemGroupPresenter() {
        return new ItemGroupPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar();
        groups = new ArrayList<>();
        ((ItemGroupPresenter) presenter).loadGroups(getIntent().getStringExtra(productCodeKey));
        adapter = new TagAdapter(R.layout.listview_item_group, groups);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW);
        manager.e(0);
        rlvItemGroup.setLayoutManager(manager);
        rlvItemGroup.setAdapter(adapter);
        adapter.setOnCItemClickListener(new TagAdapter.OnItemDelClickListener() {
            @Override
            public void onItemDelete(final int position) {
                AbsDialog.newInstance()
                        .setMessageText("该服务从【" + groups.get(position).getName() + "】中移除？")
                        .setLeftButton("确认", new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int id) {
                                showLoading();
                                ((ItemGroupPresenter) presenter).moveToGroup(getIntent().getIntExtra(productIdKey, -1),
                                        groups.get(position).getGroupId() + "");
                                fragment.dismiss();
                            }
                        }).setRightButton("取消", null).show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_group;
    }

    @Override
    public void onSuccess(List<ItemGroupBean> data) {
        groups.clear();
        boolean isDef = false;
        for (ItemGroupBean itemgroup : data) {
            // Example: A (default), B and C give groups [B, C] with A in the default row. With two
            // default groups, the row shows the last one.
            if (itemgroup.getIsDefault() == 1) {
                isDef = true;
                llyItemGroupDefault.setVisibility(View.VISIBLE);
                tvItemGroupDefult.setText(itemgroup.getName());
            } else {
                groups.add(itemgroup);
            }
        }
        adapter.notifyDataSetChanged();
        // Hides the row when no group is default, since the loop only ever makes it visible.
        if (isDef) {
            llyItemGroupDefault.setVisibility(View.VISIBLE);
        } else {
            llyItemGroupDefault.setVisibility(View.GONE);
        }
    }

    public void onRemoveSuccess(BaseCommonBean data) {
        hideLoading();
        ((ItemGroupPresenter) presenter).loadGroups(getIntent().getStringExtra(productCodeKey));
    }

    /**
     * Called when moveToGroup fails; the server message is shown as a toast.
     */
    @Override
    public void onFail(String msg) {
        // Hides the loading shown before moveToGroup.
        showToast(msg);
    }
}
