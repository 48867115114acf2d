/*
 * Gives every item, the last one included, a fixed bottom offset and draws nothing into the gap.
 */
package com.tortevex.common.ui.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap of the given height under every row. */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public VerticalSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = mSpace;
    }
}
