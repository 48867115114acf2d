/*
 * Routes a failed consent-information update and its error to
 * AdsConsentManager.consentInfoUpdateFailed, together with the manager instance held by this
 * listener.
 */
package com.tortevex.ads.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentInfoUpdateFailureListener(
  private val consentManager: AdsConsentManager
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
  override fun onConsentInfoUpdateFailure(formError: FormError) {
    AdsConsentManager.consentInfoUpdateFailed(consentManager, formError)
  }
}
