/*
 * Drives the workout player's buttons, state label, reps hint and timer view for each player state
 * by overriding the base switcher's hooks on a WorkoutPlayerViewHolder1. Every view on the holder
 * is optional, and a missing one is simply skipped. The get-ready and change-sides labels share
 * one theme color that is resolved once and then cached.
 */
package com.tortevex.core.ui.workoutplayer.stateswitcher

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.tortevex.core.R
import com.tortevex.core.ui.workoutplayer.PlayerState
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerViewState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder1

class WorkoutPlayerStateSwitcher1: BaseWorkoutPlayerStateSwitcher<WorkoutPlayerViewHolder1>() {

    /**
     * Uses the same mapping as the base class, so only the four listed states change the views.
     */
    override fun switch(state: PlayerState) {
        when (state) {
            PlayerState.PAUSED -> pause()
            PlayerState.PLAYING -> play()
            PlayerState.GET_READY -> getReady()
            PlayerState.CHANGE_SIDES -> changeSides()
            else -> {}
        }
    }

    override fun pause() {
        with(viewHolder) {
            txtState?.apply {
                setText(R.string.state_paused)
                setTextColor(ContextCompat.getColor(context, R.color.text_red))
                visibility = View.VISIBLE
            }
            btnPause?.visibility = View.GONE
            btnStop?.visibility = View.VISIBLE
            btnPlay?.visibility = View.VISIBLE

            // The reps hint can appear only while paused, and only when initSwitcher was given
            // shouldShowReps = true; every other state hides it.
            txtRepsHint?.visibility = if (shouldShowReps) View.VISIBLE else View.GONE
            timerView?.setPlaying(false)
        }
    }

    override fun play() {
        with(viewHolder) {
            txtState?.visibility = View.GONE
            btnPlay?.visibility = View.GONE
            btnPause?.visibility = View.VISIBLE
            btnStop?.visibility = View.GONE

            txtRepsHint?.visibility = View.GONE
            timerView?.setPlaying(true)
        }
    }

    override fun getReady() {
        with(viewHolder) {
            txtState?.apply {
                setText(R.string.state_get_ready)
                setTextColor(getOverlayChangeSidesTextColor(context))
                visibility = View.VISIBLE
            }
            btnPlay?.visibility = View.GONE
            btnPause?.visibility = View.VISIBLE
            btnStop?.visibility = View.GONE

            txtRepsHint?.visibility = View.GONE
            timerView?.setPlaying(true)
        }
    }

    /**
     * The timer is put into its change-sides state before it is set to playing, so its countdown
     * becomes visible already in the secondary color.
     */
    override fun changeSides() {
        with(viewHolder) {
            txtState?.apply {
                setText(R.string.state_change_sides)
                setTextColor(getOverlayGetReadyTextColor(context))
                visibility = View.VISIBLE
            }
            timerView?.setState(WorkoutTimerViewState.ChangeSides())
            btnPause?.visibility = View.VISIBLE
            btnStop?.visibility = View.GONE
            btnPlay?.visibility = View.GONE

            txtRepsHint?.visibility = View.GONE
            timerView?.setPlaying(true)
        }
    }


    /**
     * Null until the first color lookup, then keeps that result for the life of this switcher.
     */
    @ColorInt
    private var changeSidesOverlayTextColor: Int? = null
    @ColorInt
    private fun getOverlayChangeSidesTextColor(context: Context): Int {
        val typedValue = TypedValue()
        // A null theme makes wasFound null, which falls back to the orange resource color. The
        // attribute is resolved on every call, but only the first result is stored, so a later
        // context with another theme still gets the cached color.
        val wasFound = context.theme?.resolveAttribute(R.attr.changeSidesOverlayTextColor, typedValue, true)
        if (changeSidesOverlayTextColor == null) {
            changeSidesOverlayTextColor = if (wasFound == true) {
                typedValue.data
            } else {
                ContextCompat.getColor(context, R.color.text_orange)
            }
        }

        return changeSidesOverlayTextColor!!
    }

    @ColorInt
    private fun getOverlayGetReadyTextColor(context: Context) = getOverlayChangeSidesTextColor(context)
}
