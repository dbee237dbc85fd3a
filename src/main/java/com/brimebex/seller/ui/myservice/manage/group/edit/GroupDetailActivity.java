/*
 * Shows one group's detail as a three-row list and opens an editor for the tapped row. Each
 * onResume asks GroupDetailPresenter for the group whose id came in the launching intent.
 * onSuccess stores the result in groupDetail and rebuilds the rows, while onFailure shows the
 * message. The editors are started for a result with groupDetail in a Bundle, and a RESULT_OK
 * return triggers another load by the stored group's id.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.GroupDetailBean;
import com.brimebex.seller.model.GroupDetailListBean;
import com.brimebex.seller.ui.adapter.GroupDetailListAdapter;
import com.brimebex.seller.ui.myservice.manage.group.groupservice.GroupServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组详情界面
 */
public class GroupDetailActivity extends BaseActivity implements GroupDetailView {

    @BindView(R.id.lv_group_detail)
    ListView lvGroupDetail;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * always holds this same list object.
     */
    private List<GroupDetailListBean> items;
    private GroupDetailListAdapter adapter;
    /**
     * Latest loaded detail. The editors receive it, and it supplies the id for reloading after an
     * edit.
     */
    private GroupDetailBean groupDetail;

    private final String infoKey="info";//传到修改分组界面的key
    private final String groupIdKey="groupId";//获取的分组ID的key
    /**
     * All three editors share this code, so onActivityResult cannot tell which one returned; a
     * RESULT_OK from any of them reloads.
     */
    private final int requestCode=1001;//修改分组界面返回的请求码

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected GroupDetailPresenter newPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.title_group_info));

        items = new ArrayList<>();
        adapter = new GroupDetailListAdapter(this, items);
        lvGroupDetail.setAdapter(adapter);
        // Row position picks the screen: 0 is the name, 1 the description, 2 the products. This
        // order must match the rows added in onSuccess. Before the first load completes,
        // groupDetail is still null.
        lvGroupDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // groupDetail is parceled as it stands at the moment of the tap, so an editor sees
                // the data from the last successful load.
                Bundle extras=new Bundle();
                extras.putParcelable(infoKey, groupDetail);
                switch (i){
                    case 0:
                        launchForResult(UpdateGroupNameActivity.class,requestCode,extras);
                        break;
                    case 1:
                        launchForResult(UpdateGroupDesActivity.class,requestCode,extras);
                        break;
                    case 2:
                        launchForResult(GroupServiceActivity.class,requestCode,extras);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on every resume, including the first, so coming back from an editor also
        // refreshes the list.
        if(presenter!=null){
            ((GroupDetailPresenter)presenter).loadGroupDetail(getIntent().getStringExtra(groupIdKey));
        }
    }

    @Override
    public void onSuccess(GroupDetailBean detail) {
        this.groupDetail = detail;
        // Clearing first keeps exactly three rows after each reload instead of appending another
        // set.
        items.clear();

        GroupDetailListBean bean1 = new GroupDetailListBean();
        GroupDetailListBean bean2 = new GroupDetailListBean();
        GroupDetailListBean bean3 = new GroupDetailListBean();

        bean1.setName("分组名称");
        bean1.setContent(detail.getName());
        bean2.setName("分组介绍");
        bean2.setContent(detail.getDetail());
        bean3.setName("所含商品");
        // The product-count row embeds the amount between two fixed texts, so an amount of 5 puts
        // 5 between them.
        bean3.setContent("商品数  " + detail.getProductAmount() + "件");

        items.add(bean1);
        items.add(bean2);
        items.add(bean3);

        // The adapter shares the items list, so notifying it is enough to redraw the new rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this screen's request code together with RESULT_OK reloads here. The reload uses
        // the stored detail's id turned into text: an id of 42 is sent as "42". Android runs this
        // before onResume, whose own load then also runs.
        if(requestCode==this.requestCode&&resultCode==RESULT_OK){
            //刷新分组详情
            ((GroupDetailPresenter) presenter).loadGroupDetail("" + groupDetail.getGroupId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }
}
