/*
 * Dispatches a PlayerState to one of four empty hooks that subclasses override to update the
 * holder's views. initSwitcher must run first, because viewHolder is lateinit and any hook reading
 * it would fail. States other than the four listed do nothing.
 */
package com.tortevex.core.ui.workoutplayer.stateswitcher

import com.tortevex.core.ui.workoutplayer.PlayerState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder

open class BaseWorkoutPlayerStateSwitcher<T : WorkoutPlayerViewHolder> : WorkoutPlayerStateSwitcher {

    /**
     * Read by subclass hooks; it stays false until initSwitcher sets it.
     */
    protected var shouldShowReps: Boolean = false

    protected lateinit var viewHolder: T

    override fun initSwitcher(viewHolder: WorkoutPlayerViewHolder, shouldShowReps: Boolean) {
        this.viewHolder = viewHolder as T
        this.shouldShowReps = shouldShowReps
    }

    override fun switch(state: PlayerState) {
        when (state) {
            PlayerState.PAUSED -> pause()
            PlayerState.PLAYING -> play()
            PlayerState.GET_READY -> getReady()
            PlayerState.CHANGE_SIDES -> changeSides()
            else -> {}
        }
    }

    protected open fun pause() {
    }

    protected open fun play() {
    }

    protected open fun getReady() {
    }

    protected open fun changeSides() {
    }
}
