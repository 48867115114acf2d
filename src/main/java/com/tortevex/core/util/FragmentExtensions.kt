/*
 * Fragment extension helpers that forward to the host Context or Activity for resources, coroutine
 * launching, finishing, screen metrics, status-bar appearance and window insets. Most of them call
 * requireContext, requireActivity or requireView, so they throw when the fragment is detached or
 * has no view. The coroutine helpers all start in lifecycleScope and then rerun their block each
 * time a chosen lifecycle reaches a state. setStatusBarColor resolves a color resource, applies or
 * animates it, and passes the resulting lightness to window.setStatusBarTextColor.
 */
package com.tortevex.core.util

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun Fragment.getDrawableResourceIdWithFallback(code: String, fallbackResourceId: Int): Int {
    return requireContext().getDrawableResourceIdWithFallback(code, fallbackResourceId)
}

fun Fragment.getDrawableResourceId(code: String): Int {
    return requireContext().getDrawableResourceId(code)
}

fun Fragment.getDrawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), id)
}

fun Fragment.getColor(id: Int): Int {
    return ContextCompat.getColor(requireContext(), id)
}

val Fragment.isViewInitialized: Boolean
    get() {
        // The view != null check comes first because reading viewLifecycleOwner without a view
        // throws. isAtLeast(INITIALIZED) is false only for DESTROYED.
        return view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
            Lifecycle.State.INITIALIZED
        )
    }

/** Shortcuts for launching coroutines in different lifecycle states */
fun Fragment.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(block = block, context = context, start = start)

fun Fragment.launchWhenViewCreated(
    block: suspend CoroutineScope.() -> Unit
) = this.launch {
    // viewLifecycleOwner is read when the outer coroutine runs, so this must be called once a view
    // exists. The block is cancelled when that view is destroyed, and the outer job then ends.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block = block)
}

fun Fragment.launchWhenStarted(
    block: suspend CoroutineScope.() -> Unit
) = this.launch {
    // Uses the fragment's own lifecycle, not the view's: the block is cancelled on each stop and
    // started again on each start.
    repeatOnLifecycle(Lifecycle.State.STARTED, block = block)
}

fun Fragment.launchWhenResumed(
    block: suspend CoroutineScope.() -> Unit
) = this.launch {
    repeatOnLifecycle(Lifecycle.State.RESUMED, block = block)
}

fun Fragment.finishActivity(result: Int? = null, intent: Intent? = null) {
    requireActivity().apply {
        // With a null result no result is set, and intent is ignored.
        if (result != null) setResult(result, intent)
        finish()
    }
}

val Fragment.widthPixels: Int
    get() = resources.displayMetrics.widthPixels

val Fragment.heightPixels: Int
    get() = resources.displayMetrics.heightPixels

val Fragment.isOrientationLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Fragment.setStatusBarColor(newColor: Int, animationDuration: Long = 0, force: Boolean = false) {
    if (!isAdded) return

    if (force) {
        requireActivity().window.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
    val color = getColor(newColor)
    // True when black gives at least as much contrast as white. For example, pure white gives 1:1
    // against white and 21:1 against black, so it counts as light.
    val isLight = ColorUtils.calculateContrast(color, Color.WHITE) <= ColorUtils.calculateContrast(color, Color.BLACK)

    requireActivity().window.let { window ->

        if (animationDuration == 0L) {
            window.statusBarColor = color
        } else {
            // Starts from the current status bar color. The isAdded check stops applying frames
            // after detach, but the animator itself keeps running.
            ValueAnimator.ofArgb(requireActivity().window.statusBarColor, color).apply {
                duration = animationDuration

                addUpdateListener {
                    if (isAdded) window.statusBarColor = it.animatedValue as Int
                }
                start()
            }
        }

        // Runs at once, so the text color switches before any animation finishes.
        window.setStatusBarTextColor(isLight)
    }
}

fun Fragment.setStatusBarTransparent() {
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
}

@Suppress("DEPRECATION")
fun Fragment.setSystemUiLightStatusBar(isLightStatusBar: Boolean) {
    val window: Window = requireActivity().window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val lightStatusBarBit =
            if (isLightStatusBar) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
        // The mask limits the change to the light-status-bar bit. Nothing happens if
        // insetsController is null.
        window.insetsController?.setSystemBarsAppearance(
            lightStatusBarBit,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        val newVisibility = if (isLightStatusBar) {
            // Unlike the API 30+ branch, this path also toggles the light navigation bar flag.
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // Both bits set above are cleared.
            window.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        }
        window.decorView.systemUiVisibility = newVisibility
    }
}

fun Fragment.setSystemBarsInsetListener(applyInsets: (Insets) -> Unit) {
    // Replaces any listener already set on the root view. The insets are returned unconsumed, so
    // child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
        val systemBarsInsetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        applyInsets(systemBarsInsetsCompat)
        insets
    }
}
