/*
 * Gives SinglePaneActivity a new PremiumFragment each time onCreateFragment is called.
 */
package com.tortevex.common.ui.premium;

import androidx.fragment.app.Fragment;

import com.tortevex.core.ui.base.SinglePaneActivity;

/** Hosts the paywall. */
public class PremiumActivity extends SinglePaneActivity {

    @Override
    protected Fragment onCreateFragment() {
        return new PremiumFragment();
    }
}
