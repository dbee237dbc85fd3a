package com.brimebex.seller.widget.divider;

import android.support.v7.widget.RecyclerView;

/**
 * Description: 分割线
 */

public abstract class Divider extends RecyclerView.ItemDecoration {

}
