/*
 * Launch screen that waits for the premium status and then routes the user onward. onCreate
 * subscribes SplashStateObserver to the PremiumViewModel's status. The static ...Of helpers give
 * code outside the class one-argument entry points to initAds, openMain, openSetup, the settings
 * getter and the ad field. initAds starts the ads SDK and launches LaunchAdTimeoutCoroutine while
 * the screen is resumed, and loadInterstitial suspends until its deferred result is completed.
 * openMain and openSetup each start the next screen and finish this one.
 */
package com.zendelin.statussaver.ui.splash;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdRequests;
import app.billing.result.Result;
import app.premium.PremiumViewModel;
import app.ui.settings.AppPreferences;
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

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Two property references: index 0 for settingsHelper and index 1 for premiumViewModel,
     * matching the slots the getters read.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * Set by loadInterstitial on each call, so it holds the most recently requested ad; it is null
     * until the first call.
     */
    public InterstitialAd interstitialAd;
    public final Lazy settingsHelper = LazyKt.lazy(new SplashSettingsProvider(this, null, null));
    public final Lazy premiumViewModel = LazyKt.lazy(new SplashDependencyProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl settingsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "settingsHelper",
                "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        Reflection.property1(settingsProperty);
        properties[0] = settingsProperty;
        PropertyReference1Impl premiumProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashActivity.class), "premiumViewModel",
                "getPremiumViewModel()Lcom/zendelin/statussaver/ui/premium/PremiumViewModel;");
        Reflection.property1(premiumProperty);
        properties[1] = premiumProperty;
        delegatedProperties = properties;
    }

    /**
     * Static forwarders that take the activity as an argument and reach its field and methods
     * directly.
     */
    public static final InterstitialAd getInterstitialAdOf(SplashActivity activity) {
        return activity.interstitialAd;
    }

    public static final AppPreferences getSettingsHelperOf(SplashActivity activity) {
        return activity.getSettingsHelper();
    }

    public static final void initAdsOf(SplashActivity activity) {
        activity.initAds();
    }

    public static final void openMainOf(SplashActivity activity) {
        activity.openMain();
    }

    public static final void openSetupOf(SplashActivity activity) {
        activity.openSetup();
    }

    // Completes once the ad listener reports the outcome of the interstitial load.
    public final Object loadInterstitial(kotlin.coroutines.Continuation<? super Result<Boolean>> continuation) {
        // No parent Job is given, so no other coroutine's cancellation cancels the deferred; it
        // stays pending until it is completed.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((kotlinx.coroutines.Job) null);
        // Each run creates a new ad object and replaces any earlier one in the field.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.interstitialAd.setAdListener(new SplashAdListener(this, deferred));
        this.interstitialAd.loadAd(AdRequests.buildAdRequest());
        // Under the coroutine calling convention, this returns the value at once if the deferred
        // is already complete. Otherwise it returns the suspension marker and resumes the caller
        // later.
        return deferred.await(continuation);
    }

    public final PremiumViewModel getPremiumViewModel() {
        Lazy lazy = this.premiumViewModel;
        KProperty property = delegatedProperties[1];
        return (PremiumViewModel) lazy.getValue();
    }

    public final AppPreferences getSettingsHelper() {
        Lazy lazy = settingsHelper;
        KProperty property = delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // With this activity as lifecycle owner, the observer gets updates only while the screen
        // is started and is removed when the screen is destroyed.
        getPremiumViewModel().getPremiumStatus().observe(this, new SplashStateObserver<>(this));
    }

    public final void initAds() {
        MobileAds.initialize(this);
        // The block runs only while the activity is at least resumed and pauses when it leaves
        // that state, so the launched work does not progress while the screen is hidden.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new LaunchAdTimeoutCoroutine(this, null));
    }

    /**
     * Calling finish after startActivity drops the splash screen from the back stack.
     */
    public final void openMain() {
        startActivity(MainActivity.NAVIGATOR.newInstance(this));
        finish();
    }

    public final void openSetup() {
        startActivity(SetupActivity.NAVIGATOR.createIntent(this));
        finish();
    }
}
