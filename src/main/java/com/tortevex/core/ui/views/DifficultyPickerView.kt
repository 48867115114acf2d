/*
 * A stepper that holds a difficulty from 1 up to the number of entries in the difficulty_icon
 * array, with plus and minus buttons that move it by one. Every assignment goes through the
 * setter, which draws the matching icon and label. A value outside the range is pushed one step
 * back through the setter, which draws again. Both constructors build the same state, then call
 * init to read the label attribute.
 */
package com.tortevex.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortevex.core.R
import com.tortevex.core.databinding.DifficultyPickerLayoutBinding
import com.tortevex.core.util.createDifficultyLabel

class DifficultyPickerView : ConstraintLayout {

    private val binding: DifficultyPickerLayoutBinding
    /**
     * Count of entries in difficulty_icon, read once during construction; it is the upper bound
     * for difficulty.
     */
    val maxDifficulty: Int
    var useExtendedDifficultyLabel = false

    /**
     * Starts at 3 before the range is known; any assignment either renders the value or steps it
     * back toward 1..maxDifficulty.
     */
    var difficulty: Int = 3
        set(value) {
            field = value
            renderViewIfDifficultyInBounds(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = DifficultyPickerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlus.setOnClickListener {
            difficulty += 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        binding.btnMinus.setOnClickListener {
            difficulty -= 1
            renderViewIfDifficultyInBounds(difficulty)
        }

        val ta = resources.obtainTypedArray(R.array.difficulty_icon)
        maxDifficulty = ta.length()
        ta.recycle()
        // This runs before init reads attrs; init renders again with the label it reads.
        renderViewIfDifficultyInBounds(difficulty)

        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DifficultyPickerLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlus.setOnClickListener {
            difficulty += 1
            renderViewIfDifficultyInBounds(difficulty)
        }
        binding.btnMinus.setOnClickListener {
            difficulty -= 1
            renderViewIfDifficultyInBounds(difficulty)
        }

        val ta = resources.obtainTypedArray(R.array.difficulty_icon)
        maxDifficulty = ta.length()
        ta.recycle()
        renderViewIfDifficultyInBounds(difficulty)

        init(attrs)
    }

    /**
     * Reads useExtendedDifficultyLabel from the view's attributes, defaulting to false, then
     * renders again so the label follows it.
     */
    fun init(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DifficultyPickerView)
        useExtendedDifficultyLabel = ta.getBoolean(R.styleable.DifficultyPickerView_useExtendedDifficultyLabel, false)
        ta.recycle()
        renderViewIfDifficultyInBounds(difficulty)
    }

    private fun renderViewIfDifficultyInBounds(difficulty: Int) {
        // Out-of-range values are stepped back into range through the setter
        when {
            // Example: with 5 icons, plus at 5 sets 6, the setter lands here and assigns 5, and
            // that assignment's own render draws the icon.
            difficulty > maxDifficulty -> this.difficulty = this.difficulty - 1
            difficulty < 1 -> this.difficulty = this.difficulty + 1
            else -> {
                val icon = resources.obtainTypedArray(R.array.difficulty_icon)
                binding.imgDifficultyIndicator.setImageResource(
                    icon.getResourceId(
                        difficulty - 1, 0
                    )
                )
                icon.recycle()
                binding.txtDifficulty.text = if (useExtendedDifficultyLabel) {
                    createDifficultyLabel(difficulty, maxDifficulty, resources)
                } else {
                    val difficultyTxt = resources.getStringArray(R.array.difficulty_name)
                    // Maps the value onto thirds of the range: with 9 icons the divisor is 3, so
                    // 1-3 give index 0, 4-6 give 1 and 7-9 give 2.
                    val pos = (difficulty - 1) / (maxDifficulty / 3)
                    difficultyTxt[pos]
                }
            }
        }
    }
}
