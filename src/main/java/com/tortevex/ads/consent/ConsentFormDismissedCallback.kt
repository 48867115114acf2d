/*
 * Turns a consent-form dismissal into a call to AdsConsentManager.consentFormDismissed, passing
 * the stored callback and the error, which may be null.
 */
package com.tortevex.ads.consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissedCallback(

	private val callback: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {

	override fun onConsentFormDismissed(formError: FormError?) {
		AdsConsentManager.consentFormDismissed(callback, formError)
	}
}
