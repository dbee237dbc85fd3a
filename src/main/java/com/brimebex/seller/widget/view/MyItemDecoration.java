/*
 * Adds spacing to items of a RecyclerView that uses a LinearLayoutManager, using the space_10
 * dimension. In horizontal lists every item gets a left gap and the last item also gets a right
 * gap. In vertical lists every item except the last gets a bottom gap.
 */
package com.brimebex.seller.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimebex.seller.R;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public MyItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int space_10 = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        int space = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // Example with 5 items: position 4 gets both left and right space, so the row ends
            // with the same gap it starts with.
            if (recyclerView.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = space;    //右边距离
            }
            outRect.top = 0;    //上下边距
            outRect.left = space;   //左边距离
            outRect.bottom = 0;
        } else {
            outRect.top = 0;    //上下边距
            outRect.left = 0;   //左边距离
            outRect.bottom = space_10;
            outRect.right = 0;
            // The last row loses its bottom gap, so no space is added below the list.
            if (recyclerView.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = 0;
            }
        }

    }
}
