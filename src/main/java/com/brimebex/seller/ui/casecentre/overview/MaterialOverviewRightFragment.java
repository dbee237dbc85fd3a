/*
 * Lists one category of case files and opens the tapped file by its name and path. It makes no
 * requests of its own; its owner pushes data in through setFiles.
 */
package com.brimebex.seller.ui.casecentre.overview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.MaterialOverviewDetailBean;
import com.brimebex.seller.ui.casecentre.adapter.MaterialOverviewRightAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialOverviewRightFragment extends BaseFragment {
    @BindView(R.id.rlv_material_overview_right)
    RecyclerView rlv;

    private MaterialOverviewRightAdapter adapter;

    /**
     * Created with the fragment so setFiles can run before the view exists; onInitView then builds
     * the adapter from whatever the list already holds.
     */
    private List<MaterialOverviewDetailBean.FileBean> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_overview_right;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return null;
    }

    @Override
    protected void onInitView(LayoutInflater inflater) {
        super.onInitView(inflater);

        adapter = new MaterialOverviewRightAdapter(files);
        rlv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list_white, (ViewGroup) rlv.getParent());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row in files by the adapter position.
                openFile(files.get(position).getFilename(), files.get(position).getFilePath());
            }
        });
    }

    /**
     * Replaces the contents rather than the list object, since the adapter was constructed with
     * this list; before onInitView the adapter is null and only the list is updated.
     */
    public void setFiles(List<MaterialOverviewDetailBean.FileBean> files) {
        this.files.clear();
        this.files.addAll(files);
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }
}
