/*
 * Settings screen built from the preferences XML resource that keeps preference summaries in step
 * with the stored values and drives the Google Fit switch through a GoogleFitHelper. While
 * resumed, it listens for SharedPreferences changes and sends each known key either to a summary
 * refresh or to updateGoogleFit. When the code changes the switch itself, it goes through
 * setCheckedSilently so the change does not re-enter that listener. Numeric preferences open a
 * range-bounded dialog instead of the library's default one.
 */
package com.tortevex.common.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.tortevex.common.R;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.util.GoogleFitHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.core.util.ActivityResultObserverKt;
import com.tortevex.data.ExerciseRepository;

import java.util.List;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "SettingsFragment";
    private static final String KEY_COACH_TYPE = "coach_type";
    private static final String KEY_GET_READY_TIME = "get_ready_time";
    private static final String KEY_WEIGHT = "weight";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_UNITS = "units";
    private static final String KEY_CATEGORY_INTEGRATIONS = "category_integrations";
    private static final String KEY_GOOGLE_FIT = "google_fit";
    private static final String DIALOG_FRAGMENT_TAG = "dialog_fragment";

    /**
     * Created in onCreate, before any view exists, and bound to the view lifecycle and the
     * activity's result registry in onViewCreated.
     */
    private GoogleFitHelper googleFitHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        googleFitHelper = new GoogleFitHelper(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view lifecycle owner rather than the fragment, so the binding follows the view,
        // which can be recreated while the fragment lives on.
        ActivityResultObserverKt.attach(googleFitHelper, getViewLifecycleOwner(),
                requireActivity().getActivityResultRegistry());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // Sets the initial summaries here, because the change listener is only registered from
        // onResume and never reports values that are already stored.
        updateCaloriePreference();
        updatePreferenceSummary(KEY_COACH_TYPE);
        updatePreferenceSummary(KEY_GET_READY_TIME);
        // hide the Google Fit integration in HMS builds
        final Preference integrationsPreferenceCategory =
            getPreferenceScreen().findPreference(KEY_CATEGORY_INTEGRATIONS);
        integrationsPreferenceCategory.setVisible(!"bwcardioGms".toLowerCase().contains("hms"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is active only between onResume and onPause; setCheckedSilently relies on
        // this pairing when it decides whether to register again.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A Google Fit permissions result sets the Google Fit switch, which ends up checked only on
        // RESULT_OK. The result is not a new user choice, so it does not start the flow again.
        if (requestCode == GoogleFitHelper.REQUEST_GOOGLE_FIT_PERMISSIONS) {
            SwitchPreference googleFitPreference = findPreference(KEY_GOOGLE_FIT);
            setCheckedSilently(googleFitPreference, resultCode == Activity.RESULT_OK);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys not listed here are ignored.
        switch (key) {
            case KEY_COACH_TYPE:
            case KEY_GET_READY_TIME:
                updatePreferenceSummary(key);
                break;
            case KEY_HEIGHT:
            case KEY_WEIGHT:
            case KEY_UNITS:
                updateCaloriePreference();
                break;
            case KEY_GOOGLE_FIT:
                updateGoogleFit();
                break;
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // check if dialog is already showing
        Fragment oldFragment = getFragmentManager().findFragmentByTag(DIALOG_FRAGMENT_TAG);
        if (oldFragment != null) return;

        DialogFragment f = null;
        if (preference instanceof NumericEditTextPreference) {
            final NumericEditTextPreference pref = (NumericEditTextPreference) preference;
            // The dialog receives the preference key and its range rather than the preference
            // object; every other preference type falls through to the library's default dialog.
            f = NumericEditTextPreferenceDialog.newInstance(preference.getKey(), pref.getMinValue(), pref.getMaxValue());
            // Sets this fragment as the dialog's target so the dialog can reach back to it.
            f.setTargetFragment(this, 0);
            f.show(getFragmentManager(), DIALOG_FRAGMENT_TAG);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    /**
     * Rebuilds the weight, height and units summaries from the stored values. Any units value
     * other than "imperial", including a missing one that defaults to "metric", yields kg and cm.
     * For example, imperial with weight text "150" shows "150 lb", while empty text clears the
     * summary to null.
     */
    private void updateCaloriePreference() {
        EditTextPreference weight = findPreference(KEY_WEIGHT);
        EditTextPreference height = findPreference(KEY_HEIGHT);
        ListPreference units = findPreference(KEY_UNITS);

        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        String sUnits = sp.getString(KEY_UNITS, "metric");
        String uWeight = sUnits.equals("imperial") ? "lb" : "kg";
        String uHeight = sUnits.equals("imperial") ? "in" : "cm";

        // update summaries with units
        weight.setSummary(!TextUtils.isEmpty(weight.getText()) ? weight.getText() + " " + uWeight : null);
        height.setSummary(!TextUtils.isEmpty(height.getText()) ? height.getText() + " " + uHeight : null);
        // Shows the human-readable label of the selected entry, not the stored value.
        units.setSummary(units.getEntry());
    }

    /**
     * Only valid for keys that map to a ListPreference; the summary becomes the label of the
     * selected entry.
     */
    private void updatePreferenceSummary(String key) {
        ListPreference lp = findPreference(key);
        lp.setSummary(lp.getEntry());
    }

    /**
     * Runs when the Google Fit switch changes. It does nothing unless the fragment is attached,
     * since enabling hands this fragment to the helper.
     */
    private void updateGoogleFit() {
        final SwitchPreference pref = findPreference(KEY_GOOGLE_FIT);
        final boolean isEnabled = pref.isChecked();
        if (isAdded()) {
            if (isEnabled) {
                // temporary change value to not enable immediately; not a user change, so it
                // does not disable Google Fit
                setCheckedSilently(pref, false);
                // The switch stays off until onActivityResult sees a permissions result with
                // RESULT_OK and checks it silently.
                googleFitHelper.enableGoogleFit(this);
            } else {
                googleFitHelper.disableGoogleFit();
            }
        }
    }

    /** Sets the switch without reporting it to onSharedPreferenceChanged. */
    private void setCheckedSilently(SwitchPreference pref, boolean checked) {
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        sp.unregisterOnSharedPreferenceChangeListener(this);
        pref.setChecked(checked);
        // Registers again only while resumed; otherwise a result arriving while paused would leave
        // the listener attached after onPause has removed it.
        if (isResumed()) {
            sp.registerOnSharedPreferenceChangeListener(this);
        }
    }

    private void addSkillPreferences() {
        final PreferenceUtils preferenceUtils = new PreferenceUtils(getContext());
        final List<ExerciseSet> sets = ExerciseRepository.getInstance(getContext()).getSets();
        final String[] skills = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        final PreferenceCategory pc = new PreferenceCategory(getContext());
        pc.setTitle("Skill");
        pc.setIconSpaceReserved(false);
        getPreferenceScreen().addPreference(pc);
        for (final ExerciseSet set : sets) {
            final ListPreference pref = new ListPreference(getContext());
            pref.setKey("skill__" + set.getId());
            pref.setTitle(set.getTitle());
            pref.setEntries(skills);
            pref.setEntryValues(skills);
            pref.setValue(String.valueOf(preferenceUtils.getSkill(set.getId())));
            pref.setSummary(pref.getValue());
            pref.setIconSpaceReserved(false);
            pref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String skill = (String) newValue;
                    int id = set.getId();
                    preferenceUtils.setSkill(id, Integer.parseInt(skill));
                    preference.setSummary(skill);
                    return false;
                }
            });
            pc.addPreference(pref);
        }
    }
}
