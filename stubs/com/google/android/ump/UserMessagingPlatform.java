// Stand-in for the User Messaging Platform's entry point (see ConsentInformation). The form it
// loads is closed by the user at once, without a choice, so a required consent stays required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static int consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    private static boolean privacyOptionsRequired;

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Always succeeds and leaves the status as it was, unlike the platform, which can
            // fail.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean canRequestAds() {
            return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return consentStatus == ConsentStatus.REQUIRED;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    };

    /** For tests only: the consent status and privacy options requirement answered from now on. */
    public static void setConsentForTest(int status, boolean privacyRequired) {
        consentStatus = status;
        privacyOptionsRequired = privacyRequired;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (!INFORMATION.isConsentFormAvailable()) {
            onFailure.onConsentFormLoadFailure(new FormError(1, "No form available."));
            return;
        }
        onSuccess.onConsentFormLoadSuccess((activity, listener) -> listener.onConsentFormDismissed(null));
    }

    /**
     * Shows nothing, unlike the platform; the listener hears at once, with null only when options
     * are required.
     */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(privacyOptionsRequired ? null
                : new FormError(2, "Privacy options are not required."));
    }
}
