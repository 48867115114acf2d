/*
 * Shows an alert-style dialog whose layout, title, message, button labels, dialog code and
 * cancelability come from a Bundle made by buildArgs. onCreate copies that Bundle into the open
 * fields, and onCreateDialog then inflates the layout and passes it to setupView to fill the
 * views. onAttach collects the host activity and the parent fragment as listeners when they
 * implement OnDialogInteractionListener. Button, cancel and dismiss events are forwarded to those
 * listeners with dialogCode, and onDetach empties the list.
 */
package com.tortevex.core.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.tortevex.core.R

open class CustomDialogFragment : BaseResultDialogFragment() {

    /**
     * In setupView, a value of 0 in the resource fields below hides the matching view. Subclasses
     * override these fields to preset values that the arguments can still replace.
     */
    protected open var layoutId = R.layout.view_alert_dialog_core
    protected open var title = 0
    protected open var message: Int = 0
    protected open var positiveButtonLabel: Int = 0
    protected open var negativeButtonLabel: Int = 0
    /**
     * Stays -1 unless the arguments carry a positive code, because buildArgs drops codes of 0 or
     * less.
     */
    protected open var dialogCode: Int = -1
    protected open var argCancelable = true
    protected open val forceCustomLayout = false
    /**
     * Filled in onAttach and cleared in onDetach, so attaching again does not register the same
     * host twice.
     */
    val onDialogInteractionListeners = mutableListOf<OnDialogInteractionListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A subclass with forceCustomLayout always keeps its own layoutId, whatever buildArgs
            // stored.
            layoutId =
                if (forceCustomLayout) layoutId else it.getInt(ARG_LAYOUT_ID, R.layout.view_alert_dialog_core)
            // A missing key keeps the current field value, so a subclass preset survives when
            // buildArgs skipped a -1 default.
            title = it.getInt(ARG_TITLE_ID, title)
            message = it.getInt(ARG_MESSAGE_ID, message)
            positiveButtonLabel = it.getInt(ARG_POSITIVE_BUTTON_LABEL_ID, positiveButtonLabel)
            negativeButtonLabel = it.getInt(ARG_NEGATIVE_BUTTON_LABEL_ID, negativeButtonLabel)
            dialogCode = it.getInt(ARG_DIALOG_CODE, dialogCode)
            argCancelable = it.getBoolean(ARG_CANCELABLE, argCancelable)
        }
        // Runs even when there are no arguments, so the field default still sets cancelability.
        isCancelable = argCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated without a parent, so the layout's root attributes are used as written.
        val dialogView: View = LayoutInflater.from(context).inflate(layoutId, null)

        // The inflated view draws its own background, so the window behind it is made transparent.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setupView(dialogView)

        // Set the custom view to the dialog
        dialog.setContentView(dialogView)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDialogInteractionListener) {
            // Both the activity and the parent fragment can be registered, and each one receives
            // every event.
            onDialogInteractionListeners += context
        }
        parentFragment?.let {
            if (it is OnDialogInteractionListener) {
                onDialogInteractionListeners += it
            }
        }
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, so listeners get onDialogCancel and then
        // onDialogDismiss.
        onDialogInteractionListeners.forEach { it.onDialogCancel(dialogCode) }
    }

    override fun onDetach() {
        super.onDetach()
        onDialogInteractionListeners.clear()
    }

    @CallSuper
    open fun setupView(view: View) {
        // Any layout used here, custom ones included, must contain all four of these ids.
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val txtMessage: TextView = view.findViewById(R.id.txtMessage)
        val btnPositive: Button = view.findViewById(R.id.btnPositive)
        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        if (title != 0) {
            txtTitle.setText(title)
        } else {
            txtTitle.visibility = View.GONE
        }
        if (message != 0) {
            val msg = requireContext().getString(message)
            // Legacy HTML mode lets the string resource carry markup such as bold text or line
            // breaks.
            txtMessage.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            txtMessage.visibility = View.GONE
        }

        if (positiveButtonLabel != 0) {
            btnPositive.text = context?.getString(positiveButtonLabel)
            // Dismisses first, then reports the click. Listeners also get onDialogDismiss through
            // onDismiss.
            btnPositive.setOnClickListener {
                dismiss()
                onPositiveButtonClick()
            }
            btnPositive.visibility = View.VISIBLE
        } else {
            btnPositive.visibility = View.GONE
        }
        if (negativeButtonLabel != 0) {
            btnNegative.text = context?.getString(negativeButtonLabel)
            btnNegative.setOnClickListener {
                dismiss()
                onNegativeButtonClick()
            }
            btnNegative.visibility = View.VISIBLE
        } else {
            btnNegative.visibility = View.GONE
        }
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogInteractionListeners.forEach { it.onDialogDismiss(dialogCode) }
    }

    @CallSuper
    protected open fun onPositiveButtonClick() {
        onDialogInteractionListeners.forEach { it.onDialogPositiveClick(dialogCode) }
    }

    @CallSuper
    protected open fun onNegativeButtonClick() {
        onDialogInteractionListeners.forEach { it.onDialogNegativeClick(dialogCode) }
    }

    interface OnDialogInteractionListener {
        fun onDialogPositiveClick(which: Int)
        fun onDialogNegativeClick(which: Int)
        fun onDialogCancel(which: Int)
        fun onDialogDismiss(which: Int)
    }

    companion object {
        private const val ARG_LAYOUT_ID = "arg_layout"
        private const val ARG_TITLE_ID = "arg_title"
        private const val ARG_MESSAGE_ID = "arg_message"
        private const val ARG_POSITIVE_BUTTON_LABEL_ID = "arg_positive_id"
        private const val ARG_NEGATIVE_BUTTON_LABEL_ID = "arg_negative_id"
        private const val ARG_DIALOG_CODE = "arg_dialog_code"
        private const val ARG_CANCELABLE = "arg_cancelable"

        /**
         * Only positive ids and codes are stored, so the -1 defaults leave keys out. For example,
         * with dialogCode = 0 the key is absent and listeners receive -1. The layout and
         * cancelable values are always written.
         */
        fun buildArgs(
            @LayoutRes layoutId: Int = R.layout.view_alert_dialog_core,
            @StringRes titleRes: Int = -1,
            @StringRes messageRes: Int = -1,
            @StringRes positiveButtonLabelRes: Int = -1,
            @StringRes negativeButtonLabelRes: Int = -1,
            dialogCode: Int = -1,
            cancelable: Boolean = true
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt(ARG_LAYOUT_ID, layoutId)
            if (titleRes > 0) {
                bundle.putInt(ARG_TITLE_ID, titleRes)
            }
            if (messageRes > 0) {
                bundle.putInt(ARG_MESSAGE_ID, messageRes)
            }
            if (negativeButtonLabelRes > 0) {
                bundle.putInt(ARG_NEGATIVE_BUTTON_LABEL_ID, negativeButtonLabelRes)
            }
            if (positiveButtonLabelRes > 0) {
                bundle.putInt(ARG_POSITIVE_BUTTON_LABEL_ID, positiveButtonLabelRes)
            }
            if (dialogCode > 0) {
                bundle.putInt(ARG_DIALOG_CODE, dialogCode)
            }
            bundle.putBoolean(ARG_CANCELABLE, cancelable)
            return bundle
        }

        fun newInstance(
            @LayoutRes layoutId: Int = R.layout.view_alert_dialog_core,
            @StringRes titleRes: Int = -1,
            @StringRes messageRes: Int = -1,
            @StringRes positiveButtonLabelRes: Int = -1,
            @StringRes negativeButtonLabelRes: Int = -1,
            dialogCode: Int = -1,
            cancelable: Boolean = true
        ): CustomDialogFragment {
            // Always creates the base class. Subclasses must set arguments from buildArgs
            // themselves.
            val fragment = CustomDialogFragment()
            fragment.arguments = buildArgs(
                layoutId,
                titleRes,
                messageRes,
                positiveButtonLabelRes,
                negativeButtonLabelRes,
                dialogCode,
                cancelable
            )
            return fragment
        }
    }
}
