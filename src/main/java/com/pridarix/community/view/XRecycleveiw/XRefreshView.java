/*
 * Keeps the current pull in offset and applies it through moveTo, which slides the content and
 * keeps the header just above it and the footer just below it, each barHeight tall.
 * onInterceptTouchEvent takes over a gesture once it passes the touch slop toward a side that can
 * be pulled. onTouchEvent then adds half of each finger movement to offset, and release chooses
 * between refresh, load and snapping back. The refreshing and loading flags block new pulls and
 * silent loads until the matching stop call clears them.
 */
package com.pridarix.community.view.XRecycleveiw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridarix.community.R;

/**
 * Pull to refresh and pull up to load more around its one content child (a RecyclerView). Pulling
 * moves the content and shows a header (top) or footer (bottom) line; releasing past the header's
 * height starts the refresh or load, which lasts until stopRefresh() / stopLoadMore(). With silence
 * load more, reaching the end of the RecyclerView loads the next page without a pull.
 */
public class XRefreshView extends FrameLayout {

    /**
     * This is the first child from the layout. The header and footer are added after it, so it
     * keeps index 0.
     */
    private View content;
    private TextView header;
    private TextView footer;
    /**
     * The height of both bars in pixels, and also the pull distance needed to start a refresh or
     * load.
     */
    private int barHeight;
    private int touchSlop;
    private float downY;
    private float lastY;
    /**
     * Current pull: positive pulls the header down, negative pulls the footer up.
     */
    private int offset;
    /**
     * Set once a pull is under way; ACTION_UP calls release only while this is true.
     */
    private boolean dragging;
    private boolean refreshing;
    private boolean loading;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean silenceLoadMore = false;
    private XRefreshViewListener listener;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = getResources().getDimensionPixelSize(R.dimen.app_xrefresh_bar_height);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = addBar(Gravity.TOP);
        footer = addBar(Gravity.BOTTOM);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // A silent load fires only while scrolling down (dy > 0) at the bottom of the
                    // list with nothing in progress. Setting loading first stops later scroll
                    // events from firing it again before stopLoadMore.
                    if (silenceLoadMore && dy > 0 && !loading && !refreshing && !recyclerView.canScrollVertically(1)) {
                        loading = true;
                        if (listener != null) {
                            listener.onLoadMore(true);
                        }
                    }
                }
            });
        }
        // At rest this puts the header at -barHeight and the footer at +barHeight, just outside
        // the visible area.
        moveTo(0);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        // The bars are added after the content, so they are drawn on top of it.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setSilenceLoadMore(boolean silenceLoadMore) {
        this.silenceLoadMore = silenceLoadMore;
    }

    public void stopRefresh() {
        refreshing = false;
        // Snaps back only if the header is showing; a negative offset belongs to a load and is
        // left in place.
        if (offset > 0) {
            moveTo(0);
        }
    }

    public void stopLoadMore() {
        loading = false;
        if (offset < 0) {
            moveTo(0);
        }
    }

    private boolean canPullDown() {
        // A pull down is possible only when refresh is enabled, nothing is running and the content
        // is already at its top.
        return pullRefreshEnable && !refreshing && !loading && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return pullLoadEnable && !refreshing && !loading && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A move is taken over only when it goes more than touchSlop from the touch-down
                // point toward a side that can be pulled. Smaller moves, and moves toward a side
                // that cannot be pulled, stay with the content so it can scroll.
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    // Resets lastY so the first drag step starts from here, not from the
                    // touch-down point.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // Taking the down event only when a pull is possible is what brings the following
                // move events here.
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                // The pull follows half the finger's movement: a 120 px move from offset 0 gives
                // next = 60.
                int next = offset + (int) ((event.getY() - lastY) / 2);
                lastY = event.getY();
                // A pull toward a side that cannot move is clamped to 0. Because && binds tighter
                // than ||, each half of the condition tests one direction.
                if (next > 0 && !canPullDown() || next < 0 && !canPullUp()) {
                    next = 0;
                }
                dragging = true;
                moveTo(next);
                if (next > 0 && listener != null) {
                    // Progress is given as a fraction of barHeight; with barHeight 60, next 90
                    // gives 1.5.
                    listener.onHeaderMove((double) next / barHeight, next);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Reports the offset first. Then, if the pull reached barHeight, it keeps the header or footer
     * in view and starts the refresh or load; otherwise it snaps back. Both onRefresh overloads
     * are called, the second with true.
     */
    private void release() {
        if (listener != null) {
            listener.onRelease(offset);
        }
        // With barHeight 60, an offset of 75 refreshes, -60 loads and 40 snaps back.
        if (offset >= barHeight) {
            refreshing = true;
            moveTo(barHeight);
            if (listener != null) {
                listener.onRefresh();
                listener.onRefresh(true);
            }
        } else if (offset <= -barHeight) {
            loading = true;
            moveTo(-barHeight);
            if (listener != null) {
                listener.onLoadMore(false);
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(int y) {
        offset = y;
        if (content == null) {
            return;
        }
        // The header and footer move with the content, so at offset y the header's bottom edge
        // stays on the content's top.
        content.setTranslationY(y);
        header.setTranslationY(y - barHeight);
        footer.setTranslationY(y + barHeight);
        // Only the bar that is showing gets new text; at 0 neither bar is touched.
        if (y > 0) {
            header.setText(refreshing ? R.string.app_xrefresh_refreshing
                    : y >= barHeight ? R.string.app_xrefresh_release_refresh : R.string.app_xrefresh_pull_refresh);
        } else if (y < 0) {
            footer.setText(loading ? R.string.app_xrefresh_loading
                    : -y >= barHeight ? R.string.app_xrefresh_release_load : R.string.app_xrefresh_pull_load);
        }
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    /**
     * Empty bodies for every callback, so a listener overrides only the ones it uses.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {

        @Override
        public void onRefresh() {
        }

        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
