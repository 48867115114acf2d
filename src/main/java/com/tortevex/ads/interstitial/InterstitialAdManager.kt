/*
 * Loads one interstitial ad only when consent allows ad requests, and shows it later.
 * loadInterstitialAdIfConsent stores a loaded ad in ad. showInterstitialAdIfLoaded attaches a
 * ShowInterstitialContentCallback holding this manager and shows it. onAdShown clears ad, so
 * another load is needed before show can return true again.
 */
package com.tortevex.ads.interstitial

import android.app.Activity
import android.content.Context
import com.tortevex.ads.consent.AdsConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject
import timber.log.Timber

class InterstitialAdManager @Inject constructor(private val adsConsentManager: AdsConsentManager) {

	private var ad: InterstitialAd? = null

	fun loadInterstitialAdIfConsent(context: Context, adUnitIdRes: Int) {
		if (!adsConsentManager.canRequestAds(context)) {
			return
		}
		// Loading uses the application context, which outlives any activity passed in. A failed
		// load only logs and leaves ad as it was.
		InterstitialAd.load(context.applicationContext, context.getString(adUnitIdRes), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
				override fun onAdLoaded(interstitialAd: InterstitialAd) {
					ad = interstitialAd
				}

				override fun onAdFailedToLoad(loadAdError: LoadAdError) {
					Timber.e("Ad failed to load: ${loadAdError.message}")
				}
			}
		)
	}

	fun showInterstitialAdIfLoaded(activity: Activity, onOpened: (() -> Unit)? = null, onClosed: (() -> Unit)? = null): Boolean {
		// Reading ad once into a local makes the null check and the show call use the same ad,
		// even if ad is cleared in between.
		val interstitialAd = ad
		return when {
			interstitialAd != null -> {
				interstitialAd.fullScreenContentCallback = ShowInterstitialContentCallback(onOpened, this, onClosed)
				interstitialAd.show(activity)
				true
			}
			else -> false
		}
	}

	fun removeFullScreenContentCallback() {
		ad?.fullScreenContentCallback = null
	}

	fun isAdReady() = ad != null

	/** A shown ad is used up, so it is not shown again. */
	internal fun onAdShown() {
		ad = null
	}
}
