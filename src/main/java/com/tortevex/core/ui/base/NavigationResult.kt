/*
 * One callback that takes the popped fragment's result as a Bundle.
 */
package com.tortevex.core.ui.base

import android.os.Bundle

/** A fragment that receives the result of the fragment popped above it. */
interface NavigationResult {
    fun onNavigationResult(result: Bundle)
}
