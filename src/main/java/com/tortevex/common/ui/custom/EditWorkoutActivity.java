/*
 * Returns a new EditWorkoutFragment from onCreateFragment; all other behaviour comes from
 * SinglePaneActivity.
 */
package com.tortevex.common.ui.custom;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the custom workout editor; back presses go to its save/discard question. */
public class EditWorkoutActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new EditWorkoutFragment();
    }
}
