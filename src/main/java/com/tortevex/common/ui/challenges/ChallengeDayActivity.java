/*
 * Supplies a new ChallengeDayFragment on each onCreateFragment call, as the content of a
 * SinglePaneActivity.
 */
package com.tortevex.common.ui.challenges;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts one challenge day; the fragment brings its own toolbar, so the theme has no action bar. */
public class ChallengeDayActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new ChallengeDayFragment();
    }
}
