/*
 * Stand-in for the smart refresh library's layout (com.scwang.smartrefresh, not served by the
 * registry): holds its content child from XML. Pulling down far enough while the content is at
 * its top calls onRefresh; pulling up at its bottom calls onLoadMore; a list that scrolls to its
 * end calls onLoadMore too while auto load-more is on. Each stays in progress until finished, and
 * no new one starts meanwhile. It draws no header or footer: the content follows the finger.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Tracks one drag per gesture. onInterceptTouchEvent takes the touch once dragFor sees a pull past
 * the touch slop toward an edge the content cannot scroll past. onTouchEvent then shifts the
 * content by half the finger's travel and, on release, starts a refresh or load-more if the pull
 * reached 60 dp. The refreshing and loading flags are set by startRefresh and startLoadMore and
 * cleared by the finish methods; they block new drags and, with the disable options on, swallow
 * every touch.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    public void setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a refresh after delayed milliseconds, as if the user had pulled down.
     */
    public void autoRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !refreshing && !loading) startRefresh();
            }
        }, delayed);
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        if (delayed <= 0) {
            refreshing = false;
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
    }

    public void finishLoadMore(int delayed) {
        if (delayed <= 0) {
            loading = false;
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
    }

    private void startRefresh() {
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        if (listener != null) listener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentBlocked() {
        return (refreshing && disableContentWhenRefresh) || (loading && disableContentWhenLoading);
    }

    private int dragFor(float dy) {
        if (refreshing || loading) return 0;
        View content = content();
        if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadMore && enableLoadMore && !refreshing && !loading
                            && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentBlocked()) return true;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                dragDirection = dragFor(ev.getY() - downY);
                return dragDirection != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentBlocked()) return true;
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) dragDirection = dragFor(dy);
                if (content != null && dragDirection != 0 && dy * dragDirection > 0) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The content springs back to its place on release even when a refresh starts,
                // unlike the library, which holds its header open until the refresh finishes.
                if (content != null) content.setTranslationY(0);
                if (dragDirection == 1 && dy >= triggerDistance) {
                    startRefresh();
                } else if (dragDirection == -1 && -dy >= triggerDistance) {
                    startLoadMore();
                }
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                dragDirection = 0;
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
