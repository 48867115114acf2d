/*
 * newInstance stores the preference key and the float bounds as arguments. onBindDialogView keeps
 * the dialog's EditText and sets its keyboard. onDialogClosed parses, clamps and formats the entry
 * before offering it to the preference.
 */
package com.tortevex.common.ui.settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;

/**
 * Edits a number: the field takes decimal input, and a value outside min..max is stored as the
 * nearest bound.
 */
public class NumericEditTextPreferenceDialog extends EditTextPreferenceDialogFragmentCompat {

    private static final String ARG_MIN = "min";
    private static final String ARG_MAX = "max";

    private EditText mEditText;

    public static NumericEditTextPreferenceDialog newInstance(String key, float minValue, float maxValue) {
        NumericEditTextPreferenceDialog fragment = new NumericEditTextPreferenceDialog();
        Bundle args = new Bundle();
        // ARG_KEY is the base class's own argument, which getPreference uses to find the
        // preference being edited.
        args.putString(ARG_KEY, key);
        args.putFloat(ARG_MIN, minValue);
        args.putFloat(ARG_MAX, maxValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBindDialogView(@NonNull View view) {
        super.onBindDialogView(view);
        mEditText = view.findViewById(android.R.id.edit);
        // Without TYPE_NUMBER_FLAG_SIGNED the keyboard offers no minus sign.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (!positiveResult || mEditText == null) {
            return;
        }
        float value;
        try {
            value = Float.parseFloat(mEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Text that is not a number, an empty field included, leaves the stored value
            // unchanged.
            return;
        }
        // With bounds 1 to 60, an entry of 75 becomes 60 and 0.5 becomes 1.
        value = Math.max(requireArguments().getFloat(ARG_MIN), Math.min(requireArguments().getFloat(ARG_MAX), value));
        // Whole values are written without a decimal part, so 60.0 is stored as "60" while 2.5
        // stays "2.5".
        String text = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        EditTextPreference preference = (EditTextPreference) getPreference();
        // The text is saved only if the change listener accepts it. super.onDialogClosed is not
        // called, so the base class never also saves the raw entry.
        if (preference.callChangeListener(text)) {
            preference.setText(text);
        }
    }
}
