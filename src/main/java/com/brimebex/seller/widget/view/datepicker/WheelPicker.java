/*
 * A wheel whose state is held in scrollOffset, with currentPosition as the last settled item. A
 * finger drag changes scrollOffset directly. Flings, taps and snaps run on the Scroller instead,
 * and computeScroll copies the Scroller's value into scrollOffset on each frame. When a Scroller
 * run ends, snap rounds to the nearest whole item; once the offset lies exactly on an item,
 * settleAt updates currentPosition and notifies the listener. onDraw works out every item's place,
 * size and colour from scrollOffset and itemHeight alone.
 */
package com.brimebex.seller.widget.view.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical scroll wheel that shows a few items at a time and selects the one resting in the
 * middle band (the curtain). It can be dragged, flung or tapped; after every move it settles on a
 * whole item, and the listener hears of each settled position that differs from the last one.
 * <p>
 * Items show as String.valueOf(item) unless a subclass overrides getItemText.
 */
public class WheelPicker<T> extends View {

    /**
     * The wheel is sized to this many items, and onDraw skips items more than half this count of
     * item heights (2.5) from the middle.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    /**
     * Milliseconds for a snap or a smooth position change.
     */
    private static final int SNAP_DURATION = 250;

    private final List<T> dataList = new ArrayList<>();
    /**
     * The settled, selected position. During a drag or fling it keeps the last settled value
     * until getCurrentPosition is asked.
     */
    private int currentPosition = 0;
    /**
     * How far the wheel is scrolled: position p sits in the middle when scrollOffset is
     * p * itemHeight.
     */
    private int scrollOffset = 0;

    /**
     * Fixed in the constructor: the font height at the selected size plus 18dp of spacing. For
     * example, 23px of text and 27px of spacing give 50. A settled offset is always a multiple of
     * this value.
     */
    private int itemHeight;
    private float textSize;
    private float selectedTextSize;
    private int textColor = Color.parseColor("#999999");
    private int selectedTextColor = Color.parseColor("#333333");
    private int curtainColor = Color.parseColor("#F5F5F5");
    private int curtainBorderColor = Color.parseColor("#DDDDDD");
    private boolean showCurtainBorder = true;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging = false;

    private OnWheelChangeListener<T> wheelChangeListener;

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        float itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(selectedTextSize);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        itemHeight = (int) (metrics.descent - metrics.ascent + itemSpacing);

        curtainPaint.setStyle(Paint.Style.FILL);
        curtainPaint.setColor(curtainColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // At least one pixel, and one dp on denser screens.
        borderPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        borderPaint.setColor(curtainBorderColor);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        this.wheelChangeListener = listener;
    }

    /**
     * Replaces the items. The selected position is kept, or moved to the last item if the new list
     * is shorter; this move is not reported.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // Stops any running fling or snap, so computeScroll cannot later overwrite the new offset
        // with the old scroll's position.
        scroller.forceFinished(true);
        // Example: position 5 with a new 3-item list becomes 2; an empty list gives 0.
        currentPosition = dataList.isEmpty() ? 0 : Math.min(currentPosition, dataList.size() - 1);
        scrollOffset = currentPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * A wheel still rolling stops first on the item in its band, so this is the item shown.
     */
    public int getCurrentPosition() {
        if (!scroller.isFinished()) {
            // Example: scrollOffset 130 with itemHeight 50 rounds 2.6 up to position 3, and the
            // wheel stops there without animating.
            setCurrentPosition(Math.round((float) scrollOffset / itemHeight), false);
        }
        return currentPosition;
    }

    /**
     * Selects position, clamped to the items. Without animation the change is reported at once;
     * with it, once the wheel has rolled there. Selecting the current position reports nothing.
     */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (dataList.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, dataList.size() - 1));
        if (smoothScroll) {
            scroller.forceFinished(true);
            // The scroll runs from the current offset to the target item's offset. currentPosition
            // changes only when computeScroll finishes the run and snap finds the wheel exactly on
            // the item.
            scroller.startScroll(0, scrollOffset, 0, position * itemHeight - scrollOffset, SNAP_DURATION);
            postInvalidateOnAnimationCompat();
        } else {
            scroller.forceFinished(true);
            scrollOffset = position * itemHeight;
            // settleAt notifies only if the position differs from the current one.
            settleAt(position);
            invalidate();
        }
    }

    /**
     * Draws lines above and below the middle band when true.
     */
    public void setShowCurtainBorder(boolean showCurtainBorder) {
        this.showCurtainBorder = showCurtainBorder;
        invalidate();
    }

    /**
     * Text shown for an item.
     */
    protected String getItemText(T item) {
        return String.valueOf(item);
    }

    private void settleAt(int position) {
        if (position != currentPosition) {
            currentPosition = position;
            if (wheelChangeListener != null) {
                wheelChangeListener.onWheelSelected(dataList.get(position), position);
            }
        }
    }

    private int maxScrollOffset() {
        // The offset that puts the last item in the middle; for example, 10 items of 50px give
        // 450. With no items it is 0.
        return Math.max(0, (dataList.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are measured at the selected size, the largest size any text is drawn at. "0000"
        // sets a minimum width, and the text size is doubled for side space.
        textPaint.setTextSize(selectedTextSize);
        float widest = textPaint.measureText("0000");
        for (T item : dataList) {
            widest = Math.max(widest, textPaint.measureText(getItemText(item)));
        }
        int horizontalSpace = (int) (selectedTextSize * 2);
        int desiredWidth = (int) widest + horizontalSpace + getPaddingLeft() + getPaddingRight();
        // With itemHeight 50 the wheel asks for 250px plus its vertical padding; resolveSize then
        // applies the parent's exact or maximum limit.
        int desiredHeight = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentTop = getPaddingTop();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float centerY = contentTop + contentHeight / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        float bandTop = centerY - itemHeight / 2f;
        float bandBottom = centerY + itemHeight / 2f;
        // The band and its borders are drawn even when there are no items.
        canvas.drawRect(0, bandTop, getWidth(), bandBottom, curtainPaint);
        if (showCurtainBorder) {
            canvas.drawLine(0, bandTop, getWidth(), bandTop, borderPaint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, borderPaint);
        }

        if (dataList.isEmpty()) {
            return;
        }
        float halfVisible = VISIBLE_ITEM_COUNT / 2f;
        // Drawing checks one item beyond each visible edge, so items partly scrolled into view are
        // not dropped; the distance test below removes those still out of range.
        int middle = Math.round((float) scrollOffset / itemHeight);
        int first = Math.max(0, middle - VISIBLE_ITEM_COUNT / 2 - 1);
        int last = Math.min(dataList.size() - 1, middle + VISIBLE_ITEM_COUNT / 2 + 1);
        for (int i = first; i <= last; i++) {
            // Example: scrollOffset 120 with itemHeight 50 puts item 3 at centerY + 30, so its
            // distance is 0.6. It gets 40% of the growth towards the selected size, the normal
            // colour and alpha 255 * 0.8 = 204.
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            if (distance > halfVisible) {
                continue;
            }
            // Items grow towards the middle; the one in the band gets the selected colour.
            float closeness = Math.max(0f, 1f - distance);
            textPaint.setTextSize(textSize + (selectedTextSize - textSize) * closeness);
            if (distance < 0.5f) {
                textPaint.setColor(selectedTextColor);
            } else {
                // setColor replaces the alpha too, which is why the fade is applied after it. The
                // selected branch gets full opacity back from its opaque colour.
                textPaint.setColor(textColor);
                textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (halfVisible + 0.5f))));
            }
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // This baseline centres the glyphs vertically on itemCenter at the current text size.
            float baseline = itemCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(getItemText(dataList.get(i)), centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the wheel is disabled or empty, the default View handling applies.
        if (!isEnabled() || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // One tracker collects a whole gesture; it is released on up, cancel or detach.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that stops a rolling wheel counts as a drag, so lifting the finger snaps
                // the wheel instead of treating it as a tap.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    dragging = true;
                } else {
                    dragging = false;
                }
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger down lowers the offset, bringing earlier items into the
                    // band; the range clamp keeps both ends in the band.
                    scrollOffset -= (int) (y - lastY);
                    scrollOffset = Math.max(0, Math.min(scrollOffset, maxScrollOffset()));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // The velocity is negated because the offset moves opposite to the finger.
                        // The fling is bounded to the valid offset range and snapped when it ends.
                        scroller.fling(0, scrollOffset, 0, -velocityY, 0, 0, 0, maxScrollOffset());
                        postInvalidateOnAnimationCompat();
                    } else {
                        snap();
                    }
                } else {
                    // A tap on an item above or below the band rolls that item into it.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Example: with itemHeight 50, a tap 110px below the middle rounds 2.2 to 2
                    // steps, rolling two items forward, clamped at the last item.
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    setCurrentPosition(currentPosition + steps, true);
                    performClick();
                }
                releaseVelocityTracker();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never flings; it only snaps to a whole item.
                snap();
                releaseVelocityTracker();
                dragging = false;
                break;
            default:
                break;
        }
        // The whole gesture is consumed so that the move and up events keep arriving.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Rolls to the nearest whole item.
     */
    private void snap() {
        // Example: offset 130 with itemHeight 50 targets item 3 at 150, so the wheel rolls 20px
        // down.
        int target = Math.round((float) scrollOffset / itemHeight);
        target = Math.max(0, Math.min(target, dataList.size() - 1));
        int dy = target * itemHeight - scrollOffset;
        // Already on a whole item: the wheel settles at once and reports if the position changed.
        if (dy == 0) {
            settleAt(target);
        } else {
            scroller.startScroll(0, scrollOffset, 0, dy, SNAP_DURATION);
            postInvalidateOnAnimationCompat();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            // When a run ends off an item, snap starts a short run, and its end brings control
            // back here. The loop stops when snap finds dy of 0 and settles.
            if (scroller.isFinished()) {
                // A fling can stop between two items; finish on a whole one.
                if (!dataList.isEmpty()) {
                    snap();
                }
            }
            // Requests the next frame; each frame calls computeScroll again while the Scroller
            // runs.
            postInvalidateOnAnimationCompat();
        }
    }

    private void postInvalidateOnAnimationCompat() {
        // postInvalidateOnAnimation exists from API 16; older systems redraw as soon as possible
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            postInvalidateOnAnimation();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the tracker if the view leaves the window in the middle of a gesture.
        releaseVelocityTracker();
    }
}
