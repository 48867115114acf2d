/*
 * Hands a freshly loaded consent form to AdsConsentManager.consentFormLoaded, together with the
 * activity and the showIfReady callback captured when the listener was created.
 */
package com.tortevex.ads.consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoadSuccessListener(private val activity: Activity, private val showIfReady: () -> Unit) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

	override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
		AdsConsentManager.consentFormLoaded(activity, showIfReady, consentForm)
	}
}
