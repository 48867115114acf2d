/*
 * Renders custom workout exercise rows for a RecyclerView through the itemadapter library's
 * ItemRenderer. createViewHolder builds an ExerciseItemView, makes it full width, and applies any
 * optional colours once per view. bindView connects the click callbacks to the current item and
 * then calls ExerciseViewHolder.bind. bind fills the row, puts it in either drag mode or selection
 * mode, and rounds the corners of the first and last rows. A touch-down on the drag handle hands
 * the holder back to the caller so the caller can start a drag.
 */
package com.tortevex.core.ui.customworkouts.editor

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tortevex.core.R
import com.tortevex.core.ui.exercises.list.ExerciseItemView
import com.tortevex.fitify.data.entity.CustomWorkoutExercise
import com.tortevex.fitify.data.entity.Exercise
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.Shapeable
import com.mattskala.itemadapter.ItemRenderer
import com.mattskala.itemadapter.ItemViewHolder

class CustomWorkoutExerciseItemRenderer(
    private val backgroundTint: Int? = null,
    private val textValueColor: Int? = null,
    private val textTitleColor: Int? = null,
    private val handleColor: Int? = null,
    private val onDragStartListener: (CustomWorkoutExerciseItemRenderer.ExerciseViewHolder) -> Unit,
    private val onThumbnailClickListener: (Exercise) -> Unit,
    private val onExerciseLongClickListener: (CustomWorkoutExercise) -> Unit,
    private val onExerciseClickListener: (CustomWorkoutExercise) -> Unit,
    private val onExerciseSelectedChangeListener: (CustomWorkoutExercise, Boolean) -> Unit,
) : ItemRenderer<CustomWorkoutExerciseItem, CustomWorkoutExerciseItemRenderer.ExerciseViewHolder>(
    CustomWorkoutExerciseItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ExerciseViewHolder {
        val view = ExerciseItemView(parent.context)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)
        // Colours are set only when the view is created, so recycled holders keep them; a null
        // value leaves the view's own defaults in place.
        backgroundTint?.let { view.binding.container.backgroundTintList = ColorStateList.valueOf(it) }
        textValueColor?.let {
            view.binding.txtDuration.setTextColor(it)
            view.binding.txtRepeatCount.setTextColor(it)
        }
        textTitleColor?.let {
            view.binding.txtTitle.setTextColor(it)
        }
        handleColor?.let {
            view.binding.handle.imageTintList = ColorStateList.valueOf(it)
        }
        return ExerciseViewHolder(view)
    }

    override fun bindView(item: CustomWorkoutExerciseItem, holder: ExerciseViewHolder) {
        with(holder.view) {
            // The listeners are set again on every bind, so a recycled row reports the item it
            // shows now rather than an earlier one.
            setOnThumbnailClickListener { onThumbnailClickListener(item.exercise.exercise) }
            setOnClickListener { onExerciseClickListener(item.exercise) }
            // Returning true consumes the long click.
            setOnLongClickListener { onExerciseLongClickListener(item.exercise); true }
        }

        holder.bind(
            item.exercise,
            item.isFirst,
            item.isLast,
            item.selectable,
            item.selected,
            onDragStartListener,
            onExerciseSelectedChangeListener
        )
    }

    class ExerciseViewHolder(val view: ExerciseItemView) :
        ItemViewHolder(view) {
        fun bind(
            exercise: CustomWorkoutExercise,
            isFirst: Boolean,
            isLast: Boolean,
            selectable: Boolean,
            selected: Boolean,
            onDragStartListener: (ExerciseViewHolder) -> Unit,
            onExerciseSelectedChangeListener: (CustomWorkoutExercise, Boolean) -> Unit
        ) {

            view.exercise = exercise.exercise
            view.duration = exercise.duration
            // The duration is hidden when it is zero or negative.
            view.durationVisible = exercise.duration > 0

            // Drag mode and selection mode exclude each other: a selectable row has no drag handle
            // enabled.
            view.draggable = !selectable
            view.selectable = selectable

            // The old listener is cleared before isSelected is set, so any callback this triggers
            // cannot reach a listener left from an earlier item. A new listener is attached only
            // afterwards, and only for selectable rows.
            view.onSelectedChangeListener = null
            view.isSelected = selected
            if (selectable) {
                view.onSelectedChangeListener = { isSelected ->
                    onExerciseSelectedChangeListener(exercise, isSelected)
                }
            }

            // A list with one exercise has isFirst and isLast both true, so all four corners are
            // rounded. Middle rows get a model with no corner sizes set.
            view.binding.container.setCornersRounding(isFirst, isLast);

            // Handle drag
            view.findViewById<ImageView>(R.id.handle).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onDragStartListener(this)
                }
                // Returning false leaves the event unconsumed, so the handle's other touch
                // handling still runs.
                false
            }
        }

        /**
         * Views that are not Shapeable are left unchanged.
         */
        fun View.setCornersRounding(isTop: Boolean, isBottom: Boolean) {
            val radius = context.resources.getDimensionPixelSize(
                R.dimen.common_corner_radius
            ).toFloat()
            if (this is Shapeable) {
                val model = ShapeAppearanceModel.Builder()
                if (isTop) {
                    model.setTopLeftCornerSize(radius).setTopRightCornerSize(radius)
                }
                if (isBottom) {
                    model.setBottomLeftCornerSize(radius).setBottomRightCornerSize(radius)
                }
                // Building a new model replaces the previous rounding, so a recycled row does not
                // keep corners from its earlier position.
                this.shapeAppearanceModel = model.build()
            }
        }
    }

}
