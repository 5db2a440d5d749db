/*
 * Lays out every adapter item once, side by side, shifted left by a scroll offset that a
 * GestureDetector updates from drags. fillChildren creates the children only while the view has
 * none. A data change or a new adapter clears them through reset, so the next measure rebuilds
 * them. onLayout records the total content width that scrollByOffset uses to clamp the offset, so
 * before the first layout the offset stays at 0.
 */
package alvolin.it.com.baselib.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways; a tap on an item reaches the
 * OnItemClickListener. Every item view is kept (meant for short lists such as a menu strip).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels scrolled from the start, kept between 0 and the amount by which the content overflows
     * the padded width.
     */
    private int offset;
    /**
     * Sum of the children's measured widths, rewritten on each layout.
     */
    private int contentWidth;
    /**
     * Reused for every hit test, so a tap allocates nothing.
     */
    private final Rect hit = new Rect();

    /**
     * Any change reported by the adapter drops all children, while the scroll offset is kept.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    private final GestureDetector detector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets dispatchTouchEvent return true, so the rest of the
                // gesture keeps arriving here.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises the offset and
                // moves the content left.
                scrollByOffset((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A child's index equals its adapter position, since fillChildren adds one child
                // per item in order and never recycles.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hit);
                    if (hit.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Keeps the old adapter from resetting this view after it has been replaced.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        offset = 0;
        reset();
    }

    /**
     * No selection is tracked, so there is never a selected view and setSelection does nothing.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void reset() {
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    private void scrollByOffset(int dx) {
        // Example: 500 px of content in a 300 px wide view with no padding gives max 200. An
        // offset of 150 dragged by 80 is clamped to 200, and a drag past the start stops at 0.
        int max = Math.max(0, contentWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        offset = Math.max(0, Math.min(max, offset + dx));
        requestLayout();
    }

    private void fillChildren() {
        // Existing children are kept across layout passes, and only reset clears them.
        if (adapter == null || getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // No convertView is passed, because views are never recycled.
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // An item without its own params takes its content width and fills the height.
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // Added without requesting layout, since this runs inside measure or layout.
            addViewInLayout(child, -1, lp, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillChildren();
        int vertical = getPaddingTop() + getPaddingBottom();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // An unspecified width lets each child take its own width however long the row gets.
            // The height follows this view's spec minus the vertical padding.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height wraps the tallest child plus padding, within what the parent allows. The
        // width comes from the parent's spec alone.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillChildren();
        // Example: padding 10, offset 50 and child widths 100 and 120 place the first child from
        // -40 to 60 and the second from 60 to 180.
        int x = getPaddingLeft() - offset;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            contentWidth += w;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the children do, so a drag scrolls the row even when
        // it starts on a child. The result is true if either the detector or the children used the
        // event.
        boolean handled = detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }
}
