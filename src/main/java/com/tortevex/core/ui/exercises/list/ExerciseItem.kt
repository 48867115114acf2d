/*
 * Wraps an exercise as an adapter row, with list-position flags and a mutable selection flag.
 */
package com.tortevex.core.ui.exercises.list

import com.tortevex.fitify.data.entity.Exercise
import com.mattskala.itemadapter.Item

data class ExerciseItem(
    val exercise: Exercise,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    var isSelected: Boolean = false
) : Item() {

    /**
     * Identity rests on the exercise alone, so rows that differ only in their flags match.
     */
    override fun areItemsTheSame(other: Item): Boolean {
        return other is ExerciseItem && exercise == other.exercise
    }

}
