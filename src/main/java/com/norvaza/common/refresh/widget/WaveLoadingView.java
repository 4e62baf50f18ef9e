/*
 * Draws a circle outline filled with a sine-wave water surface whose height follows the last
 * progress value. setProgressValue stores the level, shifts the wave phase and invalidates. onDraw
 * rebuilds the wave path from the current size on every frame, so the wave shifts only when
 * progress is set.
 */
package com.norvaza.common.refresh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.norvaza.common.R;

/**
 * 圆形的水波进度: 水面高度为 setProgressValue 的百分比, 每次设置进度水波向前推进一段。
 */
public class WaveLoadingView extends View {

    private static final float BORDER_WIDTH = 2f;
    /**
     * 每次设置进度时水波相位前进的弧度
     */
    private static final float PHASE_STEP = (float) (Math.PI / 4);

    private Paint mBorderPaint;
    private Paint mWavePaint;
    private Path mWavePath = new Path();
    private Path mClipPath = new Path();

    private int mProgress;
    private float mPhase;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.colorPrimary);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(BORDER_WIDTH);
        mBorderPaint.setColor(color);
        mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWavePaint.setStyle(Paint.Style.FILL);
        mWavePaint.setColor(color);
    }

    /**
     * @param progress 0~100
     */
    public void setProgressValue(int progress) {
        mProgress = progress;
        // Eight calls add 2π, one full wave period, so the shape repeats every eight updates.
        mPhase += PHASE_STEP;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Subtracting the stroke width keeps the border inside the view; e.g. a 100 x 100 view
        // gives radius 48, top 2 and size 96.
        float radius = Math.min(width, height) / 2 - BORDER_WIDTH;
        if (radius <= 0) {
            return;
        }
        float cx = width / 2;
        float cy = height / 2;
        float top = cy - radius;
        float size = radius * 2;

        // 水面: 从下往上 mProgress% 的高度, 振幅为直径的 1/20
        float level = top + size * (100 - mProgress) / 100f;
        // For progress 25 in that 100 x 100 case, level is 2 + 96 * 75 / 100 = 74 px and amplitude
        // is 4.8 px.
        float amplitude = size / 20;
        mWavePath.reset();
        mWavePath.moveTo(cx - radius, top + size);
        // Adds one point per pixel across the diameter; the angle spans exactly one sine period
        // there, offset by mPhase.
        for (float x = cx - radius; x <= cx + radius; x += 1) {
            double angle = 2 * Math.PI * (x - cx + radius) / size + mPhase;
            mWavePath.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        // Closing along the bottom edge makes the path the area under the wave.
        mWavePath.lineTo(cx + radius, top + size);
        mWavePath.close();

        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle trims the fill's square corners, and save/restore keeps that clip
        // off the border drawn afterwards.
        canvas.clipPath(mClipPath);
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, mBorderPaint);
    }
}
