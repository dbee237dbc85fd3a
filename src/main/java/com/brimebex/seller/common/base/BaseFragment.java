package com.brimebex.seller.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every page fragment's base: inflates the page's layout, binds its views, makes its presenter,
 * then lets the page set itself up. Messages and loading go through the hosting screen.
 */
public abstract class BaseFragment<P> extends Fragment {

    /** The page's presenter; some pages read it as mPresenter. */
    protected P presenter;
    protected P mPresenter;
    /** The hosting screen, under both names pages use. */
    protected Context context;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = mPresenter = (P) createPresenter();
        initView(inflater);
        initData(inflater);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter instanceof BaseApiRequest) {
            ((BaseApiRequest) presenter).dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /*
     * Pages name their presenter factory and their set-up in several ways; each name falls
     * through to the next, so the one a page overrides is the one used.
     */
    protected BaseApiRequest createPresenter() {
        return initPresenter();
    }

    protected BaseApiRequest initPresenter() {
        return buildPresenter();
    }

    protected BaseApiRequest buildPresenter() {
        return getToolbarConfig();
    }

    protected BaseApiRequest getToolbarConfig() {
        return null;
    }

    protected void initView(LayoutInflater inflater) {
        initViews(inflater);
    }

    protected void initViews(LayoutInflater inflater) {
        onInitView(inflater);
    }

    protected void onInitView(LayoutInflater inflater) {
    }

    protected void initData(LayoutInflater inflater) {
    }

    private BaseActivity<?> host() {
        return (BaseActivity<?>) getActivity();
    }

    public void showToast(String message) {
        host().showToast(message);
    }

    public void onError3(String message) {
        host().onError3(message);
    }

    public void openFile(String fileName, String filePath) {
        host().previewFile(fileName, filePath);
    }

    public void showMessage(String message) {
        host().showMessage(message);
    }

    public void showSuccess(String message) {
        host().showSuccess(message);
    }

    public void showLoading() {
        host().showLoading();
    }

    public void hideLoading() {
        host().hideLoading();
    }

    public void openActivity(Class<?> page) {
        host().openActivity(page);
    }

    public void openActivity(Class<?> page, Bundle extras) {
        host().openActivity(page, extras);
    }

    public void openActivity(Class<?> page, String title, Bundle extras) {
        host().openActivity(page, title, extras);
    }

    public void startActivity(Class<?> page) {
        host().openActivity(page);
    }

    public void startActivity(Class<?> page, Bundle extras) {
        host().openActivity(page, extras);
    }

    /** Started from this page, so the answer comes back to its onActivityResult. */
    public void openActivityForResult(Class<?> page, int requestCode, Bundle extras) {
        Intent intent = new Intent(getActivity(), page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startPageForResultWithBundle(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }
}
