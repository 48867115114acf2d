/*
 * Shows an AlertDialog with one text field, taking its title, text and input type from the
 * arguments, and hands the entered text back on OK. The result goes to the host activity, the
 * parent fragment, or both, whichever implement EditTextDialogListener. The fragment tag is passed
 * along with it, so one listener can tell several dialogs apart.
 */
package com.tortevex.core.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tortevex.core.R
import com.tortevex.core.databinding.DialogEditTextBinding

class TextInputDialogFragment : DialogFragment() {

    interface EditTextDialogListener {
        fun onTextChanged(text: String, tag: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogEditTextBinding.inflate(LayoutInflater.from(context), null, false)
        // The initial text is set only on first creation, so text the user typed is not replaced
        // when the dialog is recreated from saved state.
        if (savedInstanceState == null) {
            binding.editText.setText(arguments?.getString(ARG_TEXT))
        }
        val inputType = arguments?.getInt(ARG_INPUT_TYPE)
        if (inputType != null) {
            binding.editText.inputType = inputType
        }
        val title = arguments?.getString(ARG_TITLE)
        val dialog = AlertDialog.Builder(requireContext(), R.style.Theme_Fitify_Dialog)
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = binding.editText.text.toString()
                (activity as? EditTextDialogListener)?.onTextChanged(text, tag)
                (parentFragment as? EditTextDialogListener)?.onTextChanged(text, tag)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Runs once the dialog is on screen: the cursor moves to the end of any prefilled text and
        // the keyboard is requested for the field.
        dialog.setOnShowListener {
            binding.editText.setSelection(binding.editText.text.length)
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
        return dialog
    }

    /**
     * Keys the caller puts into the arguments bundle before showing the dialog.
     */
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_TEXT = "text"
        const val ARG_INPUT_TYPE = "input_type"
    }
}
