/*
 * Runs as a foreground service that polls for new statuses while storage permission is granted.
 * onCreate stops the service when permission is missing; otherwise it schedules observerTask on a
 * dedicated Timer thread right away and then every 5 seconds. Each NewStatusEvent reaching
 * handleEvent, directly or through dispatchEvent or access$handleEvent, is logged, shown through
 * NotificationHelper and posted to the default EventBus. onStartCommand puts the service in the
 * foreground on each start, and onDestroy cancels both the timer and the coroutine job.
 */
package com.zendelin.statussaver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.core.ThreadNameKt;
import app.notification.NotificationHelper;
import app.event2.NewStatusEvent;
import app.event2.ServiceLazy;
import app.event2.StatusServiceLazy;
import app.event2.StatusWatcherTask;
import app.ui.settings.AppPreferences;
import app.util.AndroidUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

public final class StatusWatcherService extends Service implements CoroutineScope {


    /**
     * Parent job for every coroutine launched in this scope; cancelling it in onDestroy cancels
     * them all.
     */
    public final Job job = JobKt.Job((Job) null);
    public final Lazy notificationHelper$delegate;
    public final Lazy settingsHelper$delegate;
    /**
     * Named Timer thread that runs observerTask; a cancelled Timer cannot be reused, and each
     * service instance creates its own.
     */
    public final Timer timer;
    /**
     * Created with a reference to this service; a TimerTask can be scheduled only once, so
     * startFileObserver must run at most once per instance.
     */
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
        $$delegatedProperties[1] = propertyReference1Impl2;
        Companion = new Companion(null);
    }

    public StatusWatcherService() {
        this.notificationHelper$delegate = LazyKt.lazy(new ServiceLazy(this, null, null));
        this.settingsHelper$delegate = LazyKt.lazy(new StatusServiceLazy(this, null, null));
        this.timer = new Timer("FileObserverTimer");
        this.observerTask = new StatusWatcherTask(this);
    }

    /**
     * Static bridges that give other classes access to the settings and to handleEvent through a
     * service reference.
     */
    public static final AppPreferences access$getSettingsHelper$p(StatusWatcherService service) {
        return service.getSettingsHelper();
    }

    public static final void access$handleEvent(StatusWatcherService service, NewStatusEvent newStatusEvent) {
        service.handleEvent(newStatusEvent);
    }

    public static Intent newIntent(Context context) {
        return Companion.createIntent(context);
    }

    public final void dispatchEvent(NewStatusEvent newStatusEvent) {
        handleEvent(newStatusEvent);
    }

    public final NotificationHelper getNotificationHelper() {
        Lazy lazy = this.notificationHelper$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (NotificationHelper) lazy.getValue();
    }

    /**
     * Logs the event with the current thread name, updates the notification, then posts the same
     * event; all three steps run synchronously on the calling thread.
     */
    public final void handleEvent(NewStatusEvent newStatusEvent) {
        Timber.d("event: " + newStatusEvent + ", " + ThreadNameKt.currentThreadName());
        updateNotification(newStatusEvent);
        EventBus.getDefault().post(newStatusEvent);
    }

    public final AppPreferences getSettingsHelper() {
        Lazy lazy = this.settingsHelper$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (AppPreferences) lazy.getValue();
    }

    public final void updateNotification(NewStatusEvent newStatusEvent) {
        getNotificationHelper().showStatusEvent(newStatusEvent);
    }


    // Runs the observer task immediately and then every 5 seconds.
    public final void startFileObserver() {
        // Fixed-rate scheduling keeps to the 5-second grid, so a run that overruns is followed by
        // catch-up runs.
        this.timer.scheduleAtFixedRate(this.observerTask, 0, TimeUnit.SECONDS.toMillis(5));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched here run on the dispatcher from Dispatchers.getMain() and are
        // children of job.
        return this.job.plus(Dispatchers.getMain());
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }

    @Override
    public void onCreate() {
        // Without storage permission the service stops itself before the timer starts, so no
        // polling happens.
        if (!AndroidUtils.hasStoragePermissions(this)) {
            Timber.w("no storage permissions, stopping");
            stopSelf();
            return;
        }
        startFileObserver();
    }

    @Override
    public void onDestroy() {
        this.timer.cancel();
        this.job.cancel((CancellationException) null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so the foreground notification is reposted under the same
        // id each time; START_STICKY asks the system to recreate the service after it is killed.
        startForeground(1710, getNotificationHelper().createBackgroundNotification());
        return START_STICKY;
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, StatusWatcherService.class);
        }
    }

}
