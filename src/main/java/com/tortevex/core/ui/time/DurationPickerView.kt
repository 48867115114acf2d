/*
 * Wraps a radial time picker so it selects a duration in minutes, shown as a number with a plural
 * label. The layout is inflated and its views bound in init during construction, which the minutes
 * property and the label updates depend on. Picker selections arrive through the value-selected
 * callback, which maps 0 to 60, refreshes the labels and forwards the value to the registered
 * listener. Haptic feedback is started and stopped by callers, and is stopped again when the view
 * is detached.
 */
package com.tortevex.core.ui.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.tortevex.core.R
import com.tortevex.core.ui.time.radialtimepicker.HapticFeedbackController
import com.tortevex.core.ui.time.radialtimepicker.RadialPickerLayout

class DurationPickerView : FrameLayout {

    private var hapticFeedbackController: HapticFeedbackController? = null
    private lateinit var radialTimePicker: RadialPickerLayout
    private lateinit var durationView: TextView
    private lateinit var minutesView: TextView

    /**
     * A dial reading of 0 stands for a full hour, so it is reported as 60, while a reading of 15
     * stays 15.
     */
    var minutes: Int
        get() = radialTimePicker.minutes.takeIf { it != 0 } ?: 60
        set(value) {
            // Hours are always passed as 0, so only the minute value drives the picker and the
            // labels.
            radialTimePicker.setTime(0, value)
            updateDurationView(value)
        }

    private var onDurationSelectedListener: OnDurationSelectedListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_duration_picker, this, true)

        hapticFeedbackController = HapticFeedbackController(context)
        radialTimePicker = findViewById(R.id.time_picker)
        durationView = findViewById(R.id.duration)
        minutesView = findViewById(R.id.minutes)

        // The labels show the default of 5 minutes until a value is set or selected.
        updateDurationView(DEFAULT_DURATION)

        radialTimePicker.setOnValueSelectedListener(object : RadialPickerLayout.OnValueSelectedListener {
            override fun onValueSelected(pickerIndex: Int, newValue: Int, autoAdvance: Boolean) {
                // Same mapping as the minutes getter, so this listener is never handed 0.
                val minutes = if (newValue == 0) 60 else newValue
                updateDurationView(minutes)
                onDurationSelectedListener?.onSelected(minutes)
            }
        })

        // Styling comes from the fixed RadialTimePicker style rather than from attrs; only
        // lineEnabled is read from attrs below.
        val ta = context.obtainStyledAttributes(R.style.RadialTimePicker, R.styleable.DurationPickerView)
        try {

            // Setup for custom default font: -1 when the style sets no font.
            val radialTextsTypeface = ta.getResourceId(R.styleable.DurationPickerView_bpRadialFont, -1)
            // Initialize the time picker.
            hapticFeedbackController?.let { hapticFeedbackMgr ->
                radialTimePicker.initialize(
                    context,
                    hapticFeedbackMgr,
                    0,
                    DEFAULT_DURATION,
                    true,
                    radialTextsTypeface
                )
                radialTimePicker.setCurrentItemShowing(1, false)

                // Set theme from the ta.
                radialTimePicker.setTheme(ta)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if picker setup throws.
            ta.recycle()
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DurationPickerView,
            0, 0
        )

        try {
            // Line drawing stays on when the attribute is absent from the layout.
            radialTimePicker.setLineEnabled(a.getBoolean(R.styleable.DurationPickerView_lineEnabled, true))
        } finally {
            a.recycle()
        }
    }

    private fun updateDurationView(minutes: Int) {
        durationView.text = " $minutes "
        // The plural form follows the same count, so 1 and 60 get different wording.
        minutesView.text = resources.getQuantityString(R.plurals.minutes_qty, minutes)
    }

    fun start() {
        hapticFeedbackController?.start()
    }

    fun stop() {
        // The controller is kept, so a later start() turns haptics on again.
        hapticFeedbackController?.stop()
    }

    override fun onDetachedFromWindow() {
        // A caller must call start() again if the view is attached once more.
        stop()
        super.onDetachedFromWindow()
    }

    fun setOnDurationSelectedListener(listener: OnDurationSelectedListener) {
        onDurationSelectedListener = listener
    }

    interface OnDurationSelectedListener {
        fun onSelected(duration: Int)
    }

    companion object {

        private const val DEFAULT_DURATION = 5
    }
}
