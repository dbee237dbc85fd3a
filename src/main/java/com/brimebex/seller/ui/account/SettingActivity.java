/*
 * Settings screen for the seller account: a three-row menu that opens shop, personal profile and
 * account management screens, plus rows for addresses and About, and an avatar that can be
 * replaced. On every resume it asks SettingPresenter for the settings, then shows the supplier
 * name on the first row and loads the portrait image. Replacing the avatar runs as a chain: pick
 * one image, crop it with UCrop, resolve the cropped Uri to a file path in onActivityResult,
 * upload it, send the first upload result as "portrait" to updatePortrait, and reload the settings
 * once the server confirms. The presenter field is cast to SettingPresenter throughout, so it must
 * be the instance createPresenter builds.
 */
package com.brimebex.seller.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SettingBean;
import com.brimebex.seller.model.SettingBodyMenuBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.ui.about.AboutActivity;
import com.brimebex.seller.ui.account.addrs.AddrsListActivity;
import com.brimebex.seller.ui.account.manage.AccountManageActivity;
import com.brimebex.seller.ui.account.setting.shopdesign.ShopDesignActivity;
import com.brimebex.seller.ui.account.setting.userinfo.UserInfoActivity;
import com.brimebex.seller.ui.adapter.SettingBodyMenuAdapter;
import com.brimebex.seller.util.FilePathResolver;
import com.brimebex.seller.util.ImageCropper;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;
import com.melrenia.zcomponent.widget.WrapHeightListView;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingActivity extends BaseActivity implements SettingView{
    @BindView(R.id.lv_setting_body)
    WrapHeightListView lvSettingBody;
    @BindView(R.id.civ_setting_userlogo)
    ImageView civSettingUserlogo;

    private SettingBodyMenuAdapter adapter;
    /**
     * Row order here is fixed by initMenuItems and is relied on both by the click switch and by
     * onSuccess, which writes into index 0.
     */
    private List<SettingBodyMenuBean> menuItems;

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        initMenuItems();
        adapter = new SettingBodyMenuAdapter(this, menuItems);
        lvSettingBody.setAdapter(adapter);
        lvSettingBody.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to rows in insertion order: 0 is shop info, 1 is the personal
                // profile, 2 is account management; any other position does nothing.
                switch (position) {
                    case 0:
                        openActivity(ShopDesignActivity.class);

                        break;
                    case 1:
                        openActivity(UserInfoActivity.class);

                        break;
                    case 2:
                        openActivity(AccountManageActivity.class);

                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than once in initView means edits made in the screens
        // opened from here show up when the user comes back.
        if (presenter != null)
            ((SettingPresenter) presenter).loadSettings();

    }

    private void initMenuItems() {
        menuItems = new ArrayList<>();
        SettingBodyMenuBean setting;

        setting = new SettingBodyMenuBean();
        setting.setDetail("");
        setting.setPic(R.mipmap.ico_set_store);
        setting.setTitle("店铺信息");
        menuItems.add(setting);

        setting = new SettingBodyMenuBean();
        setting.setDetail("");
        setting.setPic(R.mipmap.ico_set_personal);
        setting.setTitle("个人资料");
        menuItems.add(setting);

        setting = new SettingBodyMenuBean();
        setting.setDetail("");
        setting.setPic(R.mipmap.ico_set_control);
        setting.setTitle("账号管理");
        menuItems.add(setting);
    }

    /**
     * The logo row and the logo image share one branch, so a tap on either starts the same avatar
     * pick.
     */
    @OnClick({R.id.civ_setting_userlogo, R.id.rly_setting_userlogo, R.id.rly_setting_useraddrs, R.id.jly_setting_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_setting_userlogo:
            case R.id.civ_setting_userlogo:
                pickAvatar();
                break;
            case R.id.rly_setting_useraddrs:
                openActivity(AddrsListActivity.class);
                break;

            case R.id.jly_setting_about:
                openActivity(AboutActivity.class);

                break;

        }
    }

    private void pickAvatar() {
        // The count is capped at 1, and whichever callback fires crops only one path.
        ImagePicker.getInstance()
                .setMaxCount(1)
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String path) {
                        ImageCropper.startCrop(SettingActivity.this, path);
                    }

                    @Override
                    public void onPickedList(List<String> paths) {
                        // Only the first path is used, so a list with several paths is cut down to
                        // one, and an empty list would throw.
                        ImageCropper.startCrop(SettingActivity.this, paths.get(0));
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * Takes the list form because requestList uploads a list; the caller always passes exactly one
     * cropped file.
     */
    private void uploadAvatar(List<String> path) {
        showLoading();
        ((SettingPresenter) presenter).requestList(path, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UpLoadResultBean> result) {
                HashMap<String, Object> postMap = new HashMap<String, Object>();
                // The whole first UpLoadResultBean is sent under the "portrait" key; any further
                // results are ignored.
                postMap.put("portrait", result.get(0));
                ((SettingPresenter) SettingActivity.this.presenter).updatePortrait(postMap);
            }

            @Override
            public void onError(String error) {
                SettingActivity.this.showToast("上传图片失败,请重试");
            }
        });
    }

    /**
     * Called by the presenter after loadSettings; the supplier name replaces the first row's
     * detail text and the adapter is told to redraw.
     */
    public void onSuccess(SettingBean data) {
        menuItems.get(0).setDetail(data.getSupplierName());
        adapter.notifyDataSetChanged();

        // A null portrait leaves the current image in place instead of clearing it.
        if (data.getPortrait() != null) {
            ImageLoader.getInstance();
            ImageLoader.loadImageWithTransform(this, data.getPortrait().getFilePath(), civSettingUserlogo);
        }
    }

    @Override
    public void onFailure(String message) {
        showToast(message);
    }

    /**
     * Reloading right after a successful save is what makes the new portrait appear, because
     * onSuccess loads the image from the refreshed settings.
     */
    public void onSaveSuccess(BaseCommonBean result) {
        hideLoading();
        ((SettingPresenter) presenter).loadSettings();
    }

    @Override
    public void onFail(String message) {
        showToast(message);
    }

    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only a successful crop result goes on to upload.
        if (resultCode == -1 && requestCode == UCrop.REQUEST_CROP) {
            Uri uri = UCrop.getOutput(data);
            // The cropped Uri is turned into a file path because the uploader takes path strings.
            String filePath = FilePathResolver.getInstance(this).getPath(uri);
            List<String> list = new ArrayList<>();
            list.add(filePath);
            uploadAvatar(list);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            showToast("图片选择出错!");
        }
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        onSaveSuccess((BaseCommonBean) data);

    }

}
