/*
 * Wraps a click listener so that rapid repeat clicks on one view run it once.
 */
package com.tortevex.core.util

import android.os.SystemClock
import android.view.View

private const val DEBOUNCE_MS = 500L

/** Like setOnClickListener, but a click within half a second of the last one is ignored. */
fun View.setDebouncedOnClickListener(listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the last accepted click: of clicks at 1000, 1300 and 1400 ms,
        // only the first runs.
        if (now - lastClick >= DEBOUNCE_MS) {
            lastClick = now
            listener(it)
        }
    }
}
