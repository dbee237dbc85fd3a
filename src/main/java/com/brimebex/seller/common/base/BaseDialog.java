package com.brimebex.seller.common.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every dialog's base: inflates the dialog's layout, binds its views, then lets it set them up.
 */
public abstract class BaseDialog extends DialogFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /* Dialogs name their set-up in two ways; the first falls through to the second. */
    protected void initViews(View view) {
        setupViews(view);
    }

    protected void setupViews(View view) {
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /* Callers show a dialog under these names too; each goes through showDialog. */
    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    public void show2(FragmentManager manager) {
        showDialog(manager);
    }

    public void show3(FragmentManager manager) {
        showDialog(manager);
    }
}
