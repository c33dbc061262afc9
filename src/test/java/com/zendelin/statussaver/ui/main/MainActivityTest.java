/*
 * Exercises MainActivity's shell: toolbar, drawer header, bottom navigation between the two tabbed
 * fragments, and drawer items that start screens or show a toast or dialog. It also covers back
 * handling with the drawer and exit dialog, and the interstitial shown for one preview result.
 * launch grants storage permissions, builds the activity and pumps the looper. pick opens the
 * drawer without animation, runs a menu item, settles the close and returns the activity started.
 * Calling setInitialized(true) on AdManager before launch leads to no banner and a hidden
 * exit-dialog ad container.
 */
package com.zendelin.statussaver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.ads.AdManager;
import app.saving.StatusSource;
import app.ui.dialog.ExitDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.premium.UpgradeActivity;
import com.zendelin.statussaver.ui.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTestCase {

    private MainActivity launch() {
        grantStoragePermissions();
        // Permissions are granted before setup, so the activity starts with storage access.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the nav container; the two tabs' fragments share a simple name
        // but come from different packages, so the checks use full names.
        return main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer);
    }

    @Test
    public void mainScreenShowsToolbarDrawerTabsAndBanner() {
        MainActivity main = launch();
        assertNotNull(main.getSupportActionBar());
        assertNotNull(((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
        View header = ((NavigationView) main.findViewById(R.id.navView)).getHeaderView(0);
        assertEquals("v2.7-gp", ((TextView) header.findViewById(R.id.navHeaderVersion)).getText().toString());
        assertTrue(shown(main) instanceof app.premium.listeners.TabbedViewPagerFragment);
        // One child in the banner container while ads are on; the ads-off test expects none.
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.mainBannerContainer)).getChildCount());

        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.bottom_nav_downloads);
        idle();
        // Downloads shows the progress package's TabbedViewPagerFragment; going back to status
        // restores the listeners one.
        assertTrue(shown(main) instanceof app.ui.dialog.progress.TabbedViewPagerFragment);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.bottom_nav_status);
        idle();
        assertTrue(shown(main) instanceof app.premium.listeners.TabbedViewPagerFragment);
    }

    /** Lets the drawer's slide run to its end (the host does this while drawing frames). */
    private static void settle(DrawerLayout drawer) {
        // Advancing a second of looper time runs the drawer's settle callbacks, and computeScroll
        // applies the last scroll step a drawn frame would apply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    /** Opens the drawer, picks the item, checks the drawer closed and returns the screen started. */
    private Intent pick(MainActivity main, int itemId) {
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // false opens without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(itemId, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Null when the item started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = launch();
        // GB WhatsApp isn't installed in the test's package manager, so the item starts nothing
        // and shows the not-installed toast.
        assertNull(pick(main, R.id.nav_gbwa));
        assertEquals(main.getString(R.string.app_not_installed, StatusSource.GB_WHATS_APP.getName()), ShadowToast.getTextOfLatestToast());

        String wa = StatusSource.WHATS_APP.getPackageName();
        ComponentName launcher = new ComponentName(wa, wa + ".Main");
        // Registers an activity with a MAIN/LAUNCHER filter in the WhatsApp package, so the app
        // finds a launch intent for that package.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        assertEquals(wa, pick(main, R.id.nav_wa).getComponent().getPackageName());

        // Rate starts nothing itself; it shows a dialog whose positive button opens the store
        // page.
        assertNull(pick(main, R.id.nav_rate));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        assertEquals(SettingsActivity.class.getName(), pick(main, R.id.nav_settings).getComponent().getClassName());
        // Share wraps an ACTION_SEND intent in a chooser.
        Intent share = pick(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(UpgradeActivity.class.getName(), pick(main, R.id.nav_upgrade).getComponent().getClassName());
        assertTrue(pick(main, R.id.nav_vault).getDataString().startsWith("market://details?id="));
    }

    @Test
    public void backClosesDrawerThenAsksToExit() {
        MainActivity main = launch();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only closes it and shows no dialog.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        // With the drawer closed, back shows the exit dialog, whose ad container is visible while
        // ads are on.
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exitAdBannerContainer).getVisibility());
        // No dismisses the dialog and leaves the activity running.
        dialog.findViewById(R.id.noButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The next back shows the same dialog instance again rather than a new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        dialog.findViewById(R.id.yesButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitDialogHidesAdContainerWhenAdsAreOff() {
        // Set before launch so the activity starts with ads off.
        AdManager.Companion.getInstance(app()).setInitialized(true);
        MainActivity main = launch();
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.mainBannerContainer)).getChildCount());
        main.onBackPressed();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.exitAdBannerContainer).getVisibility());
    }

    /**
     * The clicked interstitial is detected by the log line written when it opens.
     */
    private static boolean clickedAdShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if ("AdMob onAdOpened".equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void previewResultShowsClickedInterstitialUnlessAdsAreOff() {
        MainActivity main = launch();
        // Neither a cancelled result for 101 nor an OK result for 100 shows the ad; only RESULT_OK
        // with request code 101 does.
        main.onActivityResult(101, Activity.RESULT_CANCELED, null);
        main.onActivityResult(100, Activity.RESULT_OK, null);
        idle();
        assertFalse(clickedAdShown());
        main.onActivityResult(101, Activity.RESULT_OK, null);
        idle();
        assertTrue(clickedAdShown());

        // Clearing the log keeps the earlier open from counting in the last check.
        ShadowLog.clear();
        // With ads off, the same OK result for 101 must no longer show the ad.
        AdManager.Companion.getInstance(main).setInitialized(true);
        main.onActivityResult(101, Activity.RESULT_OK, null);
        idle();
        assertFalse(clickedAdShown());
    }
}
