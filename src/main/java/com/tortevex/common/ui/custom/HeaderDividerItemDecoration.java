/*
 * Reserves space for and draws a divider below each row whose adapter position is above 0.
 * getItemOffsets and onDraw share hasDivider, so the space reserved and the divider drawn always
 * agree, and both use the drawable's intrinsic height.
 */
package com.tortevex.common.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A divider under every row of a vertical list except the header at position 0. */
public class HeaderDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    /**
     * No divider exists until setDrawable supplies one; until then rows get no offset and nothing
     * is drawn.
     */
    public HeaderDividerItemDecoration(Context context, int orientation) {
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has position -1, so it gets no divider either.
        return mDivider != null && position > 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mDivider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // Adds the row's translation so the divider moves with an animating row; bottom
                // 200 and translation 3.6 give a top of 204.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
                mDivider.draw(canvas);
            }
        }
    }
}
