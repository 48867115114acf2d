/*
 * Application subclass that, at process start, fetches remote config, sets up notification
 * channels and scheduled alerts, then connects a premium helper. The helper gets a single listener
 * that forwards price and premium-status callbacks to every listener registered through
 * addPremiumListener. Screens can therefore subscribe and unsubscribe without touching the helper
 * itself. Values are forwarded at once and never stored, so a listener only hears callbacks fired
 * after it was added.
 */
package com.tortevex.common;

import android.util.Log;

import com.ads.gsm.google;
import com.tortevex.common.ui.alerts.AlertScheduler;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.NotificationHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.RemoteConfigFetcherGetter;
import com.tortevex.core.util.remoteconfig.RemoteConfigFetcher;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

import java.util.ArrayList;
import java.util.List;

public class FitifyApplication extends google {

    private static final String TAG = "FitifyApplication";

    /**
     * Assigned in initPremiumHelper during onCreate and null before that.
     */
    private BasePremiumHelper mPremiumHelper;
    /**
     * Called in registration order; a listener added twice is called twice, and
     * removePremiumListener drops only its first copy.
     */
    private List<BasePremiumHelper.PremiumHelperListener> mPremiumListeners = new ArrayList<>();

    public FitifyApplication() {
        super(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initRemoteConfig();
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        // Channels are created before alerts are scheduled, so they already exist when a scheduled
        // notification is posted.
        notificationHelper.initNotificationChannels();

        AlertScheduler alertScheduler = new AlertScheduler(getApplicationContext());
        alertScheduler.init();
        alertScheduler.scheduleNotifications();

        initPremiumHelper();
    }

    private static void logInstallationToken(Task<InstallationTokenResult> task) {
        // isSuccessful is checked first, so getResult is only read on a successful task; a failure
        // or a null result logs a notice instead of a token.
        if (!task.isSuccessful() || task.getResult() == null) {
            Log.i("Fitify", "Unable to get Installation auth token");
            return;
        }

        String authToken = task.getResult().getToken();
        Log.i("Fitify", "FCM installation auth token: " + authToken);
    }

    public void addPremiumListener(BasePremiumHelper.PremiumHelperListener listener) {
        mPremiumListeners.add(listener);
    }

    public void removePremiumListener(BasePremiumHelper.PremiumHelperListener listener) {
        mPremiumListeners.remove(listener);
    }

    private void initRemoteConfig() {
        RemoteConfigFetcher fetcher = RemoteConfigFetcherGetter.Companion.getInstance(getApplicationContext());
        fetcher.fetchAndActivate(false);
    }

    private void initPremiumHelper() {
        mPremiumHelper = PremiumHelperFactory.getInstance(this);
        // The forwarding listener is attached before startConnection, so callbacks caused by
        // connecting are not missed.
        mPremiumHelper.setListener(new BasePremiumHelper.PremiumHelperListener() {
            @Override
            public void onPriceLoaded(String price) {
                // Loops by index over the shared list and passes the price straight through
                // without keeping it.
                for (int i = 0; i < mPremiumListeners.size(); i++) {
                    mPremiumListeners.get(i).onPriceLoaded(price);
                }
            }

            @Override
            public void onPremiumActive(boolean active) {
                for (int i = 0; i < mPremiumListeners.size(); i++) {
                    mPremiumListeners.get(i).onPremiumActive(active);
                }
            }
        });
        mPremiumHelper.startConnection();
    }
}
