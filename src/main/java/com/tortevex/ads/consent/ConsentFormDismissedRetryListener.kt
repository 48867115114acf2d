/*
 * Forwards a consent-form dismissal to AdsConsentManager.consentFormDismissedRetry with the
 * consent information, manager, context and partner id captured when the listener was built, so a
 * static handler gets that state.
 */
package com.tortevex.ads.consent

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFormDismissedRetryListener(

  private val info: ConsentInformation,

  private val consentManager: AdsConsentManager,

  private val context: Context,

  private val adPartnerIds: Int?
) : ConsentForm.OnConsentFormDismissedListener {
  /**
   * formError may be null and is passed on unchanged.
   */
  override fun onConsentFormDismissed(formError: FormError?) {
    AdsConsentManager.consentFormDismissedRetry(info, consentManager, context, adPartnerIds, formError)
  }
}
