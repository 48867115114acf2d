/*
 * Shows a dialog to pick an hour and minute for a time preference stored as "HH:mm" text, and
 * saves the choice when confirmed. onCreateDialog loads the stored value into the hour and minute
 * fields, then builds a platform time picker or, if that constructor throws, an alert dialog with
 * two number wheels. Both paths write the picked values into those fields and report the positive
 * button through onClick, so onDialogClosed later formats and saves them.
 */
package com.tortevex.core.ui.time

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.preference.DialogPreference
import androidx.preference.Preference
import androidx.preference.PreferenceDialogFragmentCompat
import com.tortevex.core.R
import com.tortevex.core.databinding.ViewTimePickerBinding

class TimePreferenceDialogFragmentCompat : PreferenceDialogFragmentCompat(), DialogPreference.TargetFragment {

    /**
     * Cast is deferred until first use and throws if the attached preference is another type.
     */
    private val pref: TimePickerPreference by lazy { preference as TimePickerPreference }

    private var hour: Int = 0
    private var minute: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // "7:5" yields hour 7 and minute 5, and an unparsable part becomes 0.
        hour = parseHour(pref.value)
        minute = parseMinute(pref.value)

        // fallback to custom dialog in case there is problem with TimePickerDialog
        return try {
            TimePickerDialog(
                context,
                { _, h, m ->
                    hour = h
                    minute = m
                    // Records the positive button so that onDialogClosed receives true and saves.
                    onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE)
                },
                hour,
                minute,
                true
            )
        } catch (e: Exception) {
            val binding = ViewTimePickerBinding.inflate(
                requireActivity().layoutInflater.cloneInContext(
                    ContextThemeWrapper(
                        activity,
                        R.style.Theme_Fitify_Dialog
                    )
                ), null, false
            )
            // Wheel ranges follow a 24-hour clock.
            binding.minutes.maxValue = 59
            binding.minutes.minValue = 0
            binding.minutes.value = minute
            binding.hours.maxValue = 23
            binding.hours.minValue = 0
            binding.hours.value = hour
            AlertDialog.Builder(requireContext(), R.style.Theme_Fitify_Dialog)
                .setView(binding.root)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    hour = binding.hours.value
                    minute = binding.minutes.value
                    onClick(requireDialog(), DialogInterface.BUTTON_POSITIVE)
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }
    }

    /**
     * Takes the text before the first colon, and any failure such as "abc" gives 0.
     */
    private fun parseHour(value: String): Int = try { value.split(":")[0].toInt() } catch (e: Throwable){ 0 }

    /**
     * A value with no colon, such as "08", has no index 1, so minute falls back to 0.
     */
    private fun parseMinute(value: String): Int = try { value.split(":")[1].toInt() } catch (e: Throwable){ 0 }

    /**
     * Pads each part to two digits, so 7 and 5 become "07:05".
     */
    private fun timeToString(h: Int, m: Int): String = "%02d".format(h) + ":" + "%02d".format(m)

    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return

        val timeValue = timeToString(hour, minute)
        // The change listener can veto the value, in which case nothing is stored.
        if (pref.callChangeListener(timeValue)) {
            pref.persistStringValue(timeValue)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Preference> findPreference(key: CharSequence): T? {
        // Ignores the key and returns this dialog's own preference, unchecked-cast to T.
        return preference as? T
    }

    companion object {
        fun newInstance(
            key: String
        ): TimePreferenceDialogFragmentCompat {
            val fragment =
                TimePreferenceDialogFragmentCompat()
            // The base class reads the preference key back from ARG_KEY.
            val b = Bundle(1)
            b.putString(ARG_KEY, key)
            fragment.arguments = b
            return fragment
        }
    }
}
