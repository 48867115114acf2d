/*
 * Two activity helpers for back navigation: one installs a back handler, and the other pops a
 * fragment or closes the activity.
 */
package com.tortevex.core.util

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

/** Handles back presses with block for as long as the activity lives. */
fun ComponentActivity.addOnBackPressedCallback(block: () -> Unit) {
    // The activity is registered as the owner, so the callback is removed when the activity is
    // destroyed.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = block()
    })
}

/** Pops the fragment back stack, or finishes the activity when the stack is empty. */
fun FragmentActivity.popOrFinish() {
    if (supportFragmentManager.backStackEntryCount > 0) {
        supportFragmentManager.popBackStack()
    } else {
        finish()
    }
}
