/*
 * Hosts three notice tabs, each a MessageListFragment, in a ViewPager linked to a TabLayout, and
 * keeps the screen title matched to the selected tab. initData reads the starting tab from the
 * "intent_page" extra and builds titles and fragments in matching order. setupViewPager then adds
 * the tabs, attaches the adapter and selects the starting page. The activity also implements
 * MessageListView and creates its own presenter, but its callbacks only cast results and pass them
 * on; the lists themselves are loaded by each fragment.
 */
package com.brimebex.seller.ui.main.message.list;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.FragmentAdapter;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.MesssageListBean;
import com.brimebex.seller.util.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements MessageListView {
    @BindView(R.id.tably_msg_list)
    TabLayout mTabLayout;

    @BindView(R.id.vp_msg_list)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    /**
     * Starting tab index, expected to be 0 to 2. A value outside that range makes titles.get throw
     * IndexOutOfBoundsException in initData.
     */
    private int pageIndex = 0;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    @Override
    public void onWarning(String warning) {

    }

    @Override
    public void showMessages(Object update) {
        // Throws ClassCastException if the presenter delivers anything other than a
        // MesssageListBean.
        onMessagesLoaded((MesssageListBean) update);
    }

    public void onMessagesLoaded(MesssageListBean update) {

    }


    @Override
    public void showMoreMessages(Object update) {
        onMoreMessagesLoaded((MesssageListBean) update);
    }

    protected MessageListPresenter newPresenter() {
        return new MessageListPresenter(this);
    }

    public void onMoreMessagesLoaded(MesssageListBean update) {

    }

    @Override
    protected void initData() {
        // Defaults to the first tab when the launching intent carries no extra.
        pageIndex = getIntent().getIntExtra("intent_page", 0);
        List<String> titles = new ArrayList<>();
        titles.add("店铺消息");
        titles.add("系统消息");
        titles.add("维权消息");
        // Set directly because the page listener is attached only after setupViewPager has already
        // selected pageIndex, so that first selection never reaches onPageSelected.
        setTitleText(titles.get(pageIndex));
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment's position matches its title, and the same index becomes the fragment's
        // "intent_page" argument, which picks its notice type.
        fragments.add(MessageListFragment.newInstance(0));
        fragments.add(MessageListFragment.newInstance(1));
        fragments.add(MessageListFragment.newInstance(2));
        setupViewPager(titles, fragments);
        TabLayoutHelper.setTabSpacing(mTabLayout, 24, 24);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is a position in the same three-element list, so the title follows the swiped
                // or tapped page.
                setTitleText(titles.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setupViewPager(List<String> titles, List<Fragment> fragments) {
        // Tabs and adapter work from this copy, so later changes to the caller's titles list do
        // not reach them.
        List<String> newTitles = new ArrayList<>();
        newTitles.addAll(titles);
        //添加tablayout的标题
        for (int i = 0; i < newTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(newTitles.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, newTitles);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side alive; from the middle tab, both neighbours stay loaded.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after the adapter is set, because the pager has no pages to select before that.
        mViewPager.setCurrentItem(pageIndex);
    }
}
