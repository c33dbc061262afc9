/*
 * Sets up the application process when it is created and records when the whole app goes to the
 * background. onCreate hands the application context to an SDK and calls launchPOA before
 * super.onCreate. It then plants a debug log tree, starts Koin, registers this object as a process
 * lifecycle observer, writes preference defaults, starts StatusWatcherService when notifications
 * are enabled, schedules two unique periodic WorkManager jobs and initialises two SDKs. Settings
 * come from one lazily created AppPreferences instance, first read after Koin has started; the
 * ON_STOP callback, delivered through App_LifecycleAdapter, stores the stop time there.
 */
package com.zendelin.statussaver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.AppsFlyerListener;
import app.core.KoinModuleConfig;
import app.core.ServiceLazy;
import app.ui.settings.AppPreferences;
import app.util.TimeUtilsKt;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.evrobex.sdk.billing.helpers.WalletUtils;
import com.evrobex.util;
import com.appnext.base.Appnext;
import com.appsflyer.AppsFlyerLib;
import com.zendelin.statussaver.service.StatusWatcherService;
import com.zendelin.statussaver.workers.NewStatusWorker;
import com.zendelin.statussaver.workers.PurchasesAckWorker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

public class App extends MultiDexApplication implements LifecycleObserver {

    /**
     * Holds the reflective description of settingsHelper at index 0, filled once in the static
     * block below.
     */
    public static final KProperty[] $$delegatedProperties;

    public final Lazy settingsHelper$delegate;

    // Property metadata for the delegated settingsHelper property.
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(App.class), "settingsHelper", "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        $$delegatedProperties = kPropertyArr;
    }


    public App() {

        // Nothing is built here: the AppPreferences instance is created on the first
        // getSettingsHelper call and then reused for the life of the process.
        this.settingsHelper$delegate = LazyKt.lazy(new ServiceLazy(this, null, null));
    }

    public final AppPreferences getSettingsHelper() {
        Lazy lazy = this.settingsHelper$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppPreferences) lazy.getValue();
    }

    public final void initAppnext() {
        Appnext.init(this);
    }

    public final void initAppsFlyer() {
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerListener(), getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    public final void schedulePurchasesAckWork() {
        // REPLACE cancels any job already queued under this unique name and enqueues the new
        // request, so repeated app starts leave one periodic job of this kind.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("PurchasesAckWorker:work_tag", ExistingPeriodicWorkPolicy.REPLACE, PurchasesAckWorker.Companion.createRequest());
    }

    // Replaces any previously scheduled check with one running every 4 hours.
    public final void scheduleNewStatusWork() {
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("NewStatusWorker:work_tag", ExistingPeriodicWorkPolicy.REPLACE, new PeriodicWorkRequest.Builder(NewStatusWorker.class, 4, TimeUnit.HOURS).build());
    }

    public void launchPOA() {
        util.startPOA(this, getApplicationContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
        Timber.d("Persisting stop time");
        getSettingsHelper().setLastStopTime(TimeUtilsKt.currentTimeMillis());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
    }

    @Override
    public void onCreate() {
        // These two calls run before super.onCreate and before startKoin, so nothing they reach
        // can use Koin-provided objects yet.
        setApplicationContextSDK();
        launchPOA();

        super.onCreate();
        Timber.plant(new Timber.DebugTree());
        org.koin.core.context.GlobalContextKt.startKoin(new KoinModuleConfig(this));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Passing false applies the root_preferences defaults only if they have not been applied
        // before; it runs before the notifications check so a first launch already sees those
        // defaults.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        if (getSettingsHelper().isNotificationsEnabled()) {
            // A service started this way must call startForeground shortly afterwards;
            // StatusWatcherService does so in onStartCommand.
            ContextCompat.startForegroundService(this, StatusWatcherService.Companion.createIntent(this));
        }
        scheduleNewStatusWork();
        schedulePurchasesAckWork();
        initAppsFlyer();
        initAppnext();
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(getApplicationContext());
    }


}
