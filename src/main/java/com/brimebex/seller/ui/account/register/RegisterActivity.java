/*
 * Registration screen. The user enters an 11-character phone number and a 4-character image code,
 * and the submit button is enabled only while both lengths match. A click validates the input
 * again, shows loading and asks RegisterPresenter to send a registration code. The presenter
 * answers through onLoaded, which opens RegAuthCodeActivity with the phone, the flow id and the
 * sent flag, or through onFail, which reloads the image and clears the code field. The protocol
 * row lists the register agreements from SessionStore's startup data, and tapping an item opens
 * its URL as a web page. The toolbar arrow and the back key both open LoginActivity.
 */
package com.brimebex.seller.ui.account.register;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.ProtocolBean;
import com.brimebex.seller.model.RegisterBean;
import com.brimebex.seller.ui.account.register.authcode.RegAuthCodeActivity;
import com.brimebex.seller.ui.adapter.RegisterProtocolAdapter;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements RegisterView{

    @BindView(R.id.edt_register_account)
    TextInputEditText edtRegisterAccount;
    @BindView(R.id.iv_register_picyzm)
    ImageView ivRegisterYzm;
    @BindView(R.id.lly_register_gologin)
    LinearLayout llyRegisterGologin;
    @BindView(R.id.btn_register_agree)
    AppCompatButton btnRegisterAgree;
    @BindView(R.id.edt_register_pic_yzm)
    TextInputEditText edtRegisterPicYzm;
    @BindView(R.id.rlv_register_protocol)
    RecyclerView rlvRegisterProtocol;

    /**
     * Copy of the startup register agreements. The adapter and the item click handler both index
     * into this same list, so their positions line up.
     */
    private List<ProtocolBean> protocols;
    private RegisterProtocolAdapter protocolAdapter;

    /**
     * The casts of presenter to RegisterPresenter elsewhere in this class rely on this returning a
     * RegisterPresenter, so any override of newPresenter must keep that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Success callback of RegisterPresenter.register, forwarded to onRegisterSuccess.
     */
    @Override
    public void onLoaded(RegisterBean result) {
        onRegisterSuccess(result);
    }

    protected RegisterPresenter newPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        setBackEnabled(true);
        setToolbarTitle("注册");
        // 带入已填手机号
        edtRegisterAccount.setText(getIntent().getStringExtra("tel"));
        Editable etext = edtRegisterAccount.getText();
        // Moves the cursor to the end of the prefilled number, for example after all 11 digits of
        // a number passed in by the code screen.
        Selection.setSelection(etext, etext.length());

        ((RegisterPresenter) presenter).loadCaptcha();
        // 若手机号码输入发生改变，检测是否可注册
        edtRegisterAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Both watchers apply the same rule, so the button state is right whichever field
                // changes last. For example, 11 characters in the phone field and 3 in the code
                // field keep the button disabled until the 4th is typed. Only lengths are checked
                // here; the phone pattern is checked on click.
                if (s.length() == 11 && edtRegisterPicYzm.getText().length() == 4) {
                    btnRegisterAgree.setEnabled(true);
                    btnRegisterAgree.setClickable(true);
                } else {
                    btnRegisterAgree.setEnabled(false);
                    btnRegisterAgree.setClickable(false);
                }
            }
        });
        // 若验证码输入发生改变，检测是否可注册
        edtRegisterPicYzm.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Same rule as the phone watcher, with the roles of the two fields swapped.
                if (s.length() == 4 && edtRegisterAccount.getText().length() == 11) {
                    btnRegisterAgree.setEnabled(true);
                    btnRegisterAgree.setClickable(true);
                } else {
                    btnRegisterAgree.setEnabled(false);
                    btnRegisterAgree.setClickable(false);
                }
            }
        });

        // The toolbar arrow opens LoginActivity through openActivity, the same as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });

        protocols = new ArrayList<>();
        // When the startup data has no agreements, the list stays empty and the protocol row shows
        // nothing.
        if(SessionStore.getStartUpBean().getRegisterAgreements() != null) {
            protocols.addAll(SessionStore.getStartUpBean().getRegisterAgreements());
        }

        // Flex direction 0 is row, so the agreement items are placed side by side.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, 0);
        flexboxLayoutManager.d(1);
        rlvRegisterProtocol.setLayoutManager(flexboxLayoutManager);
        // The adapter is built on the same protocols list that the click handler reads.
        protocolAdapter = new RegisterProtocolAdapter(
                R.layout.recyclerview_item_register_protocol, protocols);
        rlvRegisterProtocol.setAdapter(protocolAdapter);
        protocolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes protocols directly, which holds because the adapter shows
                // exactly this list.
                openWebPage(protocols.get(position).getUrl(), protocols.get(position).getName());
            }
        });
    }

    /**
     * One handler serves the three bound clicks and dispatches on the view id.
     */
    @OnClick({R.id.btn_register_agree, R.id.iv_register_picyzm, R.id.lly_register_gologin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_agree:
                String regPicYzm = edtRegisterPicYzm.getText().toString().trim();
                String regAccount = edtRegisterAccount.getText().toString().trim();
                // Checks run in order and stop at the first failure: length, then phone pattern,
                // then code length. For example, " 12345 " trims to 5 characters and fails at the
                // first check.
                if (regAccount.length() != 11) {
                    showToast("手机输入出错");
                    return;
                }
                if (!StringValidator.isPhoneNumber(regAccount)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Only a wrong code length also requests a new image, so the user retypes against
                // a fresh one.
                if (regPicYzm.length() != 4) {
                    showToast("验证码错误，请重新输入");
                    ((RegisterPresenter) presenter).loadCaptcha();
                    return;
                }
                // Loading is hidden again in onRegisterSuccess or onFail.
                showLoading();
                ((RegisterPresenter) presenter).register(regAccount, regPicYzm);
                break;
            // Tapping the image requests a new one.
            case R.id.iv_register_picyzm:
                ((RegisterPresenter) presenter).loadCaptcha();
                break;
            // Unlike the toolbar arrow and the back key, this link only finishes the screen.
            case R.id.lly_register_gologin:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCaptcha(String url) {
        // Called by RegisterPresenter.loadCaptcha with the full image URL.
        ImageLoader.loadImageWithSignature(this, url, ivRegisterYzm);
    }

    /**
     * Passes the trimmed phone plus flowId and sent from the response under the keys
     * RegAuthCodeActivity reads, then finishes this screen.
     */
    public void onRegisterSuccess(RegisterBean result) {
        hideLoading();
        String tel = edtRegisterAccount.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("tel", tel);
        bundle.putString("flowId", result.getFlowId());
        bundle.putBoolean("sent", result.isSent());
        openActivity(RegAuthCodeActivity.class, bundle);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key opens LoginActivity instead of just closing this
        // screen.
        openActivity(LoginActivity.class);
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg);
        ((RegisterPresenter) presenter).loadCaptcha();
        edtRegisterPicYzm.setText("");
    }
}
