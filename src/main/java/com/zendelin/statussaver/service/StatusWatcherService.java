package com.zendelin.statussaver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.core.ThreadNameKt;
import app.notification.NotificationHelper;
import app.event2.NewStatusEvent;
import app.core.main.service.ServiceLazy;
import app.event2.StatusServiceLazy;
import app.event2.StatusWatcherTask;
import app.core.main.ui.settings.SettingsHelper;
import app.util.AndroidUtils;

import e.Lazy;
import e.LazyKt;
import e.c.CoroutineContext;
import e.f.b.DefaultConstructorMarker;
import e.f.b.PropertyReference1Impl;
import e.f.b.Reflection;
import e.h.KProperty;

import f.b.CoroutineScope;
import f.b.Dispatchers;
import f.b.Job;
import f.b.JobKt;

import g.a.a.EventBus;

import i.a.Timber;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service that runs the watcher task on a timer and passes each new-status event on to
 * the notification and the event bus.
 */
public final class StatusWatcherService extends Service implements CoroutineScope {


    /**
     * Parent job of this coroutine scope; cancelling it in onDestroy cancels every coroutine
     * launched from the service.
     */
    public final Job job = JobKt.Job$default(null, 1, null);
    public final Lazy notificationHelper$delegate;
    public final Lazy settingsHelper$delegate;
    public final Timer timer;
    public final TimerTask observerTask;

    public static final KProperty[] $$delegatedProperties = new KProperty[2];
    public static final Companion Companion;

    // Property metadata for the delegated notificationHelper and settingsHelper properties.
    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StatusWatcherService.class), "notificationHelper", "getNotificationHelper()Lcom/zendelin/statussaver/notification/NotificationHelper;");
        Reflection.property1(propertyReference1Impl);
        $$delegatedProperties[0] = propertyReference1Impl;
        PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StatusWatcherService.class), "settingsHelper", "getSettingsHelper()Lcom/zendelin/statussaver/ui/settings/SettingsHelper;");
        Reflection.property1(propertyReference1Impl2);
        $$delegatedProperties[1] = (KProperty) propertyReference1Impl2;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public StatusWatcherService() {
        this.notificationHelper$delegate = LazyKt.lazy(new ServiceLazy(this, null, null));
        this.settingsHelper$delegate = LazyKt.lazy(new StatusServiceLazy(this, null, null));
        this.timer = new Timer("FileObserverTimer");
        this.observerTask = new StatusWatcherTask(this);
    }

    /**
     * Static bridges that let code outside the class reach the settings and the event handler.
     */
    public static final SettingsHelper access$getSettingsHelper$p(StatusWatcherService service) {
        return service.getSettingsHelper();
    }

    public static final void access$handleEvent(StatusWatcherService service, NewStatusEvent newStatusEvent) {
        service.handleEvent(newStatusEvent);
    }

    public final NotificationHelper getNotificationHelper() {
        Lazy lazy = this.notificationHelper$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (NotificationHelper) lazy.getValue();
    }

    public final void handleEvent(NewStatusEvent newStatusEvent) {
        Timber.a("event: " + newStatusEvent + ", " + ThreadNameKt.currentThreadName(), new Object[0]);
        // The notification is updated before the event is posted to the bus.
        updateNotification(newStatusEvent);
        EventBus.getDefault().a(newStatusEvent);
    }

    public final SettingsHelper getSettingsHelper() {
        Lazy lazy = this.settingsHelper$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (SettingsHelper) lazy.getValue();
    }

    public final void updateNotification(NewStatusEvent newStatusEvent) {
        getNotificationHelper().showStatusEvent(newStatusEvent);
    }


    // Runs the observer task immediately and then every 5 seconds.
    public final void startFileObserver() {
        // A TimerTask can be scheduled only once, so a second call throws IllegalStateException.
        // At a fixed rate, late runs are made up in a burst rather than shifting the schedule.
        this.timer.scheduleAtFixedRate(this.observerTask, 0, TimeUnit.SECONDS.toMillis(5));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched here run on the dispatcher from Dispatchers.c() and are children of
        // job.
        return this.job.plus(Dispatchers.c());
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; clients can only start it.
        return null;

    }

    @Override
    public void onCreate() {
        // Without storage permission the service stops itself and the timer is never started.
        if (!AndroidUtils.hasStoragePermissions(this)) {
            Timber.d("no storage permissions, stopping");
            stopSelf();
            return;
        }
        startFileObserver();
    }

    @Override
    public void onDestroy() {
        Job.DefaultImpls.cancel$default(this.job, (CancellationException) null, 1, (Object) null);
        super.onDestroy();
    }

    // Returns START_STICKY.
    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // Called on every start command with the same id 1710, so repeated starts reuse one
        // notification instead of stacking new ones.
        startForeground(1710, getNotificationHelper().createBackgroundNotification());
        return 1;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Explicit intent aimed only at this service.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, StatusWatcherService.class);
        }
    }

}
