/*
 * Runs StatusWatcherService under Robolectric against files written into each source's status
 * folder, watching it through an EventBus subscriber and the notification manager. The first test
 * sets the last scan time a minute back and writes new, old and unsupported files. It then polls
 * until the service moves the scan time and posts events, expecting one event and notification per
 * source with a new supported file and none for the other source. The second test checks that
 * without storage permission the service stops itself, and that destroy cancels its timer.
 */
package com.zendelin.statussaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import app.event2.NewStatusEvent;
import app.saving.StatusSource;

import com.zendelin.statussaver.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatusWatcherServiceTest extends AppTestCase {

    /**
     * Events may arrive on another thread; CopyOnWriteArrayList lets the test thread read the list
     * while that thread adds to it.
     */
    public static class Events {
        final List<NewStatusEvent> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(NewStatusEvent event) {
            received.add(event);
        }
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void watcherNotifiesEachSourceWithNewFiles() throws Exception {
        grantStoragePermissions();
        // Wall-clock time, because the files' modification times are compared with it.
        long lastScan = System.currentTimeMillis() - 60_000;
        app().getSettingsHelper().setLastScanTime(lastScan);
        writeStatus(StatusSource.WHATS_APP, "new.jpg", lastScan + 1_000);
        writeStatus(StatusSource.GB_WHATS_APP, "new.mp4", lastScan + 1_000);
        // Not counted: older than the last scan, or not a supported file.
        writeStatus(StatusSource.WHATS_APP_BUSINESS, "old.jpg", lastScan - 1_000);
        writeStatus(StatusSource.WHATS_APP_BUSINESS, "notes.txt", lastScan + 1_000);
        Events events = new Events();
        EventBus.getDefault().register(events);
        ServiceController<StatusWatcherService> controller = Robolectric.buildService(StatusWatcherService.class);
        try {
            StatusWatcherService service = controller.create().startCommand(0, 1).get();
            assertEquals(1710, shadowOf(service).getLastForegroundNotificationId());
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            // First waits up to 500 rounds of 10 ms for the scan to move the last scan time, then
            // up to 100 more rounds for both events, since the events need not be posted by the
            // time the scan time changes.
            for (int i = 0; i < 500 && app().getSettingsHelper().getLastScanTime() == lastScan; i++) {
                Thread.sleep(10);
                idle();
            }
            for (int i = 0; i < 100 && events.received.size() < 2; i++) {
                Thread.sleep(10);
                idle();
            }
            assertTrue(app().getSettingsHelper().getLastScanTime() > lastScan);
            // Exactly two: WHATS_APP_BUSINESS had only an older jpg and a txt, so it gets neither
            // an event nor a notification.
            assertEquals(2, events.received.size());
            // contains compares with equals, so a new event built for the same source must match
            // the one received.
            assertTrue(events.received.contains(new NewStatusEvent(StatusSource.WHATS_APP)));
            assertTrue(events.received.contains(new NewStatusEvent(StatusSource.GB_WHATS_APP)));
            assertNotNull(notifications().getNotification(StatusSource.WHATS_APP.getNotificationId()));
            assertNotNull(notifications().getNotification(StatusSource.GB_WHATS_APP.getNotificationId()));
            assertNull(notifications().getNotification(StatusSource.WHATS_APP_BUSINESS.getNotificationId()));
        } finally {
            // The default EventBus is shared by all tests, so this subscriber is removed even when
            // an assertion fails; destroy also ends the service's timer.
            EventBus.getDefault().unregister(events);
            controller.destroy();
        }
    }

    @Test
    public void watcherWithoutPermissionStopsItselfAndDestroyEndsItsTimer() {
        ServiceController<StatusWatcherService> controller = Robolectric.buildService(StatusWatcherService.class);
        // No permissions are granted here, so create alone must make the service stop itself.
        StatusWatcherService service = controller.create().get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // a cancelled timer takes no more tasks
        assertThrows(IllegalStateException.class, () -> service.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
