package com.brimebex.seller.ui.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;

/**
 * Shows a web page in the app: the url comes in the "intent_url" extra and the toolbar title in
 * "intent_title".
 */
public class WebGradientActivity extends BaseActivity {
    @BindView(R.id.wv_web_gradient)
    WebView wvWebGradient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_gradient;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getIntent().getStringExtra("intent_title"));
        WebSettings webSettings = wvWebGradient.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        wvWebGradient.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this page instead of an external browser.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("intent_url");
        if (url != null) {
            wvWebGradient.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (wvWebGradient.canGoBack()) {
            wvWebGradient.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        wvWebGradient.destroy();
        super.onDestroy();
    }
}
