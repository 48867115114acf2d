/*
 * Blocks repeated toolbar menu clicks. After one click is handled, later clicks return false until
 * a coroutine on the main scope turns them back on.
 */
package com.tortevex.core.util

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class DebouncedOnItemClickListener : Toolbar.OnMenuItemClickListener, CoroutineScope by MainScope() {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return if (enabled) {
            enabled = false
            doClick(item).also {
                // Clicks are accepted again once the main scope resumes
                launch { enabled = true }
            }
        } else false
    }

    companion object {
        /**
         * Shared by every instance through the companion, so a click on one listener also blocks
         * all other listeners until it is re-enabled.
         */
        internal var enabled = true
    }

    abstract fun doClick(item: MenuItem): Boolean
}
