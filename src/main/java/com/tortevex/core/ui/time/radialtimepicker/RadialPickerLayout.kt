/*
 * A View that draws a minute dial and turns touches into a minute. initialize stores the haptic
 * controller, may swap the label typeface and sets the start minute through setTime. Every touch
 * goes through minuteAt into the minutes property, vibrates on a change and reaches the listener.
 * onDraw reads the same property to place the hand, and only setTime and the touch path write it.
 */
package com.tortevex.core.ui.time.radialtimepicker

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.tortevex.core.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A round minute dial: the minutes 0 to 55 in steps of five around the edge and a hand to the
 * chosen minute. Touching or dragging on the dial picks the minute under the finger, with 12
 * o'clock as 0 and each minute 6 degrees clockwise.
 */
class RadialPickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * pickerIndex is the value of currentItemShowing, and autoAdvance is true only for the report
     * made on ACTION_UP.
     */
    interface OnValueSelectedListener {
        fun onValueSelected(pickerIndex: Int, newValue: Int, autoAdvance: Boolean)
    }

    private var listener: OnValueSelectedListener? = null
    private var hapticFeedbackController: HapticFeedbackController? = null
    private var currentItemShowing = MINUTE_INDEX
    private var lineEnabled = true

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    /** The chosen minute, 0 to 59; 0 stands for a full circle. */
    var minutes: Int = 0
        private set

    fun setOnValueSelectedListener(listener: OnValueSelectedListener) {
        this.listener = listener
    }

    fun initialize(
        context: Context,
        hapticFeedbackController: HapticFeedbackController,
        hour: Int,
        minute: Int,
        is24HourMode: Boolean,
        typefaceResId: Int
    ) {
        this.hapticFeedbackController = hapticFeedbackController
        // -1 keeps the paint's current typeface.
        if (typefaceResId != -1) {
            textPaint.typeface = ResourcesCompat.getFont(context, typefaceResId) ?: Typeface.DEFAULT
        }
        setTime(hour, minute)
    }

    /** Only the minutes ring exists; hours are ignored and minutes are taken modulo 60. */
    fun setTime(hours: Int, minutes: Int) {
        // Adding 60 before the second modulo keeps negative input in range: -5 gives -5, then 55,
        // then 55, and 75 gives 15.
        this.minutes = ((minutes % 60) + 60) % 60
        invalidate()
    }

    fun setCurrentItemShowing(index: Int, animate: Boolean) {
        currentItemShowing = index
        invalidate()
    }

    /** Colours from a TypedArray of R.styleable.DurationPickerView. */
    fun setTheme(themeColors: TypedArray) {
        // Each attribute falls back to the paint's current colour, so a missing entry leaves that
        // colour unchanged.
        accentPaint.color = themeColors.getColor(R.styleable.DurationPickerView_bpAccentColor, accentPaint.color)
        textPaint.color = themeColors.getColor(R.styleable.DurationPickerView_bpRadialTextColor, textPaint.color)
        backgroundPaint.color =
            themeColors.getColor(R.styleable.DurationPickerView_bpRadialBackgroundColor, backgroundPaint.color)
        invalidate()
    }

    fun setLineEnabled(enabled: Boolean) {
        lineEnabled = enabled
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // DOWN, MOVE and UP all pick the minute under the finger, so a drag follows the finger
            // and lifting it commits the value.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val minute = minuteAt(event.x, event.y)
                val changed = minute != minutes
                minutes = minute
                if (changed) hapticFeedbackController?.tryVibrate()
                // The listener hears every change, plus one final report on lifting even when the
                // minute stayed the same, so it learns when each gesture ends.
                if (changed || event.actionMasked == MotionEvent.ACTION_UP) {
                    listener?.onValueSelected(currentItemShowing, minute, event.actionMasked == MotionEvent.ACTION_UP)
                }
                invalidate()
                // Consuming DOWN is what makes Android deliver the MOVE and UP of the same gesture
                // to this view.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun minuteAt(x: Float, y: Float): Int {
        // atan2 takes the rightward offset first and the upward offset second, which gives degrees
        // clockwise from 12 o'clock in the range -180 to 180.
        val degrees = Math.toDegrees(atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble()))
        // Adding 360 makes the angle positive before rounding. Right of centre is 90, so 450 / 6 =
        // 75 and mod 60 gives 15. Left is -90, so 270 / 6 = 45. Straight up gives 60, and mod 60
        // turns that into 0.
        return ((degrees + 360) / 6).roundToInt() % 60
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        canvas.drawCircle(cx, cy, radius, backgroundPaint)
        textPaint.textSize = radius / 7
        val labelRadius = radius * 0.82f
        for (minute in 0 until 60 step 5) {
            val angle = Math.toRadians(minute * 6.0)
            val x = cx + labelRadius * sin(angle).toFloat()
            // Subtracting half of ascent plus descent centres the text vertically on the label
            // point, because ascent is negative.
            val y = cy - labelRadius * cos(angle).toFloat() - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(String.format("%02d", minute), x, y, textPaint)
        }
        val angle = Math.toRadians(minutes * 6.0)
        // The hand ends on the label circle, so its end disc, drawn after the labels, sits over
        // the chosen label.
        val hx = cx + labelRadius * sin(angle).toFloat()
        val hy = cy - labelRadius * cos(angle).toFloat()
        if (lineEnabled) {
            accentPaint.strokeWidth = radius / 60
            canvas.drawLine(cx, cy, hx, hy, accentPaint)
        }
        canvas.drawCircle(cx, cy, radius / 30, accentPaint)
        canvas.drawCircle(hx, hy, radius / 9, accentPaint)
    }

    private companion object {
        const val MINUTE_INDEX = 1
    }
}
