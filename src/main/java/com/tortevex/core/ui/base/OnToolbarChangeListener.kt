/*
 * Three callbacks that carry a toolbar, an up-enabled signal and a title string.
 */
package com.tortevex.core.ui.base

import androidx.appcompat.widget.Toolbar

interface OnToolbarChangeListener {
    fun onToolbarChanged(toolbar: Toolbar)
    fun onUpEnabled()
    fun onTitleChanged(title: String)
}
