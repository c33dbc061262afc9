package com.zendelin.statussaver.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import b.b.a.o;

import app.ads.AdRequests;
import app.billing.result.Result;
import app.premium.PremiumViewModel;
import app.status.core.ui.settings.SettingsHelper;
import app.ui.splash.LaunchAdTimeoutCoroutine;
import app.ui.splash.SplashAdListener;
import app.ui.splash.SplashDependencyProvider;
import app.ui.splash.SplashSettingsProvider;
import app.ui.splash.SplashStateObserver;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;
import com.zendelin.statussaver.ui.setup.SetupActivity;

import e.e_2;
import e.f.b.n;
import e.f.b.r;
import e.f_2;
import e.h.g_2;

import f.b.s;
import f.b.v;

public final class SplashActivity extends o {
    public static final g_2[] delegatedProperties;
    public InterstitialAd interstitialAd;
    /**
     * Both dependencies are created lazily on first access through their getters.
     */
    public final e_2 settingsHelper = f_2.a(new SplashSettingsProvider(this, null, null));
    public final e_2 premiumViewModel = f_2.a(new SplashDependencyProvider(this, null, null));

    static {
        g_2[] properties = new g_2[2];
        n settingsProperty = new n(r.a(SplashActivity.class), "settingsHelper",
                "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        r.a(settingsProperty);
        properties[0] = settingsProperty;
        n premiumProperty = new n(r.a(SplashActivity.class), "premiumViewModel",
                "getPremiumViewModel()Lcom/zendelin/statussaver/ui/premium/PremiumViewModel;");
        r.a(premiumProperty);
        properties[1] = premiumProperty;
        delegatedProperties = properties;
    }

    /**
     * Static forwarders that take the activity as a parameter instead of being called on it.
     */
    public static final InterstitialAd accessInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

    public static final SettingsHelper accessSettingsHelper(SplashActivity activity) {
        return activity.getSettingsHelper();
    }

    public static final void accessInitAds(SplashActivity activity) {
        activity.initAds();
    }

    public static final void accessOpenMain(SplashActivity activity) {
        activity.openMain();
    }

    public static final void accessOpenSetup(SplashActivity activity) {
        activity.openSetup();
    }

    // Completes once the ad listener reports the outcome of the interstitial load.
    public final Object loadInterstitial(e.c.e_2<? super Result<Boolean>> continuation) {
        s deferred = v.a(null, 1, null);
        // Each call builds a new InterstitialAd, replacing any earlier one.
        this.interstitialAd = new InterstitialAd(this);
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
        InterstitialAd ad1 = this.interstitialAd;
        if (ad1 != null) {
            // The listener is attached before loadAd so it is in place when the load outcome
            // arrives. It completes the deferred that this method awaits.
            ad1.setAdListener(new SplashAdListener(this, deferred));
        }
        InterstitialAd ad2 = this.interstitialAd;
        if (ad2 != null) {
            ad2.loadAd(AdRequests.buildAdRequest());
        }
        return deferred.a(continuation);
    }

    public final PremiumViewModel getPremiumViewModel() {
        e_2 lazy = this.premiumViewModel;
        g_2 property = delegatedProperties[1];
        return (PremiumViewModel) lazy.getValue();
    }

    public final SettingsHelper getSettingsHelper() {
        e_2 lazy = settingsHelper;
        g_2 property = delegatedProperties[0];
        return (SettingsHelper) lazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
        getPremiumViewModel().getPremiumStatus().observe(this, new SplashStateObserver<>(this));
    }

    public final void initAds() {
        // The SDK is initialised before the timeout coroutine starts. launchWhenResumed suspends
        // the block whenever the activity is not resumed.
        MobileAds.initialize(this);
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new LaunchAdTimeoutCoroutine(this, null));
    }

    public final void openMain() {
        // finish() keeps the splash screen off the back stack. openSetup does the same.
        startActivity(MainActivity.NAVIGATOR.newInstance(this));
        finish();
    }

    public final void openSetup() {
        startActivity(SetupActivity.NAVIGATOR.createIntent(this));
        finish();
    }
}
