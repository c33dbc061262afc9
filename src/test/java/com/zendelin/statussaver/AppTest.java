/*
 * Checks what App's startup sets up. Koin's root scope must resolve each listed type and the
 * notifications preference must exist with notifications off. No watcher service may start, and
 * one unique work entry must exist for each of two names. A nested app subclass turns the
 * preference on before startup to check that the watcher starts. A lifecycle test drives the
 * shared process lifecycle to check that backgrounding records a stop time.
 */
package com.zendelin.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.notification.NotificationHelper;
import app.premium.PremiumManager;
import app.premium.PremiumViewModel;
import app.saving.StatusRepository;
import app.ui.dialog.MainViewModel;
import app.ui.settings.AppPreferences;

import com.zendelin.statussaver.service.StatusWatcherService;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.robolectric.annotation.Config;


import java.util.List;

import kotlin.jvm.internal.Reflection;

public class AppTest extends AppTestCase {

    /**
     * Resolves through the Kotlin class of the type with no qualifier and no parameters, the same
     * lookup a Kotlin inject call makes.
     */
    private static Object resolve(Class<?> type) {
        Scope scope = GlobalContext.get().getKoin().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * Blocks on the future; an empty list means nothing was enqueued under that unique name.
     */
    private List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    public void startWiresKoinPreferencesAndWork() throws Exception {
        for (Class<?> type : new Class<?>[]{NotificationHelper.class, AppPreferences.class, StatusRepository.class,
                PremiumManager.class, MainViewModel.class, PremiumViewModel.class}) {
            // The class name is the failure message, so a failing check names the type that did
            // not resolve.
            assertTrue(type.getName(), type.isInstance(resolve(type)));
        }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).contains("prefs_notifications"));
        assertFalse(app().getSettingsHelper().isNotificationsEnabled());
        // Notifications are off by default: no watcher.
        assertNull(shadowOf(app()).getNextStartedService());
        // Exactly one entry under each unique name the app enqueues at startup.
        assertEquals(1, work("NewStatusWorker:work_tag").size());
        assertEquals(1, work("PurchasesAckWorker:work_tag").size());
        // The worker's class name must be among the work's tags.
        assertTrue(work("PurchasesAckWorker:work_tag").get(0).getTags().contains(
                "com.zendelin.statussaver.workers.PurchasesAckWorker"));
    }

    /** The app as the process starts it after the user turned notifications on. */
    public static class NotificationsOnApp extends TestApp {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the flag is in place before App.onCreate reads the
            // settings.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("prefs_notifications", true).commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = NotificationsOnApp.class)
    public void startWithNotificationsOnStartsWatcher() {
        // With notifications on, startup must start the watcher service.
        Intent started = shadowOf(app()).getNextStartedService();
        assertNotNull(started);
        assertEquals(StatusWatcherService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backgroundingStoresLastStopTime() {
        // A fresh app holds -1 as its last stop time, so any positive value afterwards comes from
        // the stop below.
        assertEquals(-1L, app().getSettingsHelper().getLastStopTime());
        // The process lifecycle is one per JVM, its activity counts shared by all tests: its events
        // are sent as it sends them when the app's last activity stops.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_START comes first because ON_STOP only moves the registry down from STARTED; sent
        // alone, it would dispatch nothing to observers.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(app().getSettingsHelper().getLastStopTime() > 0);
    }
}
