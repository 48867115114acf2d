/*
 * Loads a banner into a given AdView once AdsConsentManager allows ad requests, and reports
 * through two optional callbacks: onFailed at once when consent is lacking, otherwise onLoaded or
 * onFailed from the SDK's listener.
 */
package com.tortevex.ads.banner

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.tortevex.ads.consent.AdsConsentManager
import javax.inject.Inject
import timber.log.Timber

class BannerAdManager @Inject constructor(private val adsConsentManager: AdsConsentManager) {

    /** Loads a banner into adView when consent allows ad requests; otherwise it counts as failed. */
    fun loadBannerAdIfConsent(context: Context, adView: AdView, onLoaded: (() -> Unit)?, onFailed: (() -> Unit)?) {
        if (!adsConsentManager.canRequestAds(context)) {
            onFailed?.invoke()
            return
        }
        // Set before loadAd so that no load event can arrive before a listener is in place; it
        // replaces any listener the view already had.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                onLoaded?.invoke()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Timber.e("Banner failed to load: ${error.message}")
                onFailed?.invoke()
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
