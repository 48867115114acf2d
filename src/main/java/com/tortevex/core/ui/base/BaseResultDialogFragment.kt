package com.tortevex.core.ui.base

import androidx.fragment.app.DialogFragment

/** The base of the core dialogs. */
open class BaseResultDialogFragment : DialogFragment()
