/*
 * Interface with two position-based callbacks: one for a row dragged onto another row, one for a
 * row swiped away.
 */
package com.tortevex.common.ui.custom;

/** An adapter whose rows can be dragged to a new place and swiped away. */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
