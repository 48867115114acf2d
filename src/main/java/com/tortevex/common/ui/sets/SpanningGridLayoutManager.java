/*
 * Forces every child's LayoutParams height to rowHeight, in all three generate methods.
 * checkLayoutParams rejects any other height, so RecyclerView regenerates the params. rowHeight
 * counts items with span index 0 as rows and divides the padded height, minus spacing around every
 * row, among them.
 */
package com.tortevex.common.ui.sets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose rows stretch to share the list's height when they fit, and never get lower than
 * the given item height.
 */
public class SpanningGridLayoutManager extends GridLayoutManager {

    private final int mSpacing;
    private final int mItemHeight;

    public SpanningGridLayoutManager(Context context, int columns, int spacing, int itemHeight) {
        super(context, columns);
        mSpacing = spacing;
        mItemHeight = itemHeight;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, android.util.AttributeSet attrs) {
        return span(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return span(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // When the item count or the view height changes the row height, old params fail this
        // check and RecyclerView builds new ones through the overrides above.
        return super.checkLayoutParams(lp) && lp.height == rowHeight();
    }

    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams lp) {
        lp.height = rowHeight();
        return lp;
    }

    private int rowHeight() {
        int rows = 0;
        // The span lookup is asked about every item, so each height calculation grows with the
        // item count.
        for (int i = 0; i < getItemCount(); i++) {
            if (getSpanSizeLookup().getSpanIndex(i, getSpanCount()) == 0) rows++;
        }
        // Height 1000, no padding, spacing 20 and 3 rows leave 1000 - 80 = 920, so rows are 306
        // tall unless the item height is larger. With no rows, or no space left (as before the
        // first layout, when the height is 0), the item height is used.
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - mSpacing * (rows + 1);
        return rows == 0 || available <= 0 ? mItemHeight : Math.max(mItemHeight, available / rows);
    }
}
