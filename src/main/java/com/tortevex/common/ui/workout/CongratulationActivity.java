/*
 * Only supplies a new CongratulationFragment to SinglePaneActivity; this class keeps no state of
 * its own.
 */
package com.tortevex.common.ui.workout;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the result screen of a finished workout. */
public class CongratulationActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new CongratulationFragment();
    }
}
