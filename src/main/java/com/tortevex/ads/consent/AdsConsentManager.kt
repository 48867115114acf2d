/*
 * Answers ad consent questions and runs the consent flow, all through UserMessagingPlatform. The
 * instance methods read the current consent information for a context and show the privacy options
 * form. The companion holds the one running flow: handleUsersConsent suspends, stores its
 * callbacks and requests a consent info update, consentInfoUpdated loads and shows the form when
 * needed, and finish or end resumes the caller. Only one flow is held at a time, because a new
 * call overwrites the stored callbacks.
 */
package com.tortevex.ads.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Ads consent through the User Messaging Platform: whether ads may be requested, the consent form
 * when consent is required, and the privacy options form.
 */
class AdsConsentManager @Inject constructor() {

    /**
     * True once the stored consent state lets ads be requested; BannerAdManager and finish both
     * gate on this.
     */
    fun canRequestAds(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).canRequestAds()

    fun isAdsPrivacyOptionsRequired(context: Context): Boolean =
        UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun showAdsPrivacyOptionsForm(activity: Activity, onDismiss: () -> Unit) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentFormDismissedCallback(onDismiss))
    }

    companion object {
        /** The running consent flow: what to do without consent, and how to end the flow. */
        private var onConsentNotGiven: (() -> Unit)? = null
        private var onFinished: (() -> Unit)? = null
        /**
         * Set by consentFormLoaded and read when the form is shown, so it must be stored before
         * showIfReady runs.
         */
        private var consentForm: ConsentForm? = null

        /**
         * Updates the consent information, shows the consent form when consent is required, and
         * calls onConsentNotGiven when ads still cannot be requested afterwards.
         */
        suspend fun handleUsersConsent(activity: Activity, onConsentNotGiven: () -> Unit) {
            // The class keeps no state of its own, so a fresh instance answers as the injected one
            // would.
            val manager = AdsConsentManager()
            val context = activity.applicationContext
            val info = UserMessagingPlatform.getConsentInformation(context)
            suspendCancellableCoroutine { continuation ->
                this.onConsentNotGiven = onConsentNotGiven
                // The isActive check makes a second call, or one after the caller was cancelled,
                // do nothing.
                onFinished = { if (continuation.isActive) continuation.resume(Unit) }
                info.requestConsentInfoUpdate(
                    activity,
                    ConsentRequestParameters.Builder().build(),
                    ConsentInfoUpdateSuccessListener(info, manager, context, null, activity),
                    ConsentInfoUpdateFailureListener(manager)
                )
            }
        }

        fun consentInfoUpdated(
            info: ConsentInformation,
            consentManager: AdsConsentManager,
            context: Context,
            adPartnerIds: Int?,
            activity: Activity
        ) {
            // A form is loaded only when one is available and consent is still required; any other
            // status, such as NOT_REQUIRED, goes straight to finish and its canRequestAds check.
            if (info.isConsentFormAvailable && info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                UserMessagingPlatform.loadConsentForm(
                    context,
                    ConsentFormLoadSuccessListener(activity) {
                        // Reads the stored field, not a parameter, so it relies on
                        // consentFormLoaded having set consentForm first.
                        consentForm?.show(activity, ConsentFormDismissedRetryListener(info, consentManager, context, adPartnerIds))
                    },
                    ConsentFormLoadFailureListener()
                )
            } else {
                finish(consentManager, context)
            }
        }

        fun consentInfoUpdateFailed(consentManager: AdsConsentManager, formError: FormError) {
            Timber.e("Consent info update failed: ${formError.message}")
            end()
        }

        fun consentFormLoaded(activity: Activity, showIfReady: () -> Unit, consentForm: ConsentForm) {
            this.consentForm = consentForm
            if (!activity.isFinishing) {
                showIfReady()
            }
        }

        fun consentFormLoadFailed(formError: FormError) {
            Timber.e("Consent form failed to load: ${formError.message}")
            end()
        }

        fun consentFormDismissed(callback: () -> Unit, formError: FormError?) {
            formError?.let { Timber.e("Consent form error: ${it.message}") }
            callback()
        }

        fun consentFormDismissedRetry(
            info: ConsentInformation,
            consentManager: AdsConsentManager,
            context: Context,
            adPartnerIds: Int?,
            formError: FormError?
        ) {
            formError?.let { Timber.e("Consent form error: ${it.message}") }
            // Once the form closes, with or without an error, consent is checked again in finish.
            finish(consentManager, context)
        }

        private fun finish(consentManager: AdsConsentManager, context: Context) {
            // Runs before end, so the not-given action has run by the time handleUsersConsent
            // returns.
            if (!consentManager.canRequestAds(context)) {
                onConsentNotGiven?.invoke()
            }
            end()
        }

        /** Ends the running flow: its caller resumes and its state is dropped. */
        private fun end() {
            // Invoked before the fields are cleared; a later end then finds null and does nothing.
            onFinished?.invoke()
            onConsentNotGiven = null
            onFinished = null
            consentForm = null
        }
    }
}
