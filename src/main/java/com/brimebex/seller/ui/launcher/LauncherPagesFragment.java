/*
 * Renders one intro page. newInstance stores the page number in the fragment arguments under
 * "intent_page", and initView reads it back to choose the image and the main and secondary titles.
 * Page 4 also makes the go-to button visible. That button opens login and finishes the hosting
 * activity, which ends the intro flow.
 */
package com.brimebex.seller.ui.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.login.LoginActivity;

public class LauncherPagesFragment extends BaseFragment implements LauncherPagesView {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launcher_pages;
    }
    @BindView(R.id.tv_lauccher_pages_sec_title)
    TextView tvLauccherPagesSecTitle;
    @BindView(R.id.btn_launcher_pages_goto)
    TextView btnLauncherPagesGoto;
    @BindView(R.id.iv_launcher_pages)
    ImageView ivLauncherPages;
    @BindView(R.id.tv_lauccher_pages_main_title)
    TextView tvLauccherPagesMainTitle;

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    /**
     * Expected values are 1 to 4; any other number matches no case in initView, so the layout's
     * own image and texts stay unchanged.
     */
    public static LauncherPagesFragment newInstance(int page) {
        Bundle args = new Bundle();
        LauncherPagesFragment fragment = new LauncherPagesFragment();
        args.putInt("intent_page",page);
        fragment.setArguments(args);
        return fragment;
    }

    protected LauncherPagesPresenter createPresenter() {
        return new LauncherPagesPresenter(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {

        // Requires creation through newInstance, because getArguments() returns null for a
        // fragment whose arguments were never set.
        int pageNum = getArguments().getInt("intent_page");
        switch(pageNum){
            case 1:
                ivLauncherPages.setImageResource(R.mipmap.ico_first);
                tvLauccherPagesMainTitle.setText("海量案源");
                tvLauccherPagesSecTitle.setText("案源不断，自由接单");
                break;
            case 2:
                ivLauncherPages.setImageResource(R.mipmap.ico_second);
                tvLauccherPagesMainTitle.setText("个人品牌");
                tvLauccherPagesSecTitle.setText("网上工作室，个性化服务随时发布");
                break;
            case 3:
                ivLauncherPages.setImageResource(R.mipmap.ico_third);
                tvLauccherPagesMainTitle.setText("轻松运营");
                tvLauccherPagesSecTitle.setText("平台专业团队，提供数据运营");
                break;
            case 4:
                ivLauncherPages.setImageResource(R.mipmap.ico_fourth);
                tvLauccherPagesMainTitle.setText("律师入驻");
                tvLauccherPagesSecTitle.setText("一键注册,轻松入驻");
                // This is the only case that touches the button's visibility, so the other pages
                // keep whatever visibility the layout gives it.
                btnLauncherPagesGoto.setVisibility(View.VISIBLE);
                break;
        }

        // The listener is attached on every page, but it can only be clicked where the button is
        // visible.
        btnLauncherPagesGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
                // Finishing the host activity keeps back navigation from returning to the intro
                // pages after login opens.
                getActivity().finish();
            }
        });

    }


}
