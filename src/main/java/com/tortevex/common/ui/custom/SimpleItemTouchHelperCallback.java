/*
 * Turns ItemTouchHelper gestures into calls on an ItemTouchHelperAdapter, using the adapter
 * positions the view holders report. The header is checked in two places: getMovementFlags gives
 * row 0 no flags, and onMove refuses it as a drop target.
 */
package com.tortevex.common.ui.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags rows up and down and swipes them away, passing both on to the adapter. Position 0 is the
 * header, which is never dragged, swiped or dropped onto; dragging starts from a row's handle, so
 * a long press does not start it.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, a drag begins only through an explicit startDrag call on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() == 0) {
            return 0;
        }
        // Other rows drag vertically and swipe both ways; START and END follow layout direction,
        // so right-to-left layouts behave the same.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Refusing position 0 as a target keeps a dragged row from swapping above the header, and
        // the adapter is not called.
        if (target.getAdapterPosition() == 0) {
            return false;
        }
        // The adapter has to reorder its data and notify the move itself. Returning true tells
        // ItemTouchHelper the swap happened, so the drag carries on from the new place.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
