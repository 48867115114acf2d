/*
 * Only supplies a new TimePickerFragment to SinglePaneActivity; this class reads no extras itself.
 */
package com.tortevex.common.ui.time;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the duration picker for a set or a custom workout given in the extras. */
public class TimePickerActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new TimePickerFragment();
    }
}
