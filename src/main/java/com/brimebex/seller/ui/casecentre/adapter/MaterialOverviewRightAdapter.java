/*
 * Renders the right-hand file list of the material overview: file name, upload date and an icon
 * chosen from the file extension. Taps on the whole row are reported through the adapter's
 * child-click listener.
 */
package com.brimebex.seller.ui.casecentre.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimebex.seller.R;
import com.brimebex.seller.model.MaterialOverviewDetailBean;

import java.util.List;

public class MaterialOverviewRightAdapter extends BaseQuickAdapter<MaterialOverviewDetailBean.FileBean, BaseViewHolder> {

    public MaterialOverviewRightAdapter(@Nullable List data) {
        super(R.layout.item_material_overview_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialOverviewDetailBean.FileBean item) {

        fillItem(helper, item);

    }

    protected void fillItem(BaseViewHolder helper, MaterialOverviewDetailBean.FileBean bean) {

        helper.addOnClickListener(R.id.layout_item_material_overview);
        helper.setText(R.id.tv_item_material_overview_right_title, bean.getFilename());
        helper.setText(R.id.tv_item_material_overview_right_date, bean.getUploadDate());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_item_material_overview_right);
        // Lowercased so that, for example, "SCAN.JPG" matches ".jpg"; a null file path would throw
        // here.
        String path = bean.getFilePath().toLowerCase();
        // Checked in order: image extensions, then Word, PowerPoint and Excel; anything else, such
        // as ".pdf", gets the generic icon. Every branch sets a drawable, so a reused row never
        // keeps the previous item's icon.
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_material_png));
        } else if (path.endsWith(".doc") || path.endsWith(".docx")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_material_doc));
        } else if (path.endsWith(".ppt") || path.endsWith(".pptx")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_material_ppt));
        } else if (path.endsWith(".xls") || path.endsWith(".xlsx")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_material_excel));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_material_nor));
        }

    }
}
