/*
 * Paints its dots as a line background, so they are drawn beneath the text in the span's own
 * color.
 */
package com.tortevex.common.ui.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/** Draws count dots in a row, centred under the day number. */
public class MultiDotSpan implements LineBackgroundSpan {

    private final float mRadius;
    private final int mColor;
    private final int mCount;
    private final float mSpacing;

    public MultiDotSpan(int radius, int color, int count, int spacing) {
        mRadius = radius;
        mColor = color;
        mCount = count;
        mSpacing = spacing;
    }

    public int getCount() {
        return mCount;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        paint.setColor(mColor);
        // Centres the row: left 0, right 100, three dots and spacing 10 give x = 40 and dots at
        // 40, 50 and 60. A count of 0 draws nothing.
        float x = (left + right) / 2f - (mCount - 1) * mSpacing / 2f;
        for (int i = 0; i < mCount; i++) {
            // A y of bottom + radius puts each dot's top on the line's bottom edge.
            canvas.drawCircle(x + i * mSpacing, bottom + mRadius, mRadius, paint);
        }
        paint.setColor(oldColor);
    }
}
