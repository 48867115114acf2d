/*
 * Two callbacks, one for each source, each with a Bundle, so the host can tell a fragment's result
 * from a dialog's.
 */
package com.tortevex.core.ui.base

import android.os.Bundle

/** A host that takes a result from the fragment or dialog on top and hands it back down. */
interface OnFragmentResultListener {
    fun onFragmentResult(data: Bundle)
    fun onDialogResult(data: Bundle)
}
