/*
 * Profile editing screen. initViews shows a loading indicator and asks the presenter for the sex
 * options. onUserInfoSaved receives the user record with that options dictionary, fills the form
 * and hides the indicator. The toolbar's right text validates the nickname and phone and passes
 * the fields to saveUserInfo; onLoaded then shows a success message and onFail an error. The other
 * rows open a date picker, a three-item sex list built from the stored dictionary, and
 * UserDesActivity, whose returned text is handled in onActivityResult.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.UserInfoBean;
import com.brimebex.seller.model.datadictionary.UserSexBean;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

import java.util.HashMap;

public class UserInfoActivity extends BaseActivity implements UserInfoView {
    @BindView(R.id.edt_userinfo_nickname)
    EditText edtUserinfoNickname;
    @BindView(R.id.edt_userinfo_tel)
    EditText edtUserinfoTel;
    @BindView(R.id.edt_userinfo_qq)
    EditText edtUserinfoQq;
    @BindView(R.id.edt_userinfo_wx)
    EditText edtUserinfoWx;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_userinfo_bday)
    TextView tvUserinfoBday;
    @BindView(R.id.tv_userinfo_sex)
    TextView tvUserinfoSex;
    @BindView(R.id.tv_userinfo_des)
    TextView tvUserinfoDes;
    @BindView(R.id.rly_userinfo_sex)
    RelativeLayout rlyUserinfoSex;
    @BindView(R.id.rly_userinfo_bday)
    RelativeLayout rlyUserinfoBday;
    @BindView(R.id.rly_userinfo_des)
    RelativeLayout rlyUserinfoDes;

    /**
     * Value code of the chosen sex option, sent as "sex". It stays empty until a loaded record or
     * a picker choice matches an option, and while empty the field is left out of the save
     * request.
     */
    private String sexValue = "";
    private String birthdayText;
    /**
     * Parts of the last date picked on this screen. birthYear stays null until a date is picked,
     * which means the picker opens with no preselection.
     */
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    /**
     * Request code for the description screen. onActivityResult does not compare against it, so
     * any OK result that carries data is read as a description.
     */
    private final int requestCode = 1001;
    /**
     * Options dictionary from onUserInfoSaved. It is null until then, and while null the sex row
     * does nothing.
     */
    private UserSexBean userSexBean;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean object) {
        onSaveSuccess((BaseCommonBean) object);
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("个人资料");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
        // The indicator stays up until onUserInfoSaved or showError hides it.
        showLoading();
        ((UserInfoPresenter) presenter).loadSexOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


    @Override
    public void onUserInfoSaved(UserInfoBean bean, UserSexBean userSexBean) {
        this.userSexBean = userSexBean;
        tvUserinfoBday.setText(bean.getBirthday());
        tvUserinfoDes.setText(bean.getIntroduction());
        // Each of the three checks compares the record's sex, as a string, with one option's
        // value. For example, if getSex() gave 1 and the MAN value were "1", only the MAN check
        // matches, so the label shows MAN's name and sexValue becomes "1". If nothing matches, the
        // label and sexValue keep their previous contents.
        if (userSexBean.getMARKET_SEX().getFEMALE().getValue().equals(String.valueOf(bean.getSex()))) {
            tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getFEMALE().getName());
            sexValue = userSexBean.getMARKET_SEX().getFEMALE().getValue();
        }
        if (userSexBean.getMARKET_SEX().getMAN().getValue().equals(String.valueOf(bean.getSex()))) {
            tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getMAN().getName());
            sexValue = userSexBean.getMARKET_SEX().getMAN().getValue();
        }
        if (userSexBean.getMARKET_SEX().getSECRECY().getValue().equals(String.valueOf(bean.getSex()))) {
            tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getSECRECY().getName());
            sexValue = userSexBean.getMARKET_SEX().getSECRECY().getValue();
        }
        edtUserinfoNickname.setText(bean.getNickname());
        edtUserinfoQq.setText(bean.getQq());
        edtUserinfoWx.setText(bean.getWechat());
        edtUserinfoTel.setText(bean.getMobile());
        hideLoading();
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // Hides the indicator first, so a failed load does not leave it showing.
        onError3(message);
    }

    public void onSaveSuccess(BaseCommonBean bean) {
        showSuccessMessage("保存成功!");
    }

    @Override
    public void onFail(String msg) {
        onError3(msg);
    }

    @OnClick({R.id.tv_toolbar_right, R.id.rly_userinfo_bday, R.id.rly_userinfo_sex, R.id.rly_userinfo_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                String nickName = edtUserinfoNickname.getText().toString();
                String tel = edtUserinfoTel.getText().toString();
                String qq = edtUserinfoQq.getText().toString();
                String wx = edtUserinfoWx.getText().toString();
                String birthday = tvUserinfoBday.getText().toString();
                String des = tvUserinfoDes.getText().toString();
                // The checks run in order and stop at the first failure: empty nickname, empty
                // phone, then phone format. The nickname is not trimmed, so one made only of
                // spaces passes.
                if (nickName.equals("")) {
                    onError3("昵称不能为空");
                    return;
                }
                if (tel.equals("")) {
                    onError3("手机号码不能为空");
                    return;
                }
                if (!StringValidator.isPhoneNumber(tel)) {
                    onError3("手机号码格式错误!");
                    return;
                }
                showLoading();
                HashMap<String, Object> params = new HashMap<>();
                params.put("nickname", nickName);
                // sex is sent only when an option was matched or picked. An empty birthday, QQ,
                // WeChat or description is still sent as an empty string.
                if (sexValue != null && !sexValue.equals("")) {
                    params.put("sex", sexValue);
                }
                params.put("mobile", tel);
                params.put("birthday", birthday);
                params.put("wechat", wx);
                params.put("qq", qq);
                params.put("introduction", des);
                ((UserInfoPresenter) presenter).saveUserInfo(params);
                break;
            case R.id.rly_userinfo_bday:
                DatePickerDialogFragment dialogFragment = new DatePickerDialogFragment();
                // Preselects only a date picked earlier on this screen. The birthday text shown
                // from the loaded record is not parsed into these fields.
                if (birthYear != null) {
                    dialogFragment.setSelectedDate(birthYear, birthMonth, birthDay);
                }
                dialogFragment.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onDateChosen(String year, String month, String day) {
                        birthYear = year;
                        birthMonth = month;
                        birthDay = day;
                        // Joins the picker's strings with dashes, e.g. "1990", "5", "7" give
                        // "1990-5-7". The save step later reads this text back from the label.
                        birthdayText = year + "-" + month + "-" + day;
                        tvUserinfoBday.setText(birthdayText);
                    }
                });
                dialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
                break;
            case R.id.rly_userinfo_sex:
                // The list items and their values come from the dictionary, so the row is ignored
                // until it has arrived.
                if (userSexBean == null) {
                    return;
                }
                BottomListDialog.newInstance()
                        .addItem(userSexBean.getMARKET_SEX().getMAN().getName())
                        .addItem(userSexBean.getMARKET_SEX().getFEMALE().getName())
                        .addItem(userSexBean.getMARKET_SEX().getSECRECY().getName())
                        .setItemClickListener(new OnFragmentClickListener() {
                            @Override
                            public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                                // which is the tapped item's position, so 0, 1 and 2 follow the
                                // order the items were added: MAN, FEMALE, SECRECY. Any other
                                // value only dismisses the dialog.
                                switch (which) {
                                    case 0:
                                        sexValue = userSexBean.getMARKET_SEX().getMAN().getValue();
                                        tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getMAN().getName());
                                        break;
                                    case 1:
                                        sexValue = userSexBean.getMARKET_SEX().getFEMALE().getValue();
                                        tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getFEMALE().getName());
                                        break;
                                    case 2:
                                        sexValue = userSexBean.getMARKET_SEX().getSECRECY().getValue();
                                        tvUserinfoSex.setText(userSexBean.getMARKET_SEX().getSECRECY().getName());
                                        break;
                                }
                                fragment.dismiss();
                            }
                        })
                        .showDialog(getSupportFragmentManager());
                break;
            case R.id.rly_userinfo_des:
                Bundle bundle = new Bundle();
                // Passes the current description under "intent_info", the key UserDesActivity
                // reads and also uses for its result.
                bundle.putString("intent_info", tvUserinfoDes.getText().toString().trim());
                openActivityForResult(UserDesActivity.class, requestCode, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, which UserDesActivity sets on save. Backing out returns a
        // cancelled result, so the shown description stays as it was.
        if (data != null && resultCode == -1) {
            tvUserinfoDes.setText(data.getStringExtra("intent_info"));
        }
    }
}
