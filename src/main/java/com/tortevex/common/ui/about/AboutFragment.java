/*
 * Shows the about screen as a preference list inflated from the about XML and turns taps on its
 * entries into outside actions: opening share, store, social and policy pages through ACTION_VIEW
 * intents, sending feedback, showing a disclaimer dialog and opening the ads privacy form. The
 * helpers are created in onCreate and used later by the view setup and the click handler, so
 * onCreate has to run first. The privacy entry stays visible only for users without premium whose
 * consent manager reports that privacy options are required.
 */
package com.tortevex.common.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.tortevex.ads.consent.AdsConsentManager;
import com.tortevex.common.R;
import com.tortevex.common.util.AdsConsentManagerGetter;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

public class AboutFragment extends PreferenceFragmentCompat {

    /**
     * These keys must match the keys of the entries in the about preference XML, because
     * onPreferenceTreeClick dispatches on them.
     */
    private static final String ADS_PRIVACY_OPTIONS = "ads_privacy_options";
    private static final String SHARE_TWITTER = "share_twitter";
    private static final String SHARE_FACEBOOK = "share_facebook";
    private static final String RATE = "rate";
    private static final String FEEDBACK = "feedback";
    private static final String POLICY = "policy";
    private static final String DISCLAIMER = "disclaimer";

    PreferenceUtils mPreferenceUtils;
    AdsConsentManager adsConsentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here so that rating and feedback taps share one instance; the fragment is
        // already attached during onCreate, so getContext has a value.
        mPreferenceUtils = new PreferenceUtils(getContext());
        adsConsentManager = AdsConsentManagerGetter.getInstance();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // PreferenceFragmentCompat inflates its preferences during onCreate, so this entry already
        // exists here. Both checks must pass for it to show: a premium user never sees it, even
        // when the consent manager requires options.
        findPreference(ADS_PRIVACY_OPTIONS).setVisible(!PremiumHelperFactory.getInstance(requireContext()).hasPremium() &&
                adsConsentManager.isAdsPrivacyOptionsRequired(requireContext()));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.about, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Keys not listed here are left alone, and the call to super afterwards lets the base
        // class still handle the tap in its usual way.
        switch (preference.getKey()) {
            case SHARE_TWITTER:
                shareTwitter();
                break;

            case SHARE_FACEBOOK:
                openFacebookPage();
                break;

            case RATE:
                // Rating and feedback both call setFeedback before their own action, so either
                // path updates the same preference state.
                mPreferenceUtils.setFeedback();
                rate();
                break;

            case FEEDBACK:
                mPreferenceUtils.setFeedback();
                Utils.sendFeedback(getContext());
                break;

            case POLICY:
                showPolicy();
                break;

            case DISCLAIMER:
                showDisclaimer();
                break;
            case ADS_PRIVACY_OPTIONS:
                showAdsPrivacyOptions();
                break;
        }
        return super.onPreferenceTreeClick(preference);
    }

    private void shareTwitter() {
        String appName = getString(R.string.apps_app_name);
        // The share URL and the localized share text, with the app name filled in, go into the
        // tweet page URL as query parameters. The page then opens in whatever app handles
        // ACTION_VIEW.
        String tweetUrl = "http://www.twitter.com/intent/tweet?url=" + getShareUrl() + "&text=" + getString(R.string.share_text, appName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(tweetUrl));
        startActivity(intent);
        // Once the intent has started, a Firebase Analytics SHARE event records the share with
        // Twitter as its method.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Acme");
        bundle.putString(FirebaseAnalytics.Param.METHOD, "Twitter");
        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    private String getShareUrl() {
        return "https://acme.example";
    }

    private void openFacebookPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/acmeapp"));
        startActivity(intent);
    }

    private void rate() {
        final String appPackageName = getContext().getApplicationContext().getPackageName();
        try {
            // The market scheme opens the store app directly. If no app can handle it, the
            // ActivityNotFoundException branch sends the same package id to the store's web page
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void showDisclaimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.disclaimer);
        // The disclaimer string is a format pattern, and its placeholder is filled with a fixed
        // training name.
        builder.setMessage(String.format(getString(R.string.disclaimer_text), "Acme Training"));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    private void showPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://acme.example/privacy-policy.html"));
        startActivity(intent);
    }

    private void showAdsPrivacyOptions() {
        // The form needs an activity, so requireActivity is used. The callback returns
        // Unit.INSTANCE because it is a Kotlin function type, and it does nothing after the form
        // closes.
        adsConsentManager.showAdsPrivacyOptionsForm(requireActivity(), () -> Unit.INSTANCE);
    }

}
