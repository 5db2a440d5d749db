/*
 * Draws one month as a grid and turns touches into a day selection or a month change. The
 * constructor fixes today's date and selects it. onSizeChanged splits the view into 7 columns and
 * 6 rows. onDraw places each day in its cell and passes it to the abstract draw steps.
 * onTouchEvent routes a gesture to clickAt or changeMonth. All of these share selYear, selMonth
 * and selDay, and both clickAt and changeMonth request a redraw before notifying their listener.
 */
package com.community.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.community.calendar.entity.CalendarInfo;
import com.community.calendar.theme.IDayTheme;

import java.util.Calendar;
import java.util.List;

/**
 * Month grid, Sunday first, seven columns. A tap on a day selects it and reports it through
 * IDateClick; a horizontal swipe shows the previous (finger moves right) or next month and reports
 * it through OnMonthChangeListener. Months are 1-12. Subclasses draw each day in steps.
 */
public abstract class MonthView extends View {
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected IDayTheme theme;
    /**
     * Cell size in px. It stays 0 until onSizeChanged runs, which clickAt checks for.
     */
    protected float rowSize, columnSize;
    /** The shown month and its selected day (0 = none). */
    protected int selYear, selMonth, selDay;
    /** Today's month, and today's day when the shown month is today's month (else 0). */
    protected int currMonth, currDay;
    protected List<CalendarInfo> calendarInfos;
    /**
     * Today's year and day of month, read once in the constructor. changeMonth compares against
     * them to bring back the today marker.
     */
    private int currYear, today;
    private float downX, downY;
    /**
     * Largest movement in px that still counts as a tap, taken from the platform for this display.
     */
    private int touchSlop;
    private IDateClick dateClick;
    private OnMonthChangeListener monthChangeListener;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // createTheme runs inside this constructor, before any subclass field initializers. It can
        // use paint, which is already set, but must not rely on subclass fields that have
        // initializers, because those are assigned only after this constructor returns.
        createTheme();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Calendar cal = Calendar.getInstance();
        currYear = selYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-12 months used throughout.
        currMonth = selMonth = cal.get(Calendar.MONTH) + 1;
        today = currDay = selDay = cal.get(Calendar.DAY_OF_MONTH);
    }

    protected abstract void drawLines(Canvas canvas, int numberRow);

    protected abstract void drawBG(Canvas canvas, int x, int y, int d);

    protected abstract void drawDecor(Canvas canvas, int x, int y, int year, int month, int d);

    protected abstract void drawStatus(Canvas canvas, int x, int y, int year, int month, int d);

    protected abstract void drawRest(Canvas canvas, int x, int y, int year, int month, int d);

    protected abstract void drawText(Canvas canvas, int x, int y, int year, int month, int d);

    protected abstract void createTheme();

    /** The caption of the given day, "" when it has none. */
    protected String iscalendarInfo(int year, int month, int day) {
        // A null list means no captions. Otherwise a linear scan returns the first entry whose
        // year, month and day all match.
        if (calendarInfos != null) {
            for (CalendarInfo info : calendarInfos) {
                if (info.year == year && info.month == month && info.day == day) {
                    return info.des;
                }
            }
        }
        return "";
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        // Redraws so the new captions show at once.
        this.calendarInfos = calendarInfos;
        invalidate();
    }

    public void setDateClick(IDateClick dateClick) {
        this.dateClick = dateClick;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    /** Column of the 1st of the shown month (0 = Sunday). */
    private int firstColumn() {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field so that only the date set next counts, and months are
        // 0-based, hence selMonth - 1. DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month starting
        // on a Wednesday gives 4 - 1 = 3.
        cal.clear();
        cal.set(selYear, selMonth - 1, 1);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int monthDays() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(selYear, selMonth - 1, 1);
        // getActualMaximum gives the month's real length, e.g. 29 for February of a leap year.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The default height gives square cells for 7 columns by 6 rows, e.g. width 700 gives 600.
        // An exact height replaces this value, and an at-most height can only shrink it.
        int height = width * 6 / 7;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        columnSize = w / 7f;
        // Always six rows, whatever the month needs, so a 700x600 view has 100x100 cells.
        rowSize = h / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int first = firstColumn();
        int days = monthDays();
        // Rows actually used, rounded up. A 31-day month starting in column 6 needs (6+31+6)/7 = 6
        // rows; a 28-day month starting in column 0 needs 4.
        drawLines(canvas, (first + days + 6) / 7);
        for (int d = 1; d <= days; d++) {
            // Cell of day d, counted from the grid's first cell. With first = 3, day 1 sits at
            // (3,0) and day 5 at (0,1).
            int x = (first + d - 1) % 7;
            int y = (first + d - 1) / 7;
            // Order matters: each step paints over the previous one, so the text, drawn last,
            // stays on top.
            drawBG(canvas, x, y, d);
            drawDecor(canvas, x, y, selYear, selMonth, d);
            drawRest(canvas, x, y, selYear, selMonth, d);
            drawStatus(canvas, x, y, selYear, selMonth, d);
            drawText(canvas, x, y, selYear, selMonth, d);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on down keeps the rest of this gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // A swipe must cover more than one column width and move more horizontally than
                // vertically. A finger moving right (dx > 0) steps back one month. Movements
                // between touchSlop and a column width, or mostly vertical ones, do nothing.
                if (Math.abs(dx) > columnSize && Math.abs(dx) > Math.abs(dy)) {
                    changeMonth(dx > 0 ? -1 : 1);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    clickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clickAt(float px, float py) {
        // Before layout both sizes are 0, and the divisions below would be meaningless.
        if (columnSize <= 0 || rowSize <= 0) {
            return;
        }
        // Row times 7 plus column gives the cell index, shifted so the 1st of the month is 1. With
        // first = 3, a tap in row 1, column 0 gives 7+0-3+1 = 5. Blank cells before the 1st give 0
        // or less, and cells after the last day exceed monthDays, so both are ignored below.
        int day = (int) (py / rowSize) * 7 + (int) (px / columnSize) - firstColumn() + 1;
        if (day < 1 || day > monthDays()) {
            return;
        }
        selDay = day;
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate(selYear, selMonth, day);
        }
    }

    private void changeMonth(int step) {
        selMonth += step;
        // Wraps across years: stepping back from month 1 gives month 12 of the year before.
        if (selMonth < 1) {
            selMonth = 12;
            selYear--;
        } else if (selMonth > 12) {
            selMonth = 1;
            selYear++;
        }
        // The today marker shows only in today's month. In any other month the selection is
        // cleared to 0 as well.
        currDay = selYear == currYear && selMonth == currMonth ? today : 0;
        selDay = currDay;
        invalidate();
        if (monthChangeListener != null) {
            // A negative step means the previous month and is reported through onLiftChange;
            // otherwise onRightChange is called.
            if (step < 0) {
                monthChangeListener.onLiftChange(selYear, selMonth);
            } else {
                monthChangeListener.onRightChange(selYear, selMonth);
            }
        }
    }

    /**
     * Called only for days inside the shown month, with a 1-12 month.
     */
    public interface IDateClick {
        void onClickOnDate(int year, int month, int day);
    }

    /** onLiftChange: moved to the previous month; onRightChange: to the next. */
    public interface OnMonthChangeListener {
        void onLiftChange(int year, int month);

        void onRightChange(int year, int month);
    }
}
