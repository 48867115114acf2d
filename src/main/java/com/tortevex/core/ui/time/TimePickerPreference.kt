/*
 * Keeps a time value as a string for a dialog preference, taking its first value from the XML
 * default or from storage, with "15:00" as fallback. Each bind installs a change listener that
 * stores the new string, refreshes the preference and calls the overridable onValueChanged hook
 * with the bound row view.
 */
package com.tortevex.core.ui.time

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.preference.DialogPreference
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

open class TimePickerPreference(context: Context, attrs: AttributeSet) : DialogPreference(context, attrs) {

    /**
     * Kept in memory only; persistStringValue must be called separately to save it.
     */
    var value: String = ""

    fun persistStringValue(value: String) {
        persistString(value)
    }

    init {
        dialogTitle = ""
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Replaced on every bind, so any listener set elsewhere is overwritten and the hook gets
        // the latest row view.
        onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
            value = newValue as String
            notifyChanged()
            onValueChanged(holder.itemView)
            true
        }

    }

    open fun onValueChanged(itemView: View) = Unit

    override fun onGetDefaultValue(a: TypedArray, index: Int): String {
        // Requires the default attribute to be present as a string.
        return a.getString(index) as String
    }

    override fun onSetInitialValue(defaultValue: Any?) {
        value = if (defaultValue == null)
            getPersistedString("15:00")
        else
            defaultValue as String
    }

    companion object {

        /**
         * Shows the stored string unchanged as the summary.
         */
        val summaryProvider: Preference.SummaryProvider<TimePickerPreference> =
            Preference.SummaryProvider { it.value }
    }
}
