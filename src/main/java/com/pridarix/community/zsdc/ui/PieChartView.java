/*
 * Draws shares as a ring whose arcs grow together while the inherited animator moves scale from 0
 * to 1. Each arc takes value/sum of 360 degrees. setDatas swaps in the four lists and restarts
 * that animator. onMeasure keeps the smaller side as mWidth, which sets the ring's thickness and
 * radius. onDraw walks the lists clockwise from the top and places each label outside the ring at
 * its arc's mid-angle.
 */
package com.pridarix.community.zsdc.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart of shares: one arc per value (its share of the sum) in its color, growing from 12
 * o'clock, with "name tip value%" written beside each arc.
 */
public class PieChartView extends LBaseView {

    /**
     * Empty at the start, so an onDraw before setDatas finds a sum of 0 and draws nothing.
     */
    private List<Float> data = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The four lists are index-aligned: value, color, name and tip of each share.
     */
    public void setDatas(List<Float> data, List<Integer> colors, List<String> names, List<String> tips) {
        // The lists are stored, not copied. colors, names and tips need at least as many entries
        // as data, or get(i) in onDraw throws.
        this.data = data;
        this.colors = colors;
        this.names = names;
        this.tips = tips;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The side of the largest square that fits, used for all ring sizes.
        mWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = 0;
        for (Float value : data) {
            sum += value;
        }
        // With a total of zero or less, the sweeps can't be computed sensibly, so nothing is
        // drawn.
        if (sum <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // With mWidth 400, the stroke is 40 and the radius 100, so the ring covers 80 to 120 from
        // the centre and labels sit at 160.
        float ring = mWidth / 10f;
        float radius = mWidth / 4f;
        arcPaint.setStrokeWidth(ring);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Canvas angles start at 3 o'clock and run clockwise, so -90 is 12 o'clock.
        float start = -90;
        for (int i = 0; i < data.size(); i++) {
            // Values 30 and 10 sum to 40. At scale 1 the sweeps are 270 and 90; at scale 0.5 they
            // are 135 and 45, so the ring closes only when the animation ends.
            float sweep = data.get(i) / sum * 360 * scale;
            arcPaint.setColor(colors.get(i));
            canvas.drawArc(arcRect, start, sweep, false, arcPaint);
            double middle = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) Math.cos(middle) * (radius + ring * 1.5f);
            float ty = cy + (float) Math.sin(middle) * (radius + ring * 1.5f);
            // Labels right of centre start at the anchor and labels left of it end there, so the
            // text always runs away from the ring.
            textPaint.setTextAlign(tx >= cx ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // Prints the raw value followed by %, not the computed share, e.g. a value of 30 is
            // shown as 30.0%.
            canvas.drawText(names.get(i) + " " + tips.get(i) + data.get(i) + "%", tx, ty, textPaint);
            start += sweep;
        }
    }
}
