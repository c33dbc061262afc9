/*
 * Keeps one process-wide ad manager that hands out a banner factory and an interstitial provider.
 * Callers reach it through getOrCreate, either the static form or the Companion's, and that call
 * builds the manager once from the application context and stores it in the volatile instance
 * field. Both provider getters read the initialized flag, which only setInitialized changes, and
 * return null whenever the flag is true.
 */
package app.ads;

import android.content.Context;

import app.event.AdProvider;
import app.ads.provider.BannerAdFactory;
import app.ads.provider.InterstitialAdFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AdManager {
    /**
     * Volatile so that a manager written inside the synchronized getOrCreate is seen fully built
     * by threads that read this public field directly, without taking the lock.
     */
    public static volatile AdManager instance;
    public static final Companion Companion = new Companion(null);
    public final Context appContext;
    public final BannerAdFactory bannerProvider;
    public boolean initialized;
    private final AdProvider interstitialProvider;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized on the Companion so two first calls cannot both create a manager. The
         * application context is stored instead of the one passed in, so an Activity given here is
         * not held by the long-lived singleton.
         */
        public final synchronized AdManager getOrCreate(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "appContext");
            AdManager manager = AdManager.instance;
            if (manager == null) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "appContext.applicationContext");
                manager = new AdManager(applicationContext);
                AdManager.instance = manager;
            }
            return manager;
        }

        // Static form for callers that name the nested class (Kotlin reads AdManager.Companion as it).
        public static AdManager getInstance(Context context) {
            return AdManager.Companion.getOrCreate(context);
        }
    }

    // Static form for Kotlin callers (AdManager.getOrCreate(context)).
    public static AdManager getOrCreate(Context context) {
        return Companion.getOrCreate(context);
    }

    public AdManager(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "appContext");
        this.appContext = context;
        this.interstitialProvider = new InterstitialAdFactory();
        this.bannerProvider = new BannerAdFactory();
    }

    /**
     * Returns the banner factory only while initialized is false and isAdsEnabled is true. Since
     * isAdsEnabled returns true, a false flag yields the factory and a true flag yields null with
     * no log entry.
     */
    public final BannerAdFactory getBannerProvider() {
        boolean initialized = this.initialized;
        BannerAdFactory bannerAdFactory = null;
        if (!initialized) {
            if (isAdsEnabled()) {
                bannerAdFactory = this.bannerProvider;
            } else {
                Timber.w("adMobBannerAdProvider isn't initialized");
            }
        }
        return bannerAdFactory;
    }

    /**
     * Uses the same gate as getBannerProvider: the interstitial provider while initialized is
     * false, and null once it is true.
     */
    public final AdProvider getInterstitialProvider() {
        boolean initialized = this.initialized;
        AdProvider adProvider = null;
        if (!initialized) {
            if (isAdsEnabled()) {
                adProvider = this.interstitialProvider;
            } else {
                Timber.w("adMobInterstitialProvider isn't initialized");
            }
        }
        return adProvider;
    }

    public final boolean isAdsEnabled() {
        return true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void setInitialized(boolean z) {
        this.initialized = z;
    }
}
