/*
 * Passes an interstitial's full-screen events on: when the ad shows, InterstitialAdManager is told
 * first and onOpened is called after it; on dismissal only onClosed is called.
 */
package com.tortevex.ads.interstitial

import com.google.android.gms.ads.FullScreenContentCallback

/** Passes a shown interstitial's open and close on, and drops it from the manager once shown. */
class ShowInterstitialContentCallback(
    private val onOpened: (() -> Unit)?,
    private val manager: InterstitialAdManager,
    private val onClosed: (() -> Unit)?
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        manager.onAdShown()
        onOpened?.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        onClosed?.invoke()
    }
}
