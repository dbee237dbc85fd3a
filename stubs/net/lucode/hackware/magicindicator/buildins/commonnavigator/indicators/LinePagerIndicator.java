/*
 * Stand-in for the MagicIndicator library's LinePagerIndicator (not available here): a line along
 * the bottom of the tab strip under the selected title, sliding between titles as the pager
 * scrolls. In MODE_EXACTLY the line has the set width, centred under the title; in any other mode
 * it spans the title's width. With several colours the line fades from one page's to the next.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar along the bottom edge under the current title and slides it, with its colour
 * blended, toward the next title as the scroll offset grows; the bounds and position passed in are
 * kept and used on the next draw.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line of the width given by setLineWidth. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final List<RectF> titles = new ArrayList<>();
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private int[] colors = {0xFFFF6600};
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * density;
        lineHeight = 3 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float width) {
        lineWidth = width;
        invalidate();
    }

    public void setLineHeight(float height) {
        lineHeight = height;
        invalidate();
    }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
            invalidate();
        }
    }

    @Override
    public void onTitleBoundsChanged(List<RectF> titleBounds) {
        titles.clear();
        for (RectF r : titleBounds) {
            titles.add(new RectF(r));
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        int cur = Math.max(0, Math.min(position, titles.size() - 1));
        int next = Math.min(cur + 1, titles.size() - 1);
        float f = next == cur ? 0f : Math.max(0f, Math.min(1f, offset));
        RectF a = titles.get(cur);
        RectF b = titles.get(next);
        float left = lerp(lineLeft(a), lineLeft(b), f);
        float right = lerp(lineRight(a), lineRight(b), f);
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);
        paint.setColor(blend(colors[cur % colors.length], colors[next % colors.length], f));
        canvas.drawRect(line, paint);
    }

    private float lineLeft(RectF title) {
        // In this stub, every mode other than MODE_EXACTLY spans the whole title bounds, whereas
        // the library's MODE_WRAP_CONTENT spans only the title's measured content.
        return mode == MODE_EXACTLY ? title.centerX() - lineWidth / 2f : title.left;
    }

    private float lineRight(RectF title) {
        return mode == MODE_EXACTLY ? title.centerX() + lineWidth / 2f : title.right;
    }

    private static float lerp(float from, float to, float f) {
        return from + (to - from) * f;
    }

    private static int blend(int from, int to, float f) {
        int a = Math.round(lerp((from >>> 24) & 0xFF, (to >>> 24) & 0xFF, f));
        int r = Math.round(lerp((from >> 16) & 0xFF, (to >> 16) & 0xFF, f));
        int g = Math.round(lerp((from >> 8) & 0xFF, (to >> 8) & 0xFF, f));
        int bl = Math.round(lerp(from & 0xFF, to & 0xFF, f));
        return (a << 24) | (r << 16) | (g << 8) | bl;
    }
}
