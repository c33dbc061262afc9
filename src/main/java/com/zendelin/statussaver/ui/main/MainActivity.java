/*
 * Hosts the main screen: a toolbar with a drawer menu, a bottom navigation bar and two ad slots.
 * onCreate wires the views and selects the status tab. It then initializes the ads SDK and builds
 * an inline banner and a fullscreen ad through AdManager, and onDestroy releases both. Drawer
 * items launch another app for a status source, open settings, upgrade, rating, sharing or a store
 * page, and the drawer is closed afterwards. Back presses close an open drawer first; otherwise
 * they show the lazily built exit dialog, which also shows its ad container when the fullscreen ad
 * has loaded.
 */
package com.zendelin.statussaver.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.rating.dialog.RateDialog;
import app.core.ViewIds;
import app.ads.AdManager;
import app.ads.provider.BannerAd;
import app.ads.provider.BannerAdFactory;
import app.event.Action;
import app.event.Handler;
import app.event.AdProvider;
import app.event.Placement;
import app.saving.StatusSource;
import app.ui.BaseActivity;
import app.ui.dialog.BottomNavigationListener;
import app.ui.dialog.ExitDialog;
import app.ui.dialog.ExitDialogFactory;
import app.util.AndroidUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.premium.UpgradeActivity;
import com.zendelin.statussaver.ui.settings.SettingsActivity;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import timber.log.Timber;

public final class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds newInstance, which builds a plain explicit intent for this activity.
     */
    public static final MainActivity.Companion NAVIGATOR = new MainActivity.Companion();
    /**
     * Inline banner view set by loadAds; null when no banner provider or no banner was available,
     * and destroyed in onDestroy.
     */
    public AdView adView;
    /**
     * Fullscreen ad set by loadAds; onBackPressed checks whether it has loaded before showing the
     * exit dialog's ad container.
     */
    public BannerAd interstitialAd;
    /**
     * Maps view ids to views for findCachedViewById; created on the first lookup.
     */
    public HashMap viewCache;
    public final BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationListener(this);
    /**
     * The exit dialog is built on the first getExitDialog call and reused after that.
     */
    public final Lazy exitDialog = LazyKt.lazy(new ExitDialogFactory(this));

    // Accessors used by the helper classes of this screen
    public static final BannerAd getInterstitialAd(MainActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Lets other classes reach the default back behavior, which this activity's own onBackPressed
     * override never calls.
     */
    public static final void callSuperOnBackPressed(MainActivity activity) {
        activity.callSuperOnBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        StatusSource source;
        Intent intent;
        // Every branch falls through to closing the drawer, and true is returned even for ids not
        // listed here.
        switch (item.getItemId()) {
            case R.id.nav_gbwa:
                source = StatusSource.GB_WHATS_APP;
                AndroidUtils.launchApp(this, source);
                break;
            case R.id.nav_rate:
                showRateDialog();
                break;
            case R.id.nav_settings:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_upgrade:
                intent = UpgradeActivity.Companion.newIntent(this);
                startActivity(intent);
                break;
            case R.id.nav_vault:
                openVaultPage();
                break;
            case R.id.nav_w4b:
                source = StatusSource.WHATS_APP_BUSINESS;
                AndroidUtils.launchApp(this, source);
                break;
            case R.id.nav_wa:
                source = StatusSource.WHATS_APP;
                AndroidUtils.launchApp(this, source);
                break;
            default:
                break;
        }
        ((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).closeDrawer(Gravity.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A missing id yields null from findViewById; that null is stored, but get still returns
        // null, so the lookup is repeated on the next call instead of being cached.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final ExitDialog getExitDialog() {
        Lazy exitDialog = this.exitDialog;
        return (ExitDialog) exitDialog.getValue();
    }

    public final void initAds() {
        MobileAds.initialize(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("RC=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Only a result for request code 101 that came back with RESULT_OK triggers the ad; all
        // other results are just logged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            AdProvider interstitialProvider = AdManager.Companion.getInstance(this).getInterstitialProvider();
            if (interstitialProvider != null) {
                // Asks the interstitial provider for a handler bound to the Clicked action; a null
                // provider or a null handler means nothing is dispatched.
                Handler action = AdProvider.DefaultImpls.getAdForEvent$default(
                        interstitialProvider, Action.Clicked.INSTANCE, this, false, 4, null);
                if (action != null) {
                    action.dispatch();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press, so the exit dialog only appears from the plain
        // main screen.
        if (((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).closeDrawer(Gravity.START);
        } else {
            getExitDialog().show();
            BannerAd interstitialAd = this.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The ad container is revealed only when the fullscreen ad exists and reports
                // loaded; otherwise the dialog shows without it.
                getExitDialog().showAdContainer();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any cached lookup, since findViewById finds nothing until
        // then.
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ((BottomNavigationView) findCachedViewById(ViewIds.bottomNavView)).setOnNavigationItemSelectedListener(navListener);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                (DrawerLayout) findCachedViewById(ViewIds.drawerLayout),
                (Toolbar) findCachedViewById(ViewIds.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        ((DrawerLayout) findCachedViewById(ViewIds.drawerLayout)).addDrawerListener(drawerToggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        drawerToggle.syncState();
        ((NavigationView) findCachedViewById(ViewIds.navView)).setNavigationItemSelectedListener(this);
        View headerView = ((NavigationView) findCachedViewById(ViewIds.navView)).getHeaderView(0);
        TextView versionView = (TextView) headerView.findViewById(ViewIds.navHeaderVersion);
        versionView.setText("v2.7-gp");
        BottomNavigationView bottomNavView = (BottomNavigationView) findCachedViewById(ViewIds.bottomNavView);
        bottomNavView.setSelectedItemId(R.id.bottom_nav_status);
        // The SDK is initialized before loadAds requests any ad.
        initAds();
        loadAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        BannerAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public final void loadAds() {
        BannerAdFactory bannerProvider = AdManager.Companion.getInstance(this).getBannerProvider();
        BannerAd banner;
        AdView view;
        // The banner is assigned inside the condition, so it is only created when a provider
        // exists, and adView stays null if either the provider or the banner is missing.
        if (bannerProvider != null
                && (banner = bannerProvider.createBanner(this, Placement.Inline.INSTANCE,
                (FrameLayout) findCachedViewById(ViewIds.mainBannerContainer))) != null) {
            view = banner.getAdView();
        } else {
            view = null;
        }
        adView = view;
        BannerAdFactory fullscreenProvider = AdManager.Companion.getInstance(this).getBannerProvider();
        // The fullscreen ad gets no container, unlike the inline banner placed in
        // mainBannerContainer.
        interstitialAd = fullscreenProvider != null
                ? fullscreenProvider.createBanner(this, Placement.Fullscreen.INSTANCE, null) : null;
    }

    public final void openVaultPage() {
        // The market scheme opens the store app; when no activity handles it, the
        // ActivityNotFoundException branch opens the store web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.example.vault")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.vault")));
        }
    }

    public final void showRateDialog() {
        RateDialog.Builder builder = new RateDialog.Builder(this);
        builder.title(getString(R.string.rate_app_title));
        builder.url("https://play.google.com/store/apps/details?id=com.example.statussaver");
        builder.build().show();
    }

    public final void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.share_app_body,
                        "https://play.google.com/store/apps/details?id=com.example.statussaver"));
        // The chooser lets the user pick the target app for the plain-text share; the store link
        // is filled into the share_app_body format string.
        startActivity(Intent.createChooser(intent, getString(R.string.share_app_prompt)));
    }

    public static final class Companion {
        public Companion() {}

        public final Intent newInstance(Context context) {
            return new Intent(context, MainActivity.class);
        }
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
