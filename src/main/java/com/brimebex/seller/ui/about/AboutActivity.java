/*
 * About screen that shows the installed app's version name and a customer service hotline. Tapping
 * the hotline requests the CALL_PHONE permission through RxPermissions and either dials the number
 * or shows a toast dialog, depending on whether permission was granted. Its presenter holds only a
 * reference back to the view.
 */
package com.brimebex.seller.ui.about;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.util.DeviceInfo;
import com.brimebex.seller.widget.dialog.ToastDialog;

import io.reactivex.functions.Consumer;

public class AboutActivity extends BaseActivity implements AboutView {


    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;
    @BindView(R.id.tv_about_tel)
    TextView tvAboutTel;

    /**
     * One value serves both the displayed label text and the number passed to the dialer, so
     * changing it here updates both.
     */
    private  String servicePhone="400-123-4567";

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }


    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setTitleText("关于我们");
        tvAboutTel.setText("客服热线 " + servicePhone);
        tvAboutTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each Boolean result emitted for the CALL_PHONE request is passed on to
                // onPermissionResult.
                new RxPermissions(AboutActivity.this)
                        .b(new String[]{Manifest.permission.CALL_PHONE})
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                onPermissionResult(aBoolean);
                            }
                            public void onPermissionResult(Boolean granted) {
                                // Dialing is attempted only when the permission is granted;
                                // otherwise the user sees the without-permission message in a
                                // ToastDialog and no call is made.
                                if (granted) {
                                    DeviceInfo.callPhone(AboutActivity.this, servicePhone);
                                } else {
                                    ToastDialog.newInstance(getString(R.string.toast_without_permission)).show(getSupportFragmentManager());
                                }
                            }
                        });
            }
        });
        // The version text comes from the running package's info at screen setup, so it always
        // matches the installed build.
        tvAboutVersion.setText(DeviceInfo.getPackageInfo(this).versionName);
    }
}
