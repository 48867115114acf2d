/*
 * Only supplies a new WorkoutFragment to SinglePaneActivity; this class overrides no back handling
 * itself.
 */
package com.tortevex.common.ui.workout;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the workout player; back presses go to the fragment's quit dialog. */
public class WorkoutActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new WorkoutFragment();
    }
}
