// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): a FrameLayout around one
// scrolling content view. Pulling down while the content is at its top starts a refresh, pulling
// up while it is at its bottom starts a load-more (autoRefresh()/autoLoadMore() start them from
// code); each runs until the app calls finishRefresh()/finishLoadMore(). A ClassicsFooter child
// is shown at the bottom while a load-more runs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private View content;
    private ClassicsFooter footer;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
                ((LayoutParams) footer.getLayoutParams()).gravity = Gravity.BOTTOM;
                footer.setVisibility(GONE);
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /**
     * Sets the refreshing state and calls the listener at once, with no header or animation;
     * SmartRefreshLayout first animates its header open before onRefresh runs.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * Only clears the flag, since there is no header to close; the library also has overloads that
     * take a delay or a success flag.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    /** A pull down (+1) needs the content at its top, a pull up (-1) at its bottom; 0: no pull. */
    private int pullDirection(float dy) {
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    /**
     * The content does not follow the finger here: the pull is judged only on release, from the
     * distance travelled, whereas the library drags the content and header as the finger moves.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pullDirection(ev.getY() - downY);
                if (direction > 0) {
                    autoRefresh();
                } else if (direction < 0) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
