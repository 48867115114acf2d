/*
 * Shows one exercise's progress and countdown beside the whole workout's progress and remaining
 * time, using an inflated binding with two progress views and countdown texts. The player pushes
 * values through the setters, calls setPlaying to show or dim the timer, and calls setState to
 * switch the exercise progress view's mode and the exercise countdown's text color. Colors come
 * from a resource and an optional theme attribute, both read once at construction.
 */
package com.tortevex.core.ui.workoutplayer.timer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tortevex.core.R
import com.tortevex.core.databinding.ViewWorkoutTimerBinding
import com.tortevex.core.util.formatTime

/**
 * Global class of exercise Timer.
 * Time for a whole exercise + remaining reps/time
 */
class WorkoutTimerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    IWorkoutTimerStateView {

    /**
     * Inflates the layout into this FrameLayout, so the bound views become children of this view.
     */
    private val binding = ViewWorkoutTimerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.exerciseProgress.setState(WorkoutTimerViewState.Exercise(false))
        binding.workoutProgress.setState(WorkoutTimerViewState.Exercise(false))
    }

    fun setExerciseProgress(progress: Float) {
        binding.exerciseProgress.setProgress(progress)
    }

    /**
     * Time-based exercises show the progress thumbs and hide the double marker that
     * setExerciseReps may have shown.
     */
    fun setExerciseCountdown(countdown: Int) {
        with(binding) {
            workoutProgress.setThumbVisible(true)
            exerciseProgress.setThumbVisible(true)

            exerciseRepsDouble.visibility = View.GONE
            exerciseCountdown.text = countdown.toString()
        }
    }

    fun setWorkoutProgress(progress: Float) {
        binding.workoutProgress.setProgress(progress)
    }

    fun setWorkoutCountdown(countdown: Int) {
        binding.workoutCountdown.text = formatTime(countdown)
    }

    /**
     * For a double set the count is halved with integer division, so reps = 7 shows 3 next to the
     * double marker, while a single set shows it as 7×. Thumbs are hidden in both cases.
     */
    fun setExerciseReps(reps: Int, isDouble: Boolean) {
        with(binding) {
            workoutProgress.setThumbVisible(false)
            exerciseProgress.apply {
                setThumbVisible(false)
                invalidate()
            }
            exerciseCountdown.text = if (isDouble) {
                (reps / 2).toString()
            } else {
                "$reps×"
            }
            exerciseRepsDouble.visibility = if (isDouble) View.VISIBLE else View.GONE
        }
    }

    fun setChangeSidesDuration(duration: Float) {
        binding.exerciseProgress.setChangeSidesDuration(duration)
    }

    /**
     * When not playing, both countdowns and the workout bar disappear and the exercise bar stays
     * visible at a quarter opacity.
     */
    fun setPlaying(playing: Boolean) {
        with(binding) {
            exerciseCountdown.visibility = if (playing) View.VISIBLE else View.GONE
            workoutCountdown.visibility = if (playing) View.VISIBLE else View.GONE
            workoutProgress.visibility = if (playing) View.VISIBLE else View.GONE
            exerciseProgress.alpha = if (playing) 1f else 0.25f
        }
    }

    val timerCountdownTextColor: Int
    val timerCountdownSecondaryColor: Int

    init {
        val typedValue = TypedValue()
        val wasResolved = context.theme.resolveAttribute(
            R.attr.timerCountdownSecondaryColor,
            typedValue,
            true
        )
        timerCountdownTextColor = ContextCompat.getColor(context, R.color.exercise_timer_text)
        // Without the theme attribute the secondary color equals the primary one, so state changes
        // leave the text color unchanged.
        timerCountdownSecondaryColor = if(wasResolved) {
            typedValue.data
        } else {
            ContextCompat.getColor(context, R.color.exercise_timer_text)
        }
        binding.exerciseCountdown.setTextColor(timerCountdownTextColor)
    }

    override fun setState(state: WorkoutTimerViewState) {
        val textColor = when (state) {
            is WorkoutTimerViewState.GetReady -> {
                binding.exerciseProgress.setState(state)
                timerCountdownSecondaryColor
            }
            is WorkoutTimerViewState.ChangeSides -> {
                binding.exerciseProgress.setState(state)
                timerCountdownSecondaryColor
            }
            is WorkoutTimerViewState.Charging -> {
                binding.exerciseProgress.setState(state)
                timerCountdownTextColor
            }
            is WorkoutTimerViewState.Exercise -> {
                binding.exerciseProgress.setState(state)
                timerCountdownTextColor
            }
            else -> timerCountdownTextColor
        }
        binding.exerciseCountdown.setTextColor(textColor)
    }
}
