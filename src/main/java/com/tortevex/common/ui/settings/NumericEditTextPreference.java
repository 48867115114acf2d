/*
 * An EditTextPreference that also carries a numeric minimum and maximum read from its XML
 * attributes; SettingsFragment passes this range to the dialog it opens for the preference.
 */
package com.tortevex.common.ui.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.tortevex.common.R;

public class NumericEditTextPreference extends EditTextPreference {
    private float mMaxValue;
    private float mMinValue;

    public NumericEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumericEditTextPreference, 0, 0);
        try {
            // Unset attributes fall back to 0 and Float.MAX_VALUE, and the TypedArray is recycled
            // in finally even if a read throws.
            mMinValue = a.getFloat(R.styleable.NumericEditTextPreference_minValue, 0);
            mMaxValue = a.getFloat(R.styleable.NumericEditTextPreference_maxValue, Float.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }

    public float getMaxValue() {
        return mMaxValue;
    }

    public float getMinValue() {
        return mMinValue;
    }
}
