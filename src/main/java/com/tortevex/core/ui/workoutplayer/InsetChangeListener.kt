/*
 * Installs one insets listener on the fragment's view, so it needs the view to exist, and hands
 * each insets update to every given action.
 */
package com.tortevex.core.ui.workoutplayer

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

fun Fragment.listenForInsetsChange(vararg onChangeActions: (insets: WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
        onChangeActions.forEach {
            it.invoke(insets)
        }
        // Returns CONSUMED so the insets are not passed further down the view tree.
        WindowInsetsCompat.CONSUMED
    }
}
