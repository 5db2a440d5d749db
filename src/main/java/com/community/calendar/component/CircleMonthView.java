/*
 * Draws a month grid by overriding MonthView's per-cell drawing hooks, which all share the
 * inherited paint, theme and cell sizes. Rows get bottom lines and the selected day gets a filled
 * circle. Days with text from iscalendarInfo get a dot and a caption under a raised number. Each
 * hook sets the paint's style, colour and size itself, because the shared paint keeps whatever the
 * previous hook left.
 */
package com.community.calendar.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.community.calendar.theme.DefaultDayTheme;

public class CircleMonthView extends MonthView {

    public CircleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawLines(Canvas canvas, int numberRow) {
        float w = getWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(theme.colorLine());
        // Lines sit at the bottom edge of each row, not the top: with rowSize 100 and numberRow 5
        // they fall at y = 100, 200, 300, 400 and 500.
        for (int i = 1; i <= numberRow; i++) {
            float sy = i * rowSize;
            Path path = new Path();
            path.moveTo(0, sy);
            path.lineTo(w, sy);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void drawBG(Canvas canvas, int x, int y, int d) {
        // Only the day number is compared with selDay; month and year play no part here.
        if (d == selDay) {

            float left = columnSize * x + 1;
            float top = rowSize * y + 1;

            float right = left + columnSize - 2;
            float bottom = top +rowSize - 2;

            float cx = (left + right) / 2;
            float cy = (top + bottom) / 2;
            // The circle is centred in the cell inset by one pixel per side, and its radius is
            // half the smaller cell side: a 100 by 80 cell gives radius 40.
            float r = (columnSize<rowSize? columnSize: rowSize) / 2;

            paint.setColor(theme.colorSelectBG());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    @Override
    protected void drawDecor(Canvas canvas, int x, int y, int year, int month, int d) {
        if (calendarInfos!=null&&calendarInfos.size()>0) {
            String taskcalendar = iscalendarInfo(year, month, d);
            if (TextUtils.isEmpty(taskcalendar)) {
                return;
            }

            paint.setColor(theme.colorDecor());
            paint.setStyle(Paint.Style.FILL);
            // The dot sits 80% across and 20% down the cell: column 2, row 1 with cells 100 wide
            // and 80 high puts it at (280, 96).
            canvas.drawCircle((float) (columnSize * x + columnSize * 0.8),
                    (float) (rowSize * y + rowSize * 0.2),
                    theme.sizeDecor(), paint);
        }
    }

    @Override
    protected void drawStatus(Canvas canvas, int x, int y, int year, int month, int d) {
    }

    @Override
    protected void drawRest(Canvas canvas, int x, int y, int year, int month, int d) {
    }

    @Override
    protected void drawText(Canvas canvas, int x, int y, int year, int month, int d) {

        paint.setTextSize(dip2px(getContext(),theme.sizeDay()));
        float s = columnSize * x + (columnSize - paint.measureText("" + d)) / 2.0f;
        // ss is the baseline that centres the text vertically. Because ascent is negative, an
        // ascent of -30 and a descent of 8 put the baseline 11 pixels below the cell's middle.
        float ss = rowSize * y + rowSize / 2.0f - (paint.ascent() + paint.descent()) / 2.0f;
        paint.setStyle(Paint.Style.FILL);


        String taskcalendar = iscalendarInfo(year, month, d);
        if(d==selDay){
            if (!TextUtils.isEmpty(taskcalendar)) {
                //有日程
                paint.setColor(theme.colorSelectDay());
                // With a caption, the number is raised 35 pixels and the caption's baseline sits
                // 25 pixels below centre; these offsets are raw pixels, not scaled by density.
                canvas.drawText("" + d, s, (int) (ss -35), paint);

                // The caption size stays on the paint afterwards; the next drawText call resets it
                // at its start.
                paint.setTextSize(dip2px(getContext(),theme.sizeDesc()));
                canvas.drawText(taskcalendar, (int) (columnSize * x + (columnSize - paint.measureText(taskcalendar)) / 2.0f), (int) (ss + 25), paint);

            }else{
                //无日程
                paint.setColor(theme.colorSelectDay());
                canvas.drawText("" + d, s, ss, paint);
            }
        }else if(d==currDay&&currDay!=selDay&&currMonth==selMonth){
            if (!TextUtils.isEmpty(taskcalendar)) {
                paint.setColor(theme.colorToday());
                canvas.drawText("" + d, s, (int) (ss -35), paint);

                paint.setTextSize(dip2px(getContext(),theme.sizeDesc()));
                canvas.drawText(taskcalendar, (int) (columnSize * x + (columnSize - paint.measureText(taskcalendar)) / 2.0f), (int) (ss + 25), paint);

            }else{
                paint.setColor(theme.colorToday());
                canvas.drawText("" + d, s, ss, paint);
            }

        }else{
            if (!TextUtils.isEmpty(taskcalendar)) {
                paint.setColor(theme.colorWeekday());
                canvas.drawText("" + d, s, (int) (ss -35), paint);

                paint.setTextSize(dip2px(getContext(),theme.sizeDesc()));
                paint.setColor(theme.colorDesc());
                // The caption is centred in its column, so a caption wider than the column extends
                // equally on both sides. For example, a 100px column and a 140px caption give
                // -20.
                canvas.drawText(taskcalendar, (int) (columnSize * x + (columnSize - paint.measureText(taskcalendar)) / 2.0f), (int) (ss + 25), paint);

            }else{
                paint.setColor(theme.colorWeekday());
                canvas.drawText("" + d, s, ss, paint);
            }

        }
    }
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 15 dp at
        // density 1.5 gives 22.5 + 0.5, which casts to 23.
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    protected void createTheme() {
        theme = new DefaultDayTheme();
    }
}
