/*
 * Callback receiving the tapped view and its position from GroupSelecorAdapter.
 */
package com.melrenia.zcomponent.listeners;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
}
