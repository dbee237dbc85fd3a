/*
 * A non-cancelable dialog that shows a version string and a scrollable change log. Each of its
 * three buttons reports a different choice to a listener and passes the dialog itself. Callers
 * must set the version, log and listener before the view is built, because initViews copies the
 * text into the views only once. The view fields are filled by the generated binding class, and
 * button taps reach onViewClicked through it.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;

public class UpdateAlertDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_update_alter_version)
    TextView tvDialogUpdateAlterVersion;

    @BindView(R.id.tv_dialog_update_alter_log)
    TextView tvDialogUpdateAlterLog;

    private String version;
    private String log;
    private UpdateAlertListener listener;

    public UpdateAlertDialog setVersion(String version) {
        this.version = version;
        return this;
    }

    public UpdateAlertDialog setLog(String log) {
        this.log = log;
        return this;
    }

    public UpdateAlertDialog setListener(UpdateAlertListener listener) {
        this.listener = listener;
        return this;
    }

    public static UpdateAlertDialog newInstance(){
        Bundle args = new Bundle();
        UpdateAlertDialog fragment = new UpdateAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty strings, so a dialog shown without setVersion or setLog displays blank text instead of
     * receiving null.
     */
    public UpdateAlertDialog() {
        version = "";
        log = "";
    }

    @Override
    protected void initViews(View view) {

        // Neither the back key nor an outside tap closes it, so the dialog goes away only through
        // what the listener does with the dialog it is passed.
        setCancelable(false);

        tvDialogUpdateAlterLog.setText(log);
        tvDialogUpdateAlterVersion.setText(version);
        // Lets a long log scroll inside its text view instead of being cut off.
        tvDialogUpdateAlterLog.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @OnClick({R.id.tvbtn_dialog_update_alert_update, R.id.tvbtn_dialog_update_alter_no_alter_again, R.id.tvbtn_dialog_update_alter_next_time})
    public void onViewClicked(View view) {
        // No branch dismisses the dialog; each one passes this so the listener decides whether to
        // close it. The listener must be set before any button is tapped.
        switch (view.getId()) {
            case R.id.tvbtn_dialog_update_alert_update:
                listener.onUpdate(this);
                break;
            case R.id.tvbtn_dialog_update_alter_no_alter_again:
                listener.onNoAlterAgain(this);
                break;
            case R.id.tvbtn_dialog_update_alter_next_time:
                listener.onNextTime(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_alert;
    }

    public interface UpdateAlertListener {

        void onUpdate(UpdateAlertDialog dialog);
        void onNoAlterAgain(UpdateAlertDialog dialog);
        void onNextTime(UpdateAlertDialog dialog);

    }

}
