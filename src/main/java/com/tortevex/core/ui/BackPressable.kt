/*
 * Lets a screen take the back press; returning false leaves the press to its caller.
 */
package com.tortevex.core.ui

interface BackPressable {
    /** @return true if the fragment handles the back event itself */
    fun onBackPressed(): Boolean
}
