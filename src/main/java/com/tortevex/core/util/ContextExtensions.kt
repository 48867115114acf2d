/*
 * Context and Window helpers for the debuggable build flag, drawable lookup by name and the status
 * bar icon tint.
 */
package com.tortevex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The mask is applied before the comparison, because Kotlin's infix and binds tighter than !=.
 */
val Context.isDebuggable: Boolean
    get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** The id of the drawable named code, or 0 when there is none. */
fun Context.getDrawableResourceId(code: String): Int =
    resources.getIdentifier(code, "drawable", packageName)

/**
 * A name with no drawable yields 0, which takeIf turns into null, so the fallback id is returned.
 */
fun Context.getDrawableResourceIdWithFallback(code: String, fallbackResourceId: Int): Int =
    getDrawableResourceId(code).takeIf { it != 0 } ?: fallbackResourceId

/** isLight: the bar behind the status icons is light, so they are drawn dark. */
fun Window.setStatusBarTextColor(isLight: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = isLight
}
