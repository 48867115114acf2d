/*
 * Once consent information updates successfully, this calls AdsConsentManager.consentInfoUpdated
 * with the captured information, manager, context, nullable partner id and activity, since the
 * callback itself carries no arguments.
 */
package com.tortevex.ads.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation

class ConsentInfoUpdateSuccessListener(

  private val info: ConsentInformation,

  private val consentManager: AdsConsentManager,

  private val context: Context,

  private val adPartnerIds: Int?,

  private val activity: Activity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
  override fun onConsentInfoUpdateSuccess() {
    AdsConsentManager.consentInfoUpdated(info, consentManager, context, adPartnerIds, activity)
  }
}
