/*
 * Passes on to the wrapped collector only the emitted values that are true, casting each one to
 * Boolean.
 */
package com.tortevex.core.ui.workoutplayer

import kotlinx.coroutines.flow.FlowCollector

internal class BaseWorkoutPlayerViewModelFilterCollector<T>(private val unsafeFlow: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            unsafeFlow.emit(value)
        }
    }
}
