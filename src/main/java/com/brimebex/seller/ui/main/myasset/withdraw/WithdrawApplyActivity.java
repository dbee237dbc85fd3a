/*
 * Hosts two withdrawal pages, bank card and Alipay, as tabs in a TabLayout linked to a ViewPager.
 * Each page is a WithdrawFragment built with a type code of 1001 or 1002. initViews reads the
 * starting tab from the "intent_page" extra before setupTabs builds the adapter and selects that
 * tab. The activity creates its own WithdrawPresenter, while the fragments load data and submit
 * through presenters of their own. On destroy it unsubscribes the shared RxBus instance.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.util.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:提现页面（支付宝，银行卡）
 */
public class WithdrawApplyActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.tably_withdraw)
    TabLayout mTabLayout;

    @BindView(R.id.vp_withdraw)
    ViewPager mViewPager;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    /**
     * Overwritten from the intent in initViews, and used only after the adapter exists; it must
     * match the order in which titles and fragments are added.
     */
    private int pageIndex = 0;    //提现页面 0银行卡，1支付宝


    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean object) {
        showSubmitResult((BaseCommonBean)object);
    }

    protected WithdrawPresenter newPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_apply;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("提现申请");
        tvToolbarRight.setText("提现须知");
        tvToolbarRight.setVisibility(View.VISIBLE);

        // Falls back to 0, the bank card tab, when the extra is absent; any other value goes
        // straight to setCurrentItem.
        pageIndex = getIntent().getIntExtra("intent_page",0);
        List<String> titles = new ArrayList<>();
        titles.add("银行卡提现");
        titles.add("支付宝提现");
        List<Fragment> fragments = new ArrayList<>();
        // The type codes decide in WithdrawFragment which account control is shown; this list's
        // order must match the titles list, index by index.
        fragments.add(WithdrawFragment.newInstance(1001));
        fragments.add(WithdrawFragment.newInstance(1002));
        setupTabs(titles, fragments);
    }


    private void setupTabs(List<String> tabTitle, List<Fragment> fragments) {
        final List<String> tagNames = new ArrayList<>();
        // Copies the titles so the tabs and the adapter share a list that the caller's list cannot
        // change.
        tagNames.addAll(tabTitle);
        for(int index = 0; index < tagNames.size(); index++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tagNames.get(index)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tagNames);
        mViewPager.setAdapter(adapter);
        // A limit of 1 keeps the neighbouring page alive, so with two tabs both fragments stay
        // created while the user switches.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setAdapter, because before that the pager has no pages to select.
        mViewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void onDestroy() {
        // Clears the RxBus subscriptions before the superclass tears the activity down.
        RxBus.getInstance().unsubscribe();
        super.onDestroy();
    }

    @Override
    public void showApplyInfo(WithdrawApplyInitBean withdrawApplyInitInfo) {

    }

    public void showSubmitResult(BaseCommonBean baseCommonBean) {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void showError(String error) {

    }


}
