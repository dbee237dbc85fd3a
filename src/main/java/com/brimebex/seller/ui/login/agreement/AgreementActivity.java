/*
 * Shows the supplier cooperation agreement in a WebView and keeps the user on this screen until
 * they decide. The agree row stays disabled through a 10-second countdown. Once it is enabled, a
 * tap calls submitAgreement, and a successful onLoaded opens SelectBmcActivity and finishes. The
 * toolbar's right-hand text declines by calling logout4, and onLogoutSuccess logs out the signal
 * client and opens LoginActivity. Back presses are ignored and the navigation icon is removed, so
 * agreeing or declining are the only ways out.
 */
package com.brimebex.seller.ui.login.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.util.CountdownHelper;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementView {
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;
    @BindView(R.id.tv_agreement_countdwon)
    TextView tvAgreementCountdwon;
    @BindView(R.id.tv_agreement_nr)
    TextView tvAgreementNr;
    @BindView(R.id.lly_agreement_agree)
    LinearLayout llyAgreementAgree;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    private CountdownHelper countDownTimer;

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initViews() {

        setToolbarTitle("合作协议");
        toolbar.setNavigationIcon(null);
        tvToolbarRight.setText("不同意");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading indicator shown here is hidden again in onLogoutSuccess.
                showLoading();
                presenter.logout4();
            }
        });

        countDownTimer = new CountdownHelper();


        initWebSettings();
        try {
            // Loads the first agreement URL from the startup bean. An empty list or any missing
            // value throws here and is only printed, leaving the page blank while the countdown
            // still runs.
            wvAgreement.loadUrl(SessionStore.getStartUpBean().getSupplierAuthAgreements().get(0).getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        wvAgreement.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked link here and returning true keeps navigation inside this
                // WebView instead of handing it to another app.
                wvAgreement.loadUrl(url);
                return true;
            }
        });
        // Disabled and unclickable until the countdown's onFinish, so the agreement cannot be
        // accepted straight away.
        llyAgreementAgree.setEnabled(false);
        llyAgreementAgree.setClickable(false);
        countDownTimer.countdown(10, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onFinish() {
                tvAgreementCountdwon.setVisibility(View.GONE);
                tvAgreementNr.setText("同意协议并确认入驻");
                tvAgreementNr.setTextColor(getResources().getColor(R.color.white));
                llyAgreementAgree.setEnabled(true);
                llyAgreementAgree.setClickable(true);
                // The finished timer is cancelled here; onDestroy also cancels it, so no later
                // tick touches views after the activity is gone.
                countDownTimer.cancel();

            }

            @Override
            public void onTick(Long l) {
                // Shows the seconds left as 10 minus the tick value; a tick of 3 displays (7s).
                tvAgreementCountdwon.setText("(" + (10 - l) + "s)");
            }
        });
    }

    private void initWebSettings() {
        WebSettings webSettings = wvAgreement.getSettings();

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 调整显示比例
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);


        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //有缓存时优先使用缓存
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        wvAgreement.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.lly_agreement_agree)
    public void onViewClicked() {
        presenter.submitAgreement();
    }

    @Override
    public void onLoaded(BaseCommonBean baseCommonBean) {
        final Bundle bundle = new Bundle();
        // SelectBmcActivity receives intent_mode set to mode_disable_callback. finish then removes
        // this screen, so going back does not return to the agreement.
        bundle.putString("intent_mode", "mode_disable_callback");
        jumpTo(SelectBmcActivity.class, bundle);
        finish();
    }

    @Override
    public void onLogoutSuccess(BaseCommonBean bean) {
        hideLoading();
        TApplication.getInstance().getSignalClient().logout();
        jumpTo(LoginActivity.class);

    }

    @Override
    public void onError(String errorMsg) {
        // Error display is delegated to the base activity's onError3.
        onError3(errorMsg);
    }

    @Override
    public void onFail(String errorMsg) {

    }
}
