/*
 * Fades views with the view property animator and keeps visibility in step with alpha. A view is
 * shown before it fades in and hidden only after it fades out. The extension property and the
 * alpha helper also change visibility, but fadeIn and fadeOut change only alpha.
 */
package com.tortevex.core.util

import android.view.View
import androidx.core.view.isVisible
import kotlin.math.abs

private const val COMMON_FADE_DURATION_MILLIS = 200L

var View.isVisibleWithFade: Boolean
    get() = isVisible
    set(value) {
        if (value) {
            isVisible = value
        }
        animate()
            .alpha(if (value) 1f else 0f)
            .setDuration(COMMON_FADE_DURATION_MILLIS)
            .withEndAction {
                if (!value) {
                    isVisible = value
                }
            }
            .start()
    }

fun View.animateAlphaAndSetVisibility(newAlpha: Float) {
    // Shown before fading in, so a hidden view is visible for the whole animation.
    if (newAlpha > 0f) {
        isVisible = true
    }
    // Scales the time by the alpha still to travel. Going from 0.25 to 1 gives 0.75 * 200 = 150
    // ms. At the end, only a target of exactly 0 hides the view.
    val duration = (abs(newAlpha - alpha) * COMMON_FADE_DURATION_MILLIS).toLong()
    animate()
        .alpha(newAlpha)
        .setDuration(duration)
        .withEndAction { isVisible = newAlpha != 0f }
        .start()
}

/**
 * Visibility is left unchanged, so a view faded out this way still takes its layout space.
 */
fun View.fadeOut(duration: Long = COMMON_FADE_DURATION_MILLIS) {
    animate().alpha(0f).setDuration(duration).start()
}

fun View.fadeIn(duration: Long = COMMON_FADE_DURATION_MILLIS) {
    animate().alpha(1f).setDuration(duration).start()
}
