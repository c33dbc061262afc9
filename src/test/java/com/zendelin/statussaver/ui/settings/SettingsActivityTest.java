/*
 * Robolectric tests of the settings screen. Each test opens `SettingsActivity`, reaches its
 * `SettingsFragment` in the `R.id.settings` container and finds preferences by key. It clicks
 * those preferences and checks the results: interstitial and banner ads through `ShadowLog`
 * messages and the ad container's child count, the chosen save folder, starting and stopping
 * `StatusWatcherService`, and the privacy policy intent. `AdManager.setInitialized(true)` before
 * opening means ads are off.
 */
package com.zendelin.statussaver.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import app.ads.AdManager;
import app.ui.settings.AppPreferences;

import com.google.android.gms.ads.AdView;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ads.AdMobAdPreference;
import com.zendelin.statussaver.service.StatusWatcherService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;

public class SettingsActivityTest extends AppTestCase {

    private SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SettingsActivity.SettingsFragment fragment(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /**
     * Scans every `ShadowLog` entry for an exact match on the message text.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) return true;
        }
        return false;
    }

    @Test
    public void openingShowsDismissedInterstitialAndUpArrowCloses() {
        SettingsActivity activity = open();
        // An interstitial is opened as soon as the screen appears.
        assertTrue(logged("AdMob onAdOpened"));
        // The up arrow arrives as the `android.R.id.home` menu item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsOffShowNoInterstitialNorBannerAndBackCloses() {
        // Ads are switched off before opening, so no ad load is logged and the banner container
        // stays empty.
        AdManager.getOrCreate(app()).setInitialized(true);
        SettingsActivity activity = open();
        assertFalse(logged("AdMob onAdLoaded"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adRowShowsOverlayBanner() {
        SettingsActivity activity = open();
        ViewGroup container = activity.findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        // The banner is the container's only child and carries the unit id set for this row.
        assertEquals("ca-app-pub-0000000000000000/0000000002", ((AdView) container.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void reboundAdRowKeepsOneBanner() {
        SettingsActivity activity = open();
        AdMobAdPreference ad = fragment(activity).findPreference("prefs_ad");
        // A fresh row is inflated outside the list, so binding it twice to the same holder checks
        // that rebinding replaces the banner rather than adding a second one.
        View row = LayoutInflater.from(activity).inflate(R.layout.ad_pref_layout, null);
        PreferenceViewHolder holder = PreferenceViewHolder.createInstanceForTests(row);
        ad.onBindViewHolder(holder);
        ad.onBindViewHolder(holder);
        idle();
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.adContainer)).getChildCount());
    }

    @Test
    public void pickedSaveFolderIsStoredShownAndUsed() {
        AppPreferences settings = app().getSettingsHelper();
        File picked = new File(android.os.Environment.getExternalStorageDirectory(), "MySaves");
        // The folder is created before opening so the picker can list it.
        picked.mkdirs();
        SettingsActivity activity = open();
        Preference path = fragment(activity).findPreference("prefs_path");
        assertEquals(settings.getStoragePath(), path.getSummary());

        path.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // The item is found by its label; if "MySaves" were missing, `indexOf` would return -1.
        shadowOf(dialog).clickOnItem(Arrays.asList(items).indexOf("MySaves"));
        idle();

        // The pick must land in three places: the raw shared-preferences key, the row summary and
        // the settings helper's save folder path.
        assertEquals(picked.getAbsolutePath(), PreferenceManager.getDefaultSharedPreferences(app()).getString("storage_chooser_path", null));
        assertEquals(picked.getAbsolutePath(), path.getSummary());
        assertEquals(picked.getAbsolutePath(), settings.getSaveFolderPath());
    }

    @Test
    public void notificationsSwitchStartsAndStopsWatcherAndIsKept() {
        SettingsActivity activity = open();
        SwitchPreferenceCompat toggle = fragment(activity).findPreference("prefs_notifications");
        Intent expected = new Intent(app(), StatusWatcherService.class);

        // The first click turns notifications on and starts the watcher; the second turns them off
        // and stops it. Each `getNext...` call consumes one queued service intent.
        toggle.performClick();
        assertEquals(expected.getComponent(), shadowOf(app()).getNextStartedService().getComponent());
        assertTrue(app().getSettingsHelper().isNotificationsEnabled());

        toggle.performClick();
        assertEquals(expected.getComponent(), shadowOf(app()).getNextStoppedService().getComponent());
        assertFalse(app().getSettingsHelper().isNotificationsEnabled());
    }

    @Test
    public void privacyPolicyRowOpensPolicyPage() {
        SettingsActivity activity = open();
        fragment(activity).findPreference("prefs_policy").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the action and the https scheme are checked, not the page address.
        assertEquals("https", intent.getData().getScheme());
    }
}
