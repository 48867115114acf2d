/*
 * Draws two strokes on the same oval: the full track first, then the progress arc on top of it.
 * Both are inset by half the wider stroke. Each setter changes a paint or the fraction and then
 * invalidates, so the next onDraw uses the new values; nothing else is cached between draws.
 */
package com.tortevex.common.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose coloured arc shows a fraction, drawn clockwise from the top over a track.
 */
public class TimerProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mProgress;

    public TimerProgressView(Context context) {
        this(context, null);
    }

    public TimerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts the default widths of 4 and 8 dp into pixels.
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setColor(0x33000000);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(8 * density);
        mProgressPaint.setColor(0xFF000000);
    }

    /** The fraction shown, kept within 0 to 1. */
    public void setProgress(float fraction) {
        // NaN passes through Math.min and Math.max unchanged, so it is mapped to 0 explicitly; 1.5
        // becomes 1 and -0.2 becomes 0.
        mProgress = Float.isNaN(fraction) ? 0 : Math.max(0, Math.min(1, fraction));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    /** Colours the ring's track, not the view's background. */
    @Override
    public void setBackgroundColor(int color) {
        mTrackPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mProgressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackgroundStrokeWidth(float width) {
        mTrackPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the wider stroke keeps both strokes inside the view. With an 8 px
        // stroke the oval runs from 4 to width - 4, and a non-square view gets an ellipse.
        float inset = Math.max(mProgressPaint.getStrokeWidth(), mTrackPaint.getStrokeWidth()) / 2;
        mBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mBounds, 0, 360, false, mTrackPaint);
        // -90 degrees is the top and a positive sweep runs clockwise, so a fraction of 0.25 sweeps
        // 90 degrees to the right-hand side.
        canvas.drawArc(mBounds, -90, 360 * mProgress, false, mProgressPaint);
    }
}
