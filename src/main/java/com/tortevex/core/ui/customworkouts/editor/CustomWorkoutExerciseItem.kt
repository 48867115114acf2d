package com.tortevex.core.ui.customworkouts.editor

import com.tortevex.fitify.data.entity.CustomWorkoutExercise
import com.mattskala.itemadapter.Item

/**
 * Custom workout exercise item.
 *
 * @property isFirst if it's first item in the custom workout
 * @property isLast if it's last item in the custom workout
 * @property selectable if the exercise is selectable
 * @property selected if the exercise is selected
 */
data class CustomWorkoutExerciseItem(
    val exercise: CustomWorkoutExercise,
    val isFirst: Boolean,
    val isLast: Boolean,
    val selectable: Boolean,
    val selected: Boolean
) : Item() {

    override fun areItemsTheSame(other: Item): Boolean {
        // Compares by reference: an equal but separately built exercise counts as a different
        // item, not an updated one.
        return other is CustomWorkoutExerciseItem && other.exercise === exercise
    }
}
