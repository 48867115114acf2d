/*
 * Tests the consent manager, the rewarded-ad manager and the Google Fit helper against library
 * classes that carry test hooks. UserMessagingPlatform.setConsentForTest sets the consent state,
 * and Fitness.getInsertedSessions lists the sessions written. Consent is set through a static
 * call, so tearDown puts it back to not required after each test and no status carries over into
 * the next one.
 */
package com.tortevex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.fitness.Fitness;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.tortevex.ads.consent.AdsConsentManager;
import com.tortevex.ads.rewarded.RewardedAdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdsAndFitTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        UserMessagingPlatform.setConsentForTest(ConsentInformation.ConsentStatus.NOT_REQUIRED, false);
    }

    private int handleConsent() throws Exception {
        // A real activity built and brought up by Robolectric, since the consent flow takes one.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger notGiven = new AtomicInteger();
        // The callback counts how often the manager reports that consent was not given.
        CompletableFuture<Unit> done = new AdsConsentManagerAsyncWrapper().handleUsersConsent(activity, () -> {
            notGiven.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Idling runs the consent flow's main-looper work first; get() blocks, so it is only
        // called afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        done.get();
        return notGiven.get();
    }

    @Test
    public void adsMayBeRequestedOnlyWithoutRequiredConsent() throws Exception {
        AdsConsentManager manager = AdsConsentManagerGetter.getInstance();
        // With the default not-required status, ads are allowed and the callback never fires.
        assertTrue(manager.canRequestAds(context));
        assertEquals(0, handleConsent());

        // the user closes the consent form without consenting
        UserMessagingPlatform.setConsentForTest(ConsentInformation.ConsentStatus.REQUIRED, true);
        assertFalse(manager.canRequestAds(context));
        assertTrue(manager.isAdsPrivacyOptionsRequired(context));
        // Consent is required but not given: ads are refused, privacy options are required and the
        // callback fires exactly once.
        assertEquals(1, handleConsent());

        UserMessagingPlatform.setConsentForTest(ConsentInformation.ConsentStatus.OBTAINED, false);
        assertTrue(manager.canRequestAds(context));
    }

    @Test
    public void aLoadedRewardedAdIsShownOnlyOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger shown = new AtomicInteger();
        RewardedAdManager manager = new RewardedAdManager(AdsConsentManagerGetter.getInstance());
        // the stand-in never fills a load, so the loaded ad is put in place directly
        Field loaded = RewardedAdManager.class.getDeclaredField("rewardedAd");
        loaded.setAccessible(true);
        loaded.set(manager, new RewardedAd() {
            @Override
            public void show(Activity on, OnUserEarnedRewardListener listener) {
                shown.incrementAndGet();
            }
        });
        // The ad is loaded for the first call only; the second call finds nothing to show, so the
        // count stays 1.
        manager.showRewardedAdIfLoaded(activity, () -> Unit.INSTANCE);
        manager.showRewardedAdIfLoaded(activity, () -> Unit.INSTANCE);
        assertEquals(1, shown.get());
    }

    @Test
    public void googleFitInsertsNoSessionWithoutPermission() {
        GoogleFitHelper helper = new GoogleFitHelper(context);
        helper.disableGoogleFit();
        // Counting before and after keeps sessions left over from other tests out of the check.
        int before = Fitness.getInsertedSessions().size();
        helper.insertSession("Workout", 10, "aerobics");
        assertEquals(before, Fitness.getInsertedSessions().size());
    }
}
