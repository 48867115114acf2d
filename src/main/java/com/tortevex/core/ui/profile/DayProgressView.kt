/*
 * Draws one day's progress as a bar whose height is a fraction of a fixed maximum dimension. The
 * value is set through setProgress, which resizes the bar and requests a new layout.
 */
package com.tortevex.core.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tortevex.core.R
import com.tortevex.core.databinding.ViewDayProgressBinding
import kotlin.math.roundToInt

class DayProgressView : FrameLayout {

    companion object {
        val TAG: String = DayProgressView::class.java.name
    }

    private val binding: ViewDayProgressBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = ViewDayProgressBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = FrameLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The layout editor gets a sample value so the bar is visible in previews.
        if (isInEditMode) {
            setProgress(0.83333f)
        }
    }

    fun setProgress(progress: Float) {
        val maxHeight = resources.getDimensionPixelSize(R.dimen.day_progress_view_max_height)
        // Values above 1 are capped: with a 100 px maximum, 1.5 gives 100 px and 0.5 gives 50 px.
        if (progress > 1) {
            binding.progressView.layoutParams.height = maxHeight
        } else {
            binding.progressView.layoutParams.height = (maxHeight * progress).roundToInt()
        }
        // The height is changed in place, so a view already laid out is told to measure again.
        binding.progressView.requestLayout()
    }
}
