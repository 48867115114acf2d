/*
 * Reads each cell's column, span size and row from the grid's SpanSizeLookup and splits the
 * spacing so that neighbouring edges in a row always add up to one full spacing.
 */
package com.tortevex.common.ui.sets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing around and between the cells of a grid, spans included. */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mColumns;
    private final int mSpacing;
    private final GridLayoutManager mLayoutManager;

    public GridSpacingItemDecoration(int columns, int spacing, GridLayoutManager layoutManager) {
        mColumns = columns;
        mSpacing = spacing;
        mLayoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position, so outRect is left as
        // RecyclerView passed it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager.SpanSizeLookup lookup = mLayoutManager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, mColumns);
        int span = lookup.getSpanSize(position);
        // With 3 columns and 30 px spacing, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
        // 20, 30. Every gap is then 30, and both outer edges are 30; a cell spanning columns 0 to
        // 1 gets right 20.
        outRect.left = mSpacing - column * mSpacing / mColumns;
        outRect.right = (column + span) * mSpacing / mColumns;
        // Only the first row gets top spacing. The bottom spacing of each row also serves as the
        // gap to the next row.
        outRect.top = lookup.getSpanGroupIndex(position, mColumns) == 0 ? mSpacing : 0;
        outRect.bottom = mSpacing;
    }
}
