/*
 * Builds its children in code, top to bottom: title, weekday row, then the month grid. The grid's
 * month listener is the only path that changes the title, so the title stays on the starting month
 * unless setOnMonthChangeListener has been called. The other setters pass straight through to the
 * grid.
 */
package com.community.calendar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.community.calendar.component.CircleMonthView;
import com.community.calendar.component.MonthView;
import com.community.calendar.entity.CalendarInfo;

import java.util.Calendar;
import java.util.List;

/**
 * The month calendar: a "yyyy年M月" title, the weekday header and a CircleMonthView. The title
 * follows the month the grid shows.
 */
public class CircleCalendarView extends LinearLayout {
    private TextView tvMonth;
    private CircleMonthView monthView;

    public CircleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvMonth = new TextView(context);
        tvMonth.setGravity(Gravity.CENTER);
        tvMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMonth.setTextColor(0xff333333);
        // 10 dp converted to px, e.g. 30 px at density 3. The weekday row uses half of it.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tvMonth.setPadding(0, pad, 0, pad);
        addView(tvMonth, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout week = new LinearLayout(context);
        // Starts on Sunday to line up with MonthView's column 0.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xff999999);
            tv.setPadding(0, pad / 2, 0, pad / 2);
            // Width 0 with weight 1 splits the row into seven equal parts, matching the grid's
            // width / 7 columns.
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Built with null attributes, so only its constructor's setup applies.
        monthView = new CircleMonthView(context, null);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Calendar cal = Calendar.getInstance();
        // Calendar counts months from 0, so adding 1 gives the same 1-12 month the grid starts on.
        setTitle(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
    }

    private void setTitle(int year, int month) {
        tvMonth.setText(year + "年" + month + "月");
    }

    public void setDateClick(MonthView.IDateClick dateClick) {
        monthView.setDateClick(dateClick);
    }

    public void setOnMonthChangeListener(final MonthView.OnMonthChangeListener listener) {
        // Wraps the caller's listener so the title updates first. listener must not be null,
        // because each callback calls it unconditionally.
        monthView.setOnMonthChangeListener(new MonthView.OnMonthChangeListener() {
            @Override
            public void onLiftChange(int year, int month) {
                setTitle(year, month);
                listener.onLiftChange(year, month);
            }

            @Override
            public void onRightChange(int year, int month) {
                setTitle(year, month);
                listener.onRightChange(year, month);
            }
        });
    }

    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        monthView.setCalendarInfos(calendarInfos);
    }
}
