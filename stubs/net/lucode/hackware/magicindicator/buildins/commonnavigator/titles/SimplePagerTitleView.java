/*
 * Stand-in for the MagicIndicator library's SimplePagerTitleView (not available here): a centred,
 * single-line text title that shows the normal colour and switches to the selected colour while
 * its page is the current one. Text, size, padding and click listener are the TextView's own.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF000000;
    private boolean selectedNow;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setTextColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (!selectedNow) {
            setTextColor(color);
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        if (selectedNow) {
            setTextColor(color);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selectedNow = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selectedNow = false;
        setTextColor(normalColor);
    }
}
