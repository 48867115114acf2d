/*
 * tryVibrate does nothing when there is no vibrator service, when the device has no vibrator, or
 * when start has not been called since the last stop. On Android O and later it plays a one-shot
 * effect at default amplitude, and on earlier versions it uses the older duration-only call.
 */
package com.tortevex.core.ui.time.radialtimepicker

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration for each value the picker passes, between start() and stop(). */
class HapticFeedbackController(context: Context) {

    /**
     * Nullable because getSystemService can return null when the service is not available.
     */
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)
    private var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    fun tryVibrate() {
        val v = vibrator ?: return
        // Checking started here lets stop silence the feedback without releasing the vibrator.
        if (!started || !v.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            v.vibrate(VIBRATE_MS)
        }
    }

    private companion object {
        const val VIBRATE_MS = 5L
    }
}
