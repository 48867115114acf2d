/*
 * Shows one exercise row with a thumbnail, a title, an optional duration, a drag handle and a
 * selection checkbox. It reports selection changes and thumbnail taps through its listener fields.
 * Selection flows both ways: the checkbox drives the view's selected state, and setSelected pushes
 * that state back to the checkbox, the container and the listener.
 */
package com.tortevex.core.ui.exercises.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tortevex.core.R
import com.tortevex.core.data.entity.bindThumbnailWithoutRadius
import com.tortevex.core.databinding.ItemExerciseBinding
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.fitify.data.entity.Exercise

open class ExerciseItemView : FrameLayout {

    var onSelectedChangeListener: ((selected: Boolean) -> Unit)? = null
    var onThumbnailClickListener: (() -> Unit)? = null

    /**
     * Inflated on first access and attached to this view; the constructors touch the checkbox, so
     * inflation happens during construction.
     */
    val binding by lazy { ItemExerciseBinding.inflate(LayoutInflater.from(context), this, true) }
    var isDraggable = false
        set(value) {
            binding.handle.isVisible = value
            field = value
        }
    var isSelectable = false
        set(value) {
            binding.checkbox.isVisible = value
            field = value
        }

    constructor(context: Context) : super(context) {
        // Full width and height from content, as suits a RecyclerView row.
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // setSelected calls super first and only then writes the checkbox, so this guard sees
        // equal values on that write and does not re-enter.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isSelected != isChecked) isSelected = isChecked
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isSelected != isChecked) isSelected = isChecked
        }
    }

    fun setExercise(exercise: Exercise) {
        binding.apply {
            exercise.bindThumbnailWithoutRadius(imgThumbnail)
            // The listener is read at click time, so it can be assigned after binding.
            imgThumbnail.setDebouncedOnClickListener { onThumbnailClickListener?.invoke() }
            txtTitle.text = exercise.title
            txtDuration.isVisible = false
            txtParams.isVisible = false
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.checkbox.isChecked = selected
        binding.container.isSelected = selected
        // Fires on every call, even when the value is unchanged.
        onSelectedChangeListener?.invoke(selected)
    }

    fun toggleSelected() {
        isSelected = !isSelected
    }

    fun setDuration(duration: Int) {
        // Only sets the text; setExercise hides the duration, so setDurationVisible must show it.
        binding.txtDuration.text = resources.getString(R.string.x_sec, duration)
    }

    fun setDurationVisible(visible: Boolean) {
        binding.txtDuration.isVisible = visible
    }
}
