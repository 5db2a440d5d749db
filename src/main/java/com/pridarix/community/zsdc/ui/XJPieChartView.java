/*
 * Draws a ring chart in three layers: a stroked background circle, one filled sector whose sweep
 * is a fraction of the full circle, and a white disc over the centre. The disc leaves only a band
 * of the sector visible. The colours and stroke width come from the pieCharts style attributes,
 * and the size is the smaller of the two measured sides. setDatas stores a positive ratio and a
 * colour, then starts the inherited animator. drawArc multiplies the sweep by the inherited scale.
 */
package com.pridarix.community.zsdc.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.pridarix.community.R;

/**
 *
 * 可以动的圆弧环
 *
 */

public class XJPieChartView extends LBaseView {

  private float mRadius = 0L;
  private int mCircleStrokeWidth;
  private Paint mCirclePaint;

  private int lineColor = Color.WHITE;
  private int defaultBackColor = Color.argb(255, 217, 217, 217);
  private Paint mArcPaint;
  private RectF arcRect;
  private Paint whiteDiscPaint;
  /**
   * Both fields stay null until setDatas accepts a value. drawArc checks only the colour, because
   * setDatas always sets the two together.
   */
  private Float mRatios; //圆弧比例
  private Integer mArcColors;//圆弧颜色

  public XJPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public XJPieChartView(Context context) {
    this(context, null);
  }

  public XJPieChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs,
        R.styleable.pieCharts);
    lineColor =
        typedArray.getColor(2, Color.WHITE);//边圆环颜色
    defaultBackColor =
        typedArray.getColor(0, defaultBackColor);//背景颜色
    mCircleStrokeWidth =
        (int) typedArray.getDimension(1, 0);//边圆环大小
    // The array must be recycled once it has been read, so every attribute is read above this
    // line.
    typedArray.recycle();

    mCirclePaint = new Paint();
    mCirclePaint.setColor(defaultBackColor);
    mCirclePaint.setStyle(Paint.Style.STROKE);
    mCirclePaint.setStrokeWidth(mCircleStrokeWidth);//外边设置环
    mCirclePaint.setAntiAlias(true);

    whiteDiscPaint = new Paint();
    whiteDiscPaint.setColor(Color.WHITE);
    whiteDiscPaint.setStyle(Paint.Style.FILL);
    whiteDiscPaint.setAntiAlias(true);

    mArcPaint = new Paint();
    mArcPaint.setStyle(Paint.Style.FILL);
    mArcPaint.setAntiAlias(true);
    arcRect = new RectF();

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (getMeasuredWidth() > getMeasuredHeight()) {
      mWidth = getMeasuredHeight();
    } else {
      mWidth = getMeasuredWidth();
    }
    // Example: for a 400 px square with a stroke of 20, i is 50 and mRadius is 200 - 50 + 20 =
    // 170. arcRect then runs from 50 to 350 on both axes, which gives a sector radius of 150.
    int i = (int) (mWidth / 8f);

    mRadius = mWidth / 2f - i + mCircleStrokeWidth;  //设置半径 外环围绕半径
    arcRect.set(mWidth / 2f - mRadius + mCircleStrokeWidth, mWidth / 2f - mRadius + mCircleStrokeWidth,
        mWidth / 2f + mRadius - mCircleStrokeWidth, mWidth / 2f + mRadius - mCircleStrokeWidth);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The ring and the disc use fixed pixel offsets. In the example above, the ring is at radius
    // 130, the disc has radius 90 and the sector radius is 150.
    canvas.drawCircle(mWidth / 2f, mWidth / 2f, mRadius - 40, mCirclePaint);

    // The order matters: the sector paints over the ring where they overlap, and the disc drawn
    // afterwards hides the sector's centre.
    drawArc(canvas);

    canvas.drawCircle(mWidth / 2f, mWidth / 2f, mRadius - 80, whiteDiscPaint);//设置白色圆
  }

  private void drawArc(Canvas canvas) {
    // The start angle is sweep - 90 and the sweep is negative, so the sector always ends at 12
    // o'clock. With ratio 0.25 and scale 1, it starts at 0 degrees (3 o'clock) and sweeps back -90
    // degrees, filling the top-right quarter.
    float scaleAngle = 360 * scale;
    if (mArcColors != null) {
      mArcPaint.setColor(mArcColors);
      canvas.drawArc(arcRect, (mRatios * scaleAngle) - 90, -mRatios * scaleAngle, true, mArcPaint);
    }
  }

  private void setRatiosData(Float ratios) {
    mRatios = ratios;
  }

  private void setRatiosColors(Integer arcColors) {
    this.mArcColors = arcColors;
  }


  public void setBackColor(int color) {
    this.defaultBackColor = color;
    // The paint is built once in init, so its colour has to be updated here as well before the
    // view is redrawn.
    mCirclePaint.setColor(color);
    invalidate();
  }

  /**
   * 设置数据并且开始动画
   */
  public void setDatas(Float ratio, Integer color) {
    // A null, zero or negative ratio, or a null colour, is ignored. The previous sector then stays
    // as it was and no animation starts.
    if (ratio != null && ratio > 0 && color != null) {
      setRatiosData(ratio);
      setRatiosColors(color);
      animator.start();
    }

  }

}
