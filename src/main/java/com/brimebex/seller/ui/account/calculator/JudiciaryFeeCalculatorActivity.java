/*
 * Loads three lists of fee entries from JSON string-array resources and lets the user narrow them
 * with two pickers: the first chooses one of three categories, the second one entry within it, and
 * calculate pushes that entry's data rows into the list adapter. The adapter's header reports
 * clicks through the ActionListener callbacks and hands over the TextViews this class then
 * updates. levelOneIndex, levelTwoIndex, levelTwoLabels and currentSubBeans are shared across the
 * callbacks. A first-level pick must come before the second-level picker or calculation can
 * proceed. Scrolling hides or shows a separate title row.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.JudicaiaryBean;
import com.brimebex.seller.widget.view.datepicker.BigDataPicker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The adapter is given this activity when it is built, and the header's TextViews arrive as
 * callback arguments that are kept for later updates.
 */
public class JudiciaryFeeCalculatorActivity extends BaseActivity implements JudiciaryFeeAdapter.HeadViewHolder.ActionListener {

    @BindView(R.id.rv_judiciary)
    RecyclerView mRv;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    private LinearLayoutManager layoutManager;
    public JudiciaryFeeAdapter adapter;

    private BigDataPicker levelOnePicker;
    private BigDataPicker levelTwoPicker;
    /**
     * Parsed once in initViews; these three lists back first-level indexes 0, 1 and 2 in
     * updateLevelTwoLabels.
     */
    private ArrayList<JudicaiaryBean> forensicBeans = new ArrayList<>();
    private ArrayList<JudicaiaryBean> physicalBeans = new ArrayList<>();
    private ArrayList<JudicaiaryBean> audioVisualBeans = new ArrayList<>();

    /**
     * Holds the selected category's beans in the same order as levelTwoLabels, so one
     * levelTwoIndex picks both the label and the bean.
     */
    private ArrayList<JudicaiaryBean> currentSubBeans = new ArrayList<>();

    /**
     * Null until the matching header click supplies them; onClearClick checks both before touching
     * them.
     */
    public TextView levelOneView, levelTwoView;

    /**
     * Order must match the switch cases in updateLevelTwoLabels, because the picker returns a
     * position in this list.
     */
    private String[] categoryNames = {"法医类", "物证类", "声像资料类"};
    private ArrayList<String> levelOneLabels = new ArrayList();
    private ArrayList<String> levelTwoLabels = new ArrayList();
    /**
     * -1 means no pick yet; the pickers then open at position 0 and the click handlers stop with a
     * prompt.
     */
    private int levelOneIndex = -1;
    private int levelTwoIndex = -1;
    /**
     * Set only when a first-level pick replaces a different earlier pick, so updateLevelTwoLabels
     * can drop the now stale second-level choice.
     */
    private boolean levelOneChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judiciaryfee;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("司法鉴定费");
        adapter = new JudiciaryFeeAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(adapter);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When the first visible row is position 0 the title row is hidden, and once that
                // row scrolls off it is shown; a null view, as on an empty list, leaves visibility
                // unchanged.
                int position = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(position);
                if (view == null) {
                    return;
                }
                if (position == 0) {
                    lyTitle.setVisibility(View.GONE);
                } else {
                    lyTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        levelOneLabels.addAll(Arrays.asList(categoryNames));
        String[] fayilei = getResources().getStringArray(R.array.fayilei);
        String[] wuzhenglei = getResources().getStringArray(R.array.wuzhenglei);
        String[] shengxiangziliaolei = getResources().getStringArray(R.array.shengxiangziliaolei);
        Gson gson = new Gson();
        // Each array element is one JSON object string parsed into one bean; Gson throws on
        // malformed JSON, which would fail activity start.
        for (String str : fayilei) {
            JudicaiaryBean bean = gson.fromJson(str, new TypeToken<JudicaiaryBean>() {
            }.getType());
            forensicBeans.add(bean);
        }

        for (String str : wuzhenglei) {
            JudicaiaryBean bean = gson.fromJson(str, new TypeToken<JudicaiaryBean>() {
            }.getType());
            physicalBeans.add(bean);
        }

        for (String str : shengxiangziliaolei) {
            JudicaiaryBean bean = gson.fromJson(str, new TypeToken<JudicaiaryBean>() {
            }.getType());
            audioVisualBeans.add(bean);
        }
    }

    @Override
    protected BaseApiRequest getToolbarConfig() {
        return null;
    }

    @Override
    public void onJudiciaryTypeClick(TextView levelOneView) {
        this.levelOneView = levelOneView;
        showLevelOnePicker();
    }

    @Override
    public void onSendTypeClick(TextView levelTwoView) {
        this.levelTwoView = levelTwoView;
        // levelTwoLabels stays empty until a first-level pick fills it, so the second picker is
        // not shown before then.
        if (levelOneIndex == -1) {
            onError3("请选择鉴定类别");
            return;
        }
        showLevelTwoPicker();
    }

    @Override
    public void onCalculateClick() {
        if (levelOneIndex == -1) {
            onError3("请选择鉴定类别");
            return;
        }
        if (levelTwoIndex == -1) {
            onError3("请选择二级分类");
            return;
        }
        if (levelTwoIndex != -1) {
            ArrayList<JudicaiaryBean.JudicaiaryData> judicaiaryDatas = new ArrayList<>();
            // Copies the chosen bean's data into a fresh list before handing it to the adapter;
            // the index is valid here because labels and beans are filled together.
            JudicaiaryBean judicaiaryBean = currentSubBeans.get(levelTwoIndex);
            judicaiaryDatas.addAll(judicaiaryBean.data);
            adapter.setItems(judicaiaryDatas);
        }
    }

    @Override
    public void onClearClick() {
        // Indexes and placeholders are reset only once both header views are known, but the
        // adapter is emptied in every case.
        if (levelOneView != null && levelTwoView != null) {
            levelOneIndex = -1;
            levelTwoIndex = -1;
            levelOneView.setText("请选择鉴定类别");
            levelOneView.setTextColor(getResources().getColor(R.color.text_color_999999));
            levelTwoView.setText("请选择二级分类");
            levelTwoView.setTextColor(getResources().getColor(R.color.text_color_999999));
        }

        ArrayList<JudicaiaryBean.JudicaiaryData> judicaiaryDatas = new ArrayList<>();
        adapter.setItems(judicaiaryDatas);
    }

    /**
     * Rebuilds levelTwoLabels and currentSubBeans from the list for levelOneIndex and runs after
     * either picker. For example, switching from category 0 to 1 sets levelOneChanged, so
     * levelTwoIndex returns to -1, its view shows the grey placeholder, the results empty, and the
     * labels refill from physicalBeans. After a second-level pick the flag is false and the same
     * labels are rebuilt unchanged.
     */
    private void updateLevelTwoLabels() {
        if (levelOneIndex != -1) {
            levelTwoLabels.clear();
            currentSubBeans.clear();

            if (levelOneChanged) {
                levelOneChanged = false;
                levelTwoIndex = -1;
                if (levelTwoView != null) {
                    levelTwoView.setText("请选择二级分类");
                    levelTwoView.setTextColor(getResources().getColor(R.color.text_color_999999));
                }
                ArrayList<JudicaiaryBean.JudicaiaryData> judicaiaryDatas = new ArrayList<>();
                adapter.setItems(judicaiaryDatas);
            }
            switch (levelOneIndex) {
                case 0:
                    for (int i = 0; i < forensicBeans.size(); i++) {
                        levelTwoLabels.add(forensicBeans.get(i).name);
                    }
                    currentSubBeans.addAll(forensicBeans);
                    break;
                case 1:
                    for (int i = 0; i < physicalBeans.size(); i++) {
                        levelTwoLabels.add(physicalBeans.get(i).name);
                    }
                    currentSubBeans.addAll(physicalBeans);
                    break;
                case 2:
                    for (int i = 0; i < audioVisualBeans.size(); i++) {
                        levelTwoLabels.add(audioVisualBeans.get(i).name);
                    }
                    currentSubBeans.addAll(audioVisualBeans);
                    break;
            }
        }
    }

    //弹出一级分类选择
    private void showLevelOnePicker() {
        // The picker opens at the current pick, or at 0 when there is none.
        if (levelOneIndex == -1) {
            new BigDataPicker();
            levelOnePicker = BigDataPicker.create(levelOneLabels, 0);
        } else {
            new BigDataPicker();
            levelOnePicker = BigDataPicker.create(levelOneLabels, levelOneIndex);
        }
        levelOnePicker.show(getFragmentManager(), "typeDialog");
        levelOnePicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int index) {
                // A first pick from -1 is not a change; only a different index after an earlier
                // pick sets the flag.
                if (levelOneIndex != -1) {
                    if (levelOneIndex != index) {
                        levelOneChanged = true;
                    }
                }
                levelOneIndex = index;
                // levelOneView was stored by onJudiciaryTypeClick, the only caller of this picker.
                levelOneView.setText(levelOneLabels.get(index));
                levelOneView.setTextColor(getResources().getColor(R.color.text_color_333333));
                updateLevelTwoLabels();
            }
        });
    }

    //弹出二级分类选择
    private void showLevelTwoPicker() {
        if (levelTwoIndex == -1) {
            new BigDataPicker();
            levelTwoPicker = BigDataPicker.create(levelTwoLabels, 0);
        } else {
            new BigDataPicker();
            levelTwoPicker = BigDataPicker.create(levelTwoLabels, levelTwoIndex);
        }
        levelTwoPicker.show(getFragmentManager(), "sendDialog");
        levelTwoPicker.setOnPickedListener(new BigDataPicker.OnPickedListener() {
            @Override
            public void onPicked(int index) {
                // Stores the position in levelTwoLabels, which also indexes currentSubBeans for
                // onCalculateClick.
                levelTwoIndex = index;
                levelTwoView.setText(levelTwoLabels.get(index));
                levelTwoView.setTextColor(getResources().getColor(R.color.text_color_333333));
                updateLevelTwoLabels();
            }
        });
    }
}
