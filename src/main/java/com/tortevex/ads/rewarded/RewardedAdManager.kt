package com.tortevex.ads.rewarded

import android.app.Activity
import android.content.Context

import androidx.annotation.StringRes

import com.tortevex.ads.consent.AdsConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import javax.inject.Inject

import timber.log.Timber

/**
 * Wrapper for managing Rewarded Ads
 */
class RewardedAdManager @Inject constructor(
    private val adsConsentManager: AdsConsentManager
) {
    private var rewardedAd: RewardedAd? = null
    private var adLoadCallback: RewardedAdLoadCallback? = null

    /**
     * Loads ad if consent to requesting ads has been given
     *
     * @param context context
     * @param adUnitIdRes string resource identifier for ad unit
     */
    fun loadRewardedAdIfConsent(
        context: Context,
        @StringRes adUnitIdRes: Int,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        if (adsConsentManager.canRequestAds(context)) {
            val adRequest = AdRequest.Builder().build()
            // Kept in a field so clearRewardedAdCallback can drop the reference. Each load
            // replaces the previous callback.
            adLoadCallback = createAdLoadCallback(onSuccess, onFailed)
            adLoadCallback?.let {
                RewardedAd.load(
                    context.applicationContext, context.getString(adUnitIdRes),
                    adRequest, it
                )
            }
        } else {
            // Without consent no request is sent, and the caller gets the same failure path as a
            // failed load.
            onFailed()
        }
    }

    /**
     * If rewarded ad is loaded, shows it.
     * In case if ad was not loaded does nothing.
     *
     * @param activity activity on which ad will be shown
     * @param onRewardEarned callback for successful reward
     */
    fun showRewardedAdIfLoaded(
        activity: Activity,
        onRewardEarned: () -> Unit
    ) {
        // Does nothing until a load has succeeded. The reward callback runs only when the reward
        // is earned, not when the ad appears. An ad shows once, so it is dropped after showing.
        rewardedAd?.show(activity) {
            onRewardEarned()
        }
        rewardedAd = null
    }

    /**
     * Call to remove reference to ad load callback.
     */
    fun clearRewardedAdCallback() {
        adLoadCallback = null
    }

    private fun createAdLoadCallback(
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ): RewardedAdLoadCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            // Stored before onSuccess so the success callback can already show it.
            rewardedAd = ad
            onSuccess()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            Timber.e("Rewarded ad loading failed %s", error)
            onFailed()
        }
    }
}
