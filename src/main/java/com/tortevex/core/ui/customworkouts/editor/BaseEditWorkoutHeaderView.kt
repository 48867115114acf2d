/*
 * Builds an editable header with one clickable row per WorkoutParameter, in enum order, and fills
 * the rows with a CustomWorkout's values. Subclasses supply each row's view holder through
 * createItemViewHolder. Each row's root is tagged with its parameter; setWorkout reads the tag
 * back to pick the value, and clicks pass the parameter to onItemClickListener.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.tortevex.core.R
import com.tortevex.core.util.resolveAttributeDimen
import com.tortevex.core.util.updateMarginsPixels
import com.tortevex.fitify.data.entity.CustomWorkout

abstract class BaseEditWorkoutHeaderView(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Null means row clicks are ignored; the lambda is looked up at click time, so it can be set
     * after construction.
     */
    var onItemClickListener: ((WorkoutParameter) -> Unit)? = null

    /**
     * Holds the rows in the same order as the child views; setWorkout walks this list.
     */
    private val itemViewHolders = mutableListOf<EditWorkoutHeaderItemViewHolder>()

    init {
        orientation = VERTICAL
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            resources.getDimensionPixelSize(R.dimen.activity_vertical_margin).let {
                bottomMargin = it
                topMargin = it
            }
        }
        // isFirst and isLast let the subclass style the ends of the column differently.
        for (parameter in WorkoutParameter.values()) {
            val isFirst = parameter.isFirst
            val isLast = parameter.isLast
            // This abstract method runs from this class's init, before the subclass's own
            // properties are initialized, so implementations must not depend on them.
            createItemViewHolder(isFirst, isLast).apply {
                txtLabel.text = resources.getString(parameter.titleRes)
                // setWorkout relies on this tag to find the row's parameter, so it must stay a
                // WorkoutParameter.
                root.tag = parameter
                root.setOnClickListener {
                    onItemClickListener?.invoke(parameter)
                }
                val maxWidth = resources.getDimensionPixelSize(R.dimen.content_width)
                root.layoutParams =
                    MarginLayoutParams(maxWidth, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        if (width > maxWidth) width = maxWidth
                    }
                // Runs after the layout params are replaced, because that replacement would
                // otherwise discard this bottom margin.
                root.updateMarginsPixels(
                    bottom = context.resolveAttributeDimen(R.attr.dimenDividerCardBottomMargin)
                )
            }.let {
                addView(it.root)
                itemViewHolders.add(it)
            }
        }
    }

    fun setWorkout(workout: CustomWorkout) {
        for (it in itemViewHolders) {
            val parameter = it.root.tag as WorkoutParameter
            // The when is exhaustive over the enum, so a new WorkoutParameter will not compile
            // until it gets a branch here. TITLE is shown as is; every other value is formatted.
            it.txtValue.text = when (parameter) {
                WorkoutParameter.TITLE -> workout.title
                WorkoutParameter.EXERCISE_DURATION -> WorkoutParameter.formatValue(
                    resources,
                    parameter,
                    workout.exerciseDuration
                )
                WorkoutParameter.GET_READY_DURATION ->
                    WorkoutParameter.formatValue(resources, parameter, workout.getReadyDuration)
                WorkoutParameter.REST_PERIOD ->
                    WorkoutParameter.formatValue(resources, parameter, workout.restPeriod)
                WorkoutParameter.REST_DURATION ->
                    WorkoutParameter.formatValue(resources, parameter, workout.restDuration)
            }
        }
    }

    abstract fun createItemViewHolder(
        isFirst: Boolean, isLast: Boolean
    ): EditWorkoutHeaderItemViewHolder
}
