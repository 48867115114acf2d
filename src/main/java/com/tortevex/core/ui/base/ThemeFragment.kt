/*
 * Gives a fragment whose inflater, when a theme resource is set, is cloned onto a theme wrapper
 * around the activity.
 */
package com.tortevex.core.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

/**
 * A [Fragment] that inflates its views with its own theme when [themeRes] is set.
 */
open class ThemeFragment(@LayoutRes val contentLayoutId: Int, @StyleRes themeRes: Int? = null) :
    Fragment(contentLayoutId) {

    @get:StyleRes
    open val themeRes: Int? = themeRes

    /**
     * Assigned only when themeRes is non-null; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextThemeWrapper: Context

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // A null themeRes returns the inflater from super unchanged.
        return themeRes?.let { res ->
            contextThemeWrapper = ContextThemeWrapper(activity, res)
            inflater.cloneInContext(contextThemeWrapper)
        } ?: inflater
    }
}
