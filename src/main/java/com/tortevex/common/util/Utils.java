/*
 * Small helpers with no state of their own, shared across screens. Each call reads what it needs
 * afresh from the context, a system service or FirebaseRemoteConfig. Results therefore follow the
 * current locale, the current network and the currently activated config values. The banner
 * getters use the keys that RemoteConfigFetcherGetter defines.
 */
package com.tortevex.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortevex.common.R;
import com.tortevex.common.ui.premium.PremiumActivity;

import java.util.Locale;

public class Utils {

    private static final String FEEDBACK_EMAIL = "support@acme.example";

    /** The screen that sells premium. */
    public static Class<? extends Activity> getPremiumPurchaseActivity() {
        return PremiumActivity.class;
    }

    /** Opens an e-mail to support, with the app name as the subject. */
    public static void sendFeedback(Context context) {
        // ACTION_SENDTO with a mailto URI limits the targets to e-mail apps, and the chooser asks
        // the user to pick one each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /** The string in English, whatever the user's language. */
    public static String getEnglishString(Context context, int resId, Object... formatArgs) {
        // Copies the configuration before changing its locale, so the caller's context keeps the
        // user's language and only the derived context answers in English.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration).getResources().getString(resId, formatArgs);
    }

    /** This build sells and signs in through Google Play services. */
    public static boolean isGmsBuild() {
        return true;
    }

    /** True inside an instrumented UI test run, which Espresso's presence tells. */
    public static boolean isRunningTest() {
        try {
            // forName looks the class up by name, so the check compiles even when Espresso is not
            // on the app's classpath.
            Class.forName("androidx.test.espresso.Espresso");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The voice coach speaks the user's language. */
    public static Locale getTextToSpeechLanguage(Context context) {
        // Takes the first, highest-priority locale in the configuration's locale list.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** "wifi", "cellular", "other" or "none", for analytics. */
    public static String getConnectivityType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no connectivity service or no active network, caps is null and the result
        // is "none".
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) return "none";
        // Wi-Fi is checked first, so a network that reports both Wi-Fi and cellular counts as
        // "wifi", and Ethernet falls through to "other".
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        return "other";
    }

    /** The entry name of the promo card's title string, from remote config. */
    public static String getBannerTitle() {
        return FirebaseRemoteConfig.getInstance().getString(RemoteConfigFetcherGetter.KEY_BANNER_TITLE);
    }

    /** The day count the promo title is formatted with, from remote config. */
    public static String getBannerTitlePlaceholder() {
        return FirebaseRemoteConfig.getInstance().getString(RemoteConfigFetcherGetter.KEY_BANNER_TITLE_PLACEHOLDER);
    }

    /** The promo card's campaign link; empty means the default store link. */
    public static String getBannerUrl() {
        return FirebaseRemoteConfig.getInstance().getString(RemoteConfigFetcherGetter.KEY_BANNER_URL);
    }
}
