/*
 * Robolectric tests of where the splash screen goes next. The first-launch flag chooses between
 * setup and main. When the premium product is owned, main opens at once; otherwise it opens after
 * the launch interstitial is shown, fails or times out. An owned purchase is added to the billing
 * stub before launch so that the splash's query sees it. launchPaused and awaitLaunchAd step the
 * main looper one task at a time, so a test can reach the interstitial before its load is reported
 * and then cut off its listener.
 */
package com.zendelin.statussaver.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.ads.AdManager;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.ui.main.MainActivity;
import com.zendelin.statussaver.ui.setup.SetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class SplashActivityTest extends AppTestCase {

    /**
     * setup() takes the activity through to resumed and visible, and the flag chooses whether
     * setup or main opens next.
     */
    private SplashActivity launch(boolean firstLaunch) {
        app().getSettingsHelper().setFirstLaunch(firstLaunch);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Resumes the splash without idling the main looper, so the ad's load is still queued. */
    private SplashActivity launchPaused() {
        app().getSettingsHelper().setFirstLaunch(false);
        return Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
    }

    private String nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Gives null when no activity was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs main-looper tasks until the launch interstitial has been requested (its load not yet reported). */
    private InterstitialAd awaitLaunchAd(SplashActivity splash) {
        // The loop runs at most 100 tasks, so an ad that is never requested ends at the assert
        // instead of looping forever.
        for (int i = 0; i < 100 && splash.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(splash.interstitialAd);
        return splash.interstitialAd;
    }

    @Test
    public void notOwnedShowsLaunchAdThenOpensMain() {
        SplashActivity splash = launch(false);
        idle();
        assertNotNull(splash.interstitialAd);
        // The test expects the ad manager to stay uninitialized when no premium product is owned;
        // the owned case below expects the opposite.
        assertFalse(AdManager.Companion.getInstance(splash).isInitialized());
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void ownedPremiumTurnsAdsOffAndOpensMainAtOnce() {
        // The purchase is added before launch, with this product id and already acknowledged, so
        // the splash finds it owned.
        BillingClient.addOwnedPurchaseForTest("com.zendelin.statussaver.premium_version", true);
        SplashActivity splash = launch(false);
        idle();
        assertNull(splash.interstitialAd);
        assertTrue(AdManager.Companion.getInstance(splash).isInitialized());
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void firstLaunchOpensSetup() {
        SplashActivity splash = launch(true);
        idle();
        assertEquals(SetupActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void failedLaunchAdOpensMain() throws Exception {
        SplashActivity splash = launchPaused();
        InterstitialAd ad = awaitLaunchAd(splash);
        assertNull(nextScreen(splash));
        // The private adListener field is read by reflection so that the test can call the
        // listener itself.
        Field field = InterstitialAd.class.getDeclaredField("adListener");
        field.setAccessible(true);
        AdListener listener = (AdListener) field.get(ad);
        // The listener is cleared first, so any load result the ad reports on its own no longer
        // reaches the splash; only the failure sent below does.
        ad.setAdListener(null);
        listener.onAdFailedToLoad(3);
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void launchAdThatNeverClosesTimesOutAfterSixSeconds() throws InterruptedException {
        SplashActivity splash = launchPaused();
        // With its listener gone the ad reports nothing, so only the splash's timeout can open
        // main.
        awaitLaunchAd(splash).setAdListener(null);
        idle();
        assertNull(nextScreen(splash));
        // launchWhenResumed's dispatcher has no clock of its own: the timeout runs on real time.
        Thread.sleep(6500);
        // The 6500 ms sleep leaves half a second past the six-second timeout named in the test
        // before the posted work is run.
        idle();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }
}
