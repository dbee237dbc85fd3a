/*
 * Runs the launch screen: it fades the root layout in, waits out a one-unit countdown, then asks
 * LauncherPresenter for the startup data. The presenter reports back through the LauncherView
 * callbacks, and these decide where to go next. On the first open the intro pages are shown.
 * Otherwise a cached token triggers a supplier check, whose status picks login, service selection
 * or the main page. With no token, the app goes to login only if a startup bean with a uuid is
 * stored; if not, a retry/exit dialog is shown.
 */
package com.brimebex.seller.ui.launcher;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

public class LauncherActivity extends BaseActivity implements LauncherView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @BindView(R.id.rly_launcher_root)
    RelativeLayout rlyLauncherRoot;

    @Override
    protected BaseApiRequest initPresenter() {
        // The casts of presenter to LauncherPresenter further down rely on this returning a
        // LauncherPresenter, which createPresenter's return type enforces even for overrides.
        return createPresenter();
    }

    protected LauncherPresenter createPresenter() {
        return new LauncherPresenter(this);
    }

    @Override
    protected void initView() {

        // Fades from 20% to full opacity over 1200 ms; the fade runs in parallel with the
        // countdown below and does not gate it.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f,1.0f);
        alphaAnimation.setDuration(1200);
        rlyLauncherRoot.startAnimation(alphaAnimation);

        // The startup request is sent only when the countdown finishes; per-tick updates are
        // ignored.
        new CountdownHelper().countdown(1, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onTick(Long tick) {

            }

            @Override
            public void onFinish() {
                ((LauncherPresenter) presenter).requestStartup();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onStartupReady(String message) {
       // The first-open flag is checked before any token, so a fresh install sees the intro pages
       // even if a token exists.
       if(SessionStore.isFirstOpen()){
           openActivity(LauncherPagesActivity.class);
           finish();
       }else{
           // A token counts as cached only when it is both non-null and non-empty; either failing
           // sends the flow to routeByLoginState.
           if(SessionStore.getAuthToken()!=null&&!SessionStore.getAuthToken().equals("")){
               ((LauncherPresenter)presenter).requestSupplierCheck();

           }else{
               //没有缓存的token
               routeByLoginState();
           }

       }
    }

    @Override
    public void showConnectError(String message) {

        // The dialog cannot be cancelled, so the user must either retry, which re-runs the whole
        // startup request, or exit, which finishes this activity.
        AbsDialog dialog =
                AbsDialog.newInstance().enableCancel(false)
                .setMessageText("连接失败,请重试")
                .setLeftButton("重连", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int button) {
                        ((LauncherPresenter) presenter).requestStartup();
                        fragment.dismiss();
                    }
                }).setRightButton("退出软件", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int button) {
                        fragment.dismiss();
                        finish();
                    }
                });

        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showSupplierStatus(CheckSupplierBean bean) {
        Bundle bundle;
        // Routing by status: null goes to login, 1 opens service selection in disable-callback
        // mode, and any other value opens MainActivity on page 0.
        if (bean.getStatus() == null) {
            openActivity(LoginActivity.class);
        } else {
            if (bean.getStatus() == 1) {

                //供应商被禁用
                bundle = new Bundle();
                bundle.putString("intent_mode", "mode_disable_callback");
                openActivityWithBundle(SelectBmcActivity.class, bundle);

            } else {
                //已登陆，跳到首页
                bundle = new Bundle();
                bundle.putInt("intent_page", 0);
                openActivityWithBundle(MainActivity.class, bundle);
            }
        }

        // The launcher finishes in all three branches, so back navigation never returns to the
        // splash.
        finish();
    }

    @Override
    public void onCheckFailed(String message) {
       // A failed supplier check falls back to the same routing as having no cached token.
       routeByLoginState();
    }

    //根据登陆逻辑进行跳转
    private void routeByLoginState(){
        // The presenter stores a startup bean only when its uuid is non-empty, but an earlier
        // stored bean may still be present, so both null and empty uuid are checked here.
        if(SessionStore.getStartUpBean()==null){
           showConnectError("");
        }else{
            if(SessionStore.getStartUpBean().getUuid()==null||SessionStore.getStartUpBean().getUuid().equals("")){
                showConnectError("");
            }else{
                openActivity(LoginActivity.class);
                finish();
            }

        }
    }
}
