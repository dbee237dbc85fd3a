package com.brimebex.seller.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.brimebex.seller.ui.web.WebGradientActivity;
import com.brimebex.seller.util.FileDownloader;
import com.brimebex.seller.widget.dialog.ToastDialog;
import com.gyf.barlibrary.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: puts the screen's layout under the app's toolbar, binds its views, makes
 * its presenter, then lets the screen set itself up. It also gives screens their toasts, loading
 * dialog, toolbar and navigation.
 */
public abstract class BaseActivity<P extends BaseApiRequest> extends AppCompatActivity {

    /** Extra that carries a screen's toolbar title when the opener gives one. */
    static final String EXTRA_TITLE = "base_title";

    /** The screen's presenter; some screens read it as mPresenter or basePresenter. */
    protected P presenter;
    protected P mPresenter;
    protected P basePresenter;
    /** The toolbar, under both names screens use, and its title. */
    protected Toolbar toolbar;
    protected Toolbar mToolbar;
    protected TextView mTvTitle;
    /** The status-bar styling a screen sets up for itself. */
    protected ImmersionBar immersionBar;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private BroadcastReceiver receiver;

    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.fly_base_content), true);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        toolbar = mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
        toolbar.setNavigationOnClickListener(back);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(back);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        unbinder = ButterKnife.bind(this);
        presenter = mPresenter = basePresenter = (P) createPresenter();
        IntentFilter filter = createFilter();
        if (filter.countActions() > 0) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveBroadcast(context, intent);
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        hideLoading();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /*
     * Screens name their presenter factory in several ways; each name falls through to the next,
     * so the one a screen overrides is the one used. A screen without a presenter overrides none.
     */
    protected BaseApiRequest createPresenter() {
        return initPresenter();
    }

    protected BaseApiRequest initPresenter() {
        return getPresenter();
    }

    protected BaseApiRequest getPresenter() {
        return providePresenter();
    }

    protected BaseApiRequest providePresenter() {
        return onCreatePresenter();
    }

    protected BaseApiRequest onCreatePresenter() {
        return newPresenter();
    }

    protected BaseApiRequest newPresenter() {
        return getToolbarProvider();
    }

    protected BaseApiRequest getToolbarProvider() {
        return getToolbarConfig();
    }

    protected BaseApiRequest getToolbarConfig() {
        return createHeaderConfig();
    }

    protected BaseApiRequest createHeaderConfig() {
        return null;
    }

    /*
     * The local broadcasts a screen listens to: the actions of createFilter (or, under its other
     * name, createReceiverFilter) reach onReceiveBroadcast (or onBroadcastReceived).
     */
    protected IntentFilter createFilter() {
        return createReceiverFilter();
    }

    protected IntentFilter createReceiverFilter() {
        return new IntentFilter();
    }

    protected void onReceiveBroadcast(Context context, Intent intent) {
        onBroadcastReceived(context, intent);
    }

    protected void onBroadcastReceived(Context context, Intent intent) {
    }

    /*
     * Likewise for setting up the views: the names fall through to one another.
     */
    protected void initView() {
        initViews();
    }

    protected void initViews() {
        setup();
    }

    protected void setup() {
        setupTitle();
    }

    protected void setupTitle() {
        setUpViews();
    }

    protected void setUpViews() {
    }

    protected void initData() {
    }

    // Messages: each is a short toast, and ends the loading dialog of the request it answers.

    public void showToast(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onError3(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    public void showErrorToast(String message) {
        showToast(message);
    }

    public void showErrorTip(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showSuccess(String message) {
        showToast(message);
    }

    public void showSuccessMessage(String message) {
        showToast(message);
    }

    public void showSuccessToast(String message) {
        showToast(message);
    }

    public void showSuccessTip(String message) {
        showToast(message);
    }

    public void showToastAndFinish(String message) {
        showToast(message);
        finish();
    }

    public void toastAndFinish(String message) {
        showToastAndFinish(message);
    }

    // The loading dialog.

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    // The toolbar: hidden until a screen gives it a title or shows it.

    public void setToolbarTitle(String title) {
        mTvTitle.setText(title);
        setToolbarVisible(title != null && !title.isEmpty());
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }

    public void setPageTitle(String title) {
        setToolbarTitle(title);
    }

    protected void initToolbar(String title) {
        setToolbarTitle(title);
    }

    /** Shows the toolbar, with the title the opener gave, if any. */
    protected void initToolbar() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            mTvTitle.setText(title);
        }
        setToolbarVisible(true);
    }

    protected void initToolbar(boolean backVisible) {
        initToolbar();
        setBackEnabled(backVisible);
    }

    protected void initTitleBar() {
        initToolbar();
    }

    protected void initBaseView() {
        initToolbar();
    }

    protected void initBaseViews() {
        initToolbar();
    }

    public void setToolbarVisible(boolean visible) {
        findViewById(R.id.toolbar_base).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackEnabled(boolean enabled) {
        toolbar.setNavigationIcon(enabled ? getResources().getDrawable(R.drawable.ic_toolbar_back) : null);
    }

    public void setBackVisible(boolean visible) {
        setBackEnabled(visible);
    }

    public void setShowBack(boolean show) {
        setBackEnabled(show);
    }

    public void showBackButton(boolean show) {
        setBackEnabled(show);
    }

    public void showToolbarBack(boolean show) {
        setBackEnabled(show);
    }

    /** The toolbar's right-hand views, which stay hidden until a screen shows them. */
    public void showToolbarViews(View[] views) {
        showViews(views);
    }

    /** The status bar keeps the system's look here; the screens that ask change nothing more. */
    protected void setStatusBar(boolean dark) {
    }

    protected void setStatusBar(Activity activity, boolean dark) {
        setStatusBar(dark);
    }

    protected void initStatusBar() {
        setStatusBar(false);
    }

    /** Screens that ask for it leave the keyboard open when the screen is touched. */
    protected void setAutoHideKeyboard(boolean autoHide) {
    }

    public void showToastDialog(String message, ToastDialog.ToastTimeoutListener listener) {
        ToastDialog.newInstance(message).showWithCallback(getSupportFragmentManager(), listener);
    }

    public void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    // Navigation: each name opens a screen, with extras and for a result where it says so.

    private Intent intent(Class<?> page, Bundle extras) {
        Intent intent = new Intent(this, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public void openActivity(Class<?> page) {
        openActivity(page, null);
    }

    public void openActivity(Class<?> page, Bundle extras) {
        startActivity(intent(page, extras));
    }

    public void startActivity(Class<?> page) {
        openActivity(page, null);
    }

    public void startActivity(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    /** Opens a screen whose toolbar shows the given title. */
    public void openActivity(Class<?> page, String title, Bundle extras) {
        startActivity(intent(page, extras).putExtra(EXTRA_TITLE, title));
    }

    public void launch(Class<?> page, String title, Bundle extras) {
        openActivity(page, title, extras);
    }

    public void openActivityWithBundle(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void openActivityWithExtras(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void startPageWithBundle(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void launchActivity(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void openPage(Class<?> page) {
        openActivity(page, null);
    }

    public void openPage(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void jumpTo(Class<?> page) {
        openActivity(page, null);
    }

    public void jumpTo(Class<?> page, Bundle extras) {
        openActivity(page, extras);
    }

    public void launch(Class<?> page) {
        openActivity(page, null);
    }

    public void openActivityWithFlags(Class<?> page, int flags) {
        startActivity(intent(page, null).addFlags(flags));
    }

    public void openActivityForResult(Class<?> page, int requestCode) {
        openActivityForResult(page, requestCode, null);
    }

    public void openActivityForResult(Class<?> page, int requestCode, Bundle extras) {
        startActivityForResult(intent(page, extras), requestCode);
    }

    public void launchForResult(Class<?> page, int requestCode) {
        openActivityForResult(page, requestCode, null);
    }

    public void launchForResult(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    public void launchActivityForResult(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    public void openPageForResult(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    public void startForResult(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    public void startPageForResultWithBundle(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    public void startActivityForResult(Class<?> page, int requestCode) {
        openActivityForResult(page, requestCode, null);
    }

    public void startActivityForResult(Class<?> page, int requestCode, Bundle extras) {
        openActivityForResult(page, requestCode, extras);
    }

    // Web pages and files.

    /** Opens a web page in the app's web screen, with the given title. */
    public void openWeb(String url, String title) {
        startActivity(new Intent(this, WebGradientActivity.class).putExtra("intent_url", url).putExtra("intent_title", title));
    }

    public void openWebPage(String url, String title) {
        openWeb(url, title);
    }

    public void openTrackingPage(String url, String title) {
        openWeb(url, title);
    }

    /** Opens a server file in the file viewer. */
    public void previewFile(String fileName, String filePath) {
        startActivity(new Intent(this, FileViewerActivity.class).putExtra("tbsfileName", fileName).putExtra("tbsfileUrl", filePath));
    }

    public void openFile(String fileName, String filePath) {
        previewFile(fileName, filePath);
    }

    public void openAttachment(String fileName, String filePath) {
        previewFile(fileName, filePath);
    }

    public void previewAttachment(String fileName, String filePath) {
        previewFile(fileName, filePath);
    }

    /** Saves a server file on the device and says where it went. */
    public void downloadFile(String fileName, String filePath) {
        showLoading();
        FileDownloader.downloadFile(Http.getOrderApi().loadPdf(filePath), fileName, new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess(String name, String path) {
                hideLoading();
                showToast("已保存到" + path);
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
