/* Stand-in for the pull-to-refresh library's SmartRefreshLayout (not available here): a container
 * around one scrolling child (the list). Pulling the list down at its top starts a refresh,
 * pulling it up at its end (or scrolling to its end) starts a load-more; the app ends each with
 * g() / h(). Header and footer are plain text views built in code. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.c_2;
import com.scwang.smartrefresh.layout.d.d_2;

public class SmartRefreshLayout extends FrameLayout implements j {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULLING_UP = 3;
    private static final int LOADING = 4;

    /** Finger distance is halved, so the list moves slower than the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private static final String PULL_DOWN_TEXT = "下拉刷新";
    private static final String RELEASE_REFRESH_TEXT = "松开刷新";
    private static final String REFRESHING_TEXT = "刷新中…";
    private static final String PULL_UP_TEXT = "上拉加载";
    private static final String RELEASE_LOAD_TEXT = "松开加载";
    private static final String LOADING_TEXT = "加载中…";

    private final TextView header;
    private final TextView footer;
    /** Height of header and footer; a pull at least this far starts the action on release. */
    private final int barHeight;
    private final int touchSlop;

    private c_2 refreshListener;
    private d_2 loadMoreListener;
    private boolean loadMoreEnabled = true;

    private int state = IDLE;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private float offset;
    private ValueAnimator animator;

    private float downY;
    private float lastY;
    private boolean dragging;

    private RecyclerView watchedList;

    private final RecyclerView.OnScrollListener listWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadIfAtEnd();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener treeWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    loadIfAtEnd();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context, PULL_DOWN_TEXT);
        footer = makeBar(context, PULL_UP_TEXT);
        addView(header);
        addView(footer);
    }

    private TextView makeBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setTextColor(Color.GRAY);
        bar.setText(text);
        return bar;
    }

    // ---- the app's calls ----

    /** Sets the refresh listener (c_2 or f). */
    public void a(c_2 listener) {
        refreshListener = listener;
    }

    /** Sets one listener for both refresh (a_) and load-more (a). */
    public void a(d_2 listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Allows (true) or stops (false) load-more; the app passes whether a next page exists. */
    public void a(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled && state == PULLING_UP) {
            dragging = false;
            state = IDLE;
            animateTo(0);
        }
    }

    /** Ends a refresh: the header slides away. Does nothing when no refresh is running. */
    public void g() {
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** Ends a load-more: the footer slides away. Does nothing when no load-more is running. */
    public void h() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    /** Whether a refresh is running (started and not yet ended by g()). */
    public boolean i() {
        return state == REFRESHING;
    }

    /** Whether a load-more is running (started and not yet ended by h()). */
    public boolean j() {
        return state == LOADING;
    }

    /**
     * Starts a refresh from code, as if the user had pulled: the header shows and the refresh
     * listener is called. Returns false (and does nothing) while a refresh or load-more runs or
     * when no refresh listener is set.
     */
    public boolean k() {
        if (refreshListener == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        dragging = false;
        startRefresh();
        return true;
    }

    /** Same as h(): the load-more listener's way to end the load-more it was given. */
    @Override
    public void n() {
        h();
    }

    // ---- states ----

    private boolean canPullRefresh() {
        return isEnabled() && state == IDLE && refreshListener != null;
    }

    private boolean canLoadMore() {
        return isEnabled() && state == IDLE && loadMoreEnabled && loadMoreListener != null;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText(REFRESHING_TEXT);
        animateTo(barHeight);
        // Called last: the listener may end the refresh (g()) right away.
        refreshListener.a_(this);
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText(LOADING_TEXT);
        animateTo(-barHeight);
        loadMoreListener.a(this);
    }

    /** The list was scrolled: reaching its end (after having scrolled) asks for the next page. */
    private void loadIfAtEnd() {
        if (dragging || !canLoadMore()) {
            return;
        }
        View target = scrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void release() {
        if (state == PULLING_DOWN) {
            if (offset >= barHeight) {
                startRefresh();
            } else {
                state = IDLE;
                animateTo(0);
            }
        } else if (state == PULLING_UP) {
            if (-offset >= barHeight) {
                startLoadMore();
            } else {
                state = IDLE;
                animateTo(0);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View target = scrollTarget();
        if (target == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                float dy = y - lastY;
                lastY = y;
                if (!dragging) {
                    if (Math.abs(y - downY) < touchSlop) {
                        break;
                    }
                    if (dy > 0 && canPullRefresh() && !target.canScrollVertically(-1)) {
                        startDrag(event, PULLING_DOWN);
                    } else if (dy < 0 && canLoadMore() && !target.canScrollVertically(1)) {
                        startDrag(event, PULLING_UP);
                    }
                    if (!dragging) {
                        break;
                    }
                }
                float next = offset + dy * DRAG_RATE;
                if (state == PULLING_DOWN ? next <= 0 : next >= 0) {
                    // The finger went back past where the pull began: give the gesture back to
                    // the list, which gets a fresh DOWN and scrolls from here.
                    dragging = false;
                    state = IDLE;
                    setOffset(0);
                    downY = y;
                    MotionEvent down = MotionEvent.obtain(event);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                    return true;
                }
                float max = 3f * barHeight;
                setOffset(Math.max(-max, Math.min(max, next)));
                if (state == PULLING_DOWN) {
                    header.setText(offset >= barHeight ? RELEASE_REFRESH_TEXT : PULL_DOWN_TEXT);
                } else {
                    footer.setText(-offset >= barHeight ? RELEASE_LOAD_TEXT : PULL_UP_TEXT);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                if (dragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startDrag(MotionEvent event, int pullState) {
        if (animator != null) {
            animator.cancel();
        }
        state = pullState;
        dragging = true;
        if (pullState == PULLING_DOWN) {
            header.setText(PULL_DOWN_TEXT);
        } else {
            footer.setText(PULL_UP_TEXT);
        }
        // The list stops handling this gesture while it is a pull.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    // ---- children and position ----

    /** The app's child: the first child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull may start. */
    private View scrollTarget() {
        View content = content();
        if (content == null) {
            return null;
        }
        View scrolling = findScrolling(content);
        return scrolling != null ? scrolling : content;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrolling(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // Header just above the top edge, footer just below the bottom: both hidden until the
        // content moves away from them.
        header.layout(0, -barHeight, width, 0);
        footer.layout(0, height, width, height + barHeight);
        setOffset(offset);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(treeWatcher);
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            watchedList = (RecyclerView) target;
            watchedList.addOnScrollListener(listWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeWatcher);
        if (watchedList != null) {
            watchedList.removeOnScrollListener(listWatcher);
            watchedList = null;
        }
        if (animator != null) {
            // Jump to where the running slide would end, so a re-attached list is not left
            // half moved.
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
