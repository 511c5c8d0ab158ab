/*
 * Draws a fixed-size circular progress indicator: a white filled disc, a plain ring in ringColor,
 * a gradient arc sweeping clockwise from the top in proportion to progress, the percentage
 * centred, and a hint line below it. setProgress clamps the value to 0 to 100 and invalidates, and
 * onDraw recomputes the sweep from that value each time. One Paint, ringPaint, is reused for the
 * disc, ring and arc, so each drawing step resets its shader, color and style first.
 */
package com.lorranex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorranex.R;
import com.lorranex.util.AppUtils;

/**
 * 自定义圆形进度条view
 */
public class CircleProgressBar extends View {

    //渐变色
    private int[] gradientColors = new int[]{Color.parseColor("#0074EF"), Color.parseColor("#009FFA")};
    //圆环颜色
    private int ringColor = 0xFFCCCCCC;

    /**
     * Field initializers run after the View super constructor, so getContext() is usable here, and
     * they run before the constructor body, which sizes the stroke and both text paints from this
     * value. For example, 10dp at density 3 gives 30px, so the percentage text is 78px and the
     * hint text 36px.
     */
    private int strokeWidth = AppUtils.dp2px(getContext(), 10); // 圆环宽度

    //圆环大小
    private int size = AppUtils.dp2px(getContext(), 150);

    /**
     * Percent in the range 0 to 100, kept there by setProgress.
     */
    private float progress = 0;

    /**
     * Recomputed from progress on every onDraw.
     */
    private float sweepAngle;

    private Paint ringPaint;

    private Paint textPaint;

    private Paint hintPaint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, int color) {
        this(context, null);
        // Set after the delegating constructor so it replaces the default grey ring color.
        this.ringColor = color;
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#0074EF"));
        textPaint.setFakeBoldText(true); // 加粗
        textPaint.setStrokeWidth(0);
        textPaint.setTextSize(strokeWidth * 2.6f);

        hintPaint = new Paint();
        hintPaint.setAntiAlias(true);
        hintPaint.setDither(true);
        hintPaint.setColor(Color.parseColor("#999999"));
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setFakeBoldText(true); // 加粗
        hintPaint.setStrokeWidth(0);
        hintPaint.setTextSize(strokeWidth * 1.2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int xPoint = getWidth() / 2; //取控件宽度的一半,相当于圆心的x坐标
        // Subtracting half the stroke keeps the stroke inside the view: width 450 and stroke 30
        // give centre 225 and radius 210, so the outer edge of the stroke lands at 225 + 210 + 15
        // = 450. The centre y reuses xPoint because onMeasure makes the view square.
        int radius = xPoint - strokeWidth / 2; //半径就等于 圆心的x坐标 - 圆环宽度的一般
        // 画中心填充圆
        ringPaint.setShader(null);
        // The shader was cleared just before this because the previous frame left the gradient on
        // this paint, and a shader would override this color.
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.white)); //设置圆环的颜色（白色）
        ringPaint.setStyle(Paint.Style.FILL); //绘制完要把实心绘制出来
        // The fill reaches the middle of the stroke; the ring drawn next covers its outer edge.
        canvas.drawCircle(xPoint, xPoint, radius, ringPaint);
        // 画圆圈
        ringPaint.setColor(ringColor); //设置圆环的颜色
        ringPaint.setStyle(Paint.Style.STROKE); //表示要把圆环绘制出来
        canvas.drawCircle(xPoint, xPoint, radius, ringPaint); //绘制平时的圆圈，并传入我们创建的画笔，以后的画笔都是这个画笔

        // 画圆弧
        RectF oval = new RectF(xPoint - radius, xPoint - radius, xPoint + radius, xPoint + radius); //绘制进度
        // The gradient runs diagonally from (strokeWidth, strokeWidth) to the opposite corner
        // inset by the same amount, and mirrors beyond those points.
        LinearGradient gradient = new LinearGradient(strokeWidth, strokeWidth,
                getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth, gradientColors, null, Shader.TileMode.MIRROR);// 线性渐变
        ringPaint.setShader(gradient);
        // Round caps extend each end of the arc by half the stroke width past the swept angle.
        ringPaint.setStrokeCap(Paint.Cap.ROUND); // 设置起点和终点变成半圆
        // Maps percent to degrees: 25 gives 90, and 100 gives a full 360.
        sweepAngle = progress * 360 / 100; // 角度差值
        // -90：表示圆环起始位置
        canvas.drawArc(oval, -90, sweepAngle, false, ringPaint);
        // 画圆弧文字
        // Uses the default locale with two decimals, e.g. 12.5 gives "12.50%".
        String text = String.format("%.2f", progress) + "%";
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds); // 获取文本的边界(用以辅助居中)
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt(); // 获取文字的偏移量(用以辅助居中)
        // The baseline is set to centre + (bottom - top) / 2 - bottom, which places the middle of
        // the font's line box on the circle's centre.
        canvas.drawText(text, xPoint, xPoint + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom), textPaint);
        // 画下载中
        String hint = "下载中...";
        textBounds = new Rect();
        hintPaint.getTextBounds(hint, 0, hint.length(), textBounds); // 获取文本的边界(用以辅助居中)
        Paint.FontMetricsInt fontMetricsH = hintPaint.getFontMetricsInt(); // 获取文字的偏移量(用以辅助居中)
        // The hint sits below the percentage text: half of that text's line height plus 40px down
        // from the centre, then centred vertically by its own font metrics.
        canvas.drawText(hint, xPoint, xPoint + ((fontMetrics.bottom - fontMetrics.top) / 2) + 40 +
                ((fontMetricsH.bottom - fontMetricsH.top) / 2 - fontMetricsH.bottom), hintPaint);
    }

    /**
     * Always reports size x size (150dp), whatever the parent's measure specs ask for.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 宽高都固定为size
         */
        setMeasuredDimension(size, size);
    }

    /**
     * Clamps out-of-range input, so 120 becomes 100 and -5 becomes 0, then invalidate() schedules
     * a redraw with the new value.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        invalidate();
    }
}
