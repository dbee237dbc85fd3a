/*
 * A dialog that hosts any caller-supplied view inside a frame. showView stores the view and adds
 * this fragment through the given manager, or shows it again if it is already added. initViews
 * then puts the view into the frame, and onDismiss takes it back out. setFragmentManager must be
 * called before showView.
 */
package com.brimebex.seller.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;

public class ViewDialog extends BaseDialog {

    @BindView(R.id.fl_root_view)
    FrameLayout flRootView;
    private View contentView;

    public ViewDialog() {
    }

    public static ViewDialog newInstance() {

        Bundle args = new Bundle();

        ViewDialog fragment = new ViewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    protected void initViews(View view) {

        // The frame is cleared first so it never holds more than one content view.
        flRootView.removeAllViews();
        flRootView.addView(contentView);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_view;
    }

    private FragmentManager fragmentManager;

    public ViewDialog setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * The view is stored before the manager check, so even a call that throws replaces the held
     * view. An already added fragment is shown again; otherwise it is added with a fade under the
     * tag "ViewDialog".
     */
    public ViewDialog showView(View view) {

        this.contentView = view;

        if (fragmentManager == null) {
            throw new NullPointerException("please set manager first!");
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (isAdded()) {
            ft.show(this);
        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // add with tag
            ft.add(this, "ViewDialog");
        }
        // Allowing state loss lets this run after the host has saved its state, at the cost of the
        // transaction not surviving a state restore.
        ft.commitAllowingStateLoss();

        return this;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Detaches the view from the frame so the same view can be passed to showView again; a
        // view that still has a parent cannot be added to another one.
        flRootView.removeView(contentView);
    }

}
