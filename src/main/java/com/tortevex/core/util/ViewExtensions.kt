/*
 * Kotlin extension helpers that change Android views in place: margins, paddings, sizes, tints,
 * gradient and blurred images, and keyboard-aware padding. Each sizing helper edits the view's
 * current layout params or padding and writes them back, so the view is laid out again. Margin and
 * padding helpers take dimension resource IDs or raw pixels, and a null argument leaves that side
 * unchanged. Two list helpers tell whether a bound row sits first or last in its adapter.
 */
package com.tortevex.core.util

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.mattskala.itemadapter.BindingViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation

fun View.updateMargins(
    @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    // The cast fails if the view has no layout params or its params do not support margins.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { lp.leftMargin = context.resources.getDimensionPixelSize(it) }
    top?.let { lp.topMargin = context.resources.getDimensionPixelSize(it) }
    end?.let { lp.rightMargin = context.resources.getDimensionPixelSize(it) }
    bottom?.let { lp.bottomMargin = context.resources.getDimensionPixelSize(it) }
    // Assigning the params back is what requests a new layout; changing fields on lp alone does
    // not.
    layoutParams = lp
}

fun View.updateMarginsPixels(
    @Px start: Int? = null, @Px top: Int? = null, @Px end: Int? = null,
    @Px bottom: Int? = null
) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    start?.let { lp.leftMargin = it }
    top?.let { lp.topMargin = it }
    end?.let { lp.rightMargin = it }
    bottom?.let { lp.bottomMargin = it }
    layoutParams = lp
}

fun View.updatePaddings(
    @DimenRes start: Int? = null, @DimenRes top: Int? = null, @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    // Each side calls setPadding on its own and reads the current values for the other sides, so
    // earlier updates are kept. getDimension(...).toInt() truncates, so 12.7px becomes 12.
    start?.let { setPadding(context.resources.getDimension(it).toInt(), paddingTop, paddingRight, paddingBottom) }
    top?.let { setPadding(paddingLeft, context.resources.getDimension(it).toInt(), paddingRight, paddingBottom) }
    end?.let { setPadding(paddingLeft, paddingTop, context.resources.getDimension(it).toInt(), paddingBottom) }
    bottom?.let { setPadding(paddingLeft, paddingTop, paddingRight, context.resources.getDimension(it).toInt()) }
}

fun ImageView.setGradient(
    colors: Pair<Int, Int>,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val drawable = GradientDrawable(orientation, intArrayOf(colors.first, colors.second))
    // The corner radius is a fixed 60 pixels, whatever the screen density.
    drawable.cornerRadius = 60f
    setImageDrawable(drawable)
}

fun ImageView.blur(@DrawableRes id: Int, radius: Int = 25, sampling: Int = 6) {
    // Glide loads and blurs the image asynchronously, and the result replaces the image when it is
    // ready.
    Glide.with(context).load(id).transform(BlurTransformation(radius, sampling)).into(this)
}

fun ImageView.setTint(@ColorRes colorId: Int) {
    setTintColor(context.getColor(colorId))
}

fun ImageView.setTintColor(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun View.setBackgroundTint(@ColorRes colorId: Int) {
    setBackgroundTintColor(context.getColor(colorId))
}

fun View.setBackgroundTintColor(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun TextView.setStartDrawable(@DrawableRes drawableId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
}

/**
 * Pads the view by the IME insets and reports keyboard visibility changes to [keyboardCallback].
 */
fun View.addKeyboardInsetListener(window: Window, keyboardCallback: (Boolean) -> Unit) {
    // Turning off decor fitting makes the window hand IME insets to this view, so it can pad
    // itself.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // This flag is captured by the listener and lasts across inset passes. Because it starts at
    // false, a keyboard that is already hidden is not reported.
    var isKeyboardVisible = false
    setOnApplyWindowInsetsListener { v, windowInsets ->
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
        val keyboardVisible =
            windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime())
        setPadding(0, insets.top, 0,insets.bottom)


        // The callback fires only on a change, so repeated inset passes with the keyboard open
        // report true just once.
        if (keyboardVisible != isKeyboardVisible) {
            keyboardCallback.invoke(keyboardVisible)
            isKeyboardVisible = keyboardVisible
        }

        // The insets are returned unconsumed, so child views still receive them.
        windowInsets
    }
    // This asks for a first inset pass right away, so padding and state are set up without waiting
    // for an outside change.
    requestApplyInsets()
}

fun View.setWidth(w: Int) {
    val lp = layoutParams
    if (lp == null) {
        // With no params, the current height is used, and it is 0 before the first layout.
        layoutParams = LinearLayout.LayoutParams(w, height)
    } else {
        lp.width = w
        layoutParams = lp
    }
}

fun View.setSizePx(size: Int) {
    val lp = layoutParams
    if (lp == null) {
        layoutParams = LinearLayout.LayoutParams(size, size)
    } else {
        lp.width = size
        lp.height = size
        layoutParams = lp
    }
}

fun BindingViewHolder<*>.isTop(): Boolean = layoutPosition == 0

/**
 * With 5 items, this is true only at position 4. With no adapter, it compares against -1.
 */
fun BindingViewHolder<*>.isBottom(): Boolean = layoutPosition == (bindingAdapter?.itemCount ?: 0) - 1
