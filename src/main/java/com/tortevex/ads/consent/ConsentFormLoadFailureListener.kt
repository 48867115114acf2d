/*
 * Sends each consent-form load failure, with its non-null error, straight to
 * AdsConsentManager.consentFormLoadFailed.
 */
package com.tortevex.ads.consent

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentFormLoadFailureListener : UserMessagingPlatform.OnConsentFormLoadFailureListener {
	override fun onConsentFormLoadFailure(formError: FormError) {
		AdsConsentManager.consentFormLoadFailed(formError)
	}
}
