/*
 * Hosts pause, stop, play and next buttons and forwards each click to an optional listener. The
 * stop button uses a debounced click handler. setPlaying switches between the playing and stopped
 * button sets.
 */
package com.tortevex.core.ui.workoutplayer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.tortevex.core.databinding.ViewWorkoutPlayerControlsBinding
import com.tortevex.core.util.setDebouncedOnClickListener

class WorkoutPlayerControlsView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewWorkoutPlayerControlsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The click lambdas read listener only when a button is pressed, so a listener set after
     * construction still receives clicks; while it is null, clicks do nothing.
     */
    init {
        gravity = Gravity.CENTER
        binding.btnPause.setOnClickListener {
            listener?.onPauseClick()
        }
        binding.btnStop.setDebouncedOnClickListener {
            listener?.onStopClick()
        }
        binding.btnPlay.setOnClickListener {
            listener?.onPlayClick()
        }
        binding.btnNext.setOnClickListener {
            listener?.onNextClick()
        }
    }

    var listener: OnActionListener? = null

    interface OnActionListener {
        fun onPauseClick()
        fun onStopClick()
        fun onPlayClick()
        fun onNextClick()
    }

    /**
     * While playing, only pause shows; otherwise stop and play show. Next keeps whatever
     * visibility it already has.
     */
    fun setPlaying(playing: Boolean) {
        binding.btnPause.isVisible = playing
        binding.btnStop.isVisible = !playing
        binding.btnPlay.isVisible = !playing
    }
}
