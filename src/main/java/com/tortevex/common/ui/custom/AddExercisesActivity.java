/*
 * Supplies a new AddExercisesFragment on each onCreateFragment call and adds nothing else.
 */
package com.tortevex.common.ui.custom;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the exercise picker, which returns the chosen exercises. */
public class AddExercisesActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new AddExercisesFragment();
    }
}
