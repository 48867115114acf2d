/*
 * Returns a fresh ChallengeOverviewFragment on each onCreateFragment call and sets no arguments on
 * it here.
 */
package com.tortevex.common.ui.challenges;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts a challenge's 30-day overview for the challenge in the extras. */
public class ChallengeOverviewActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new ChallengeOverviewFragment();
    }
}
