/*
 * Checks the scheduled new-status scan. The last-scan time is set a minute back, and only one
 * status source gets a newer media file. The test expects one NewStatusEvent and one notification,
 * both for that source alone, and a later last-scan time. Events collects what the worker posts on
 * the default EventBus.
 */
package com.zendelin.statussaver.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ListenableWorker;

import app.event2.NewStatusEvent;
import app.saving.StatusSource;

import com.zendelin.statussaver.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NewStatusWorkerTest extends AppTestCase {

    public static class Events {
        /**
         * This is a thread-safe list because a subscriber with the default thread mode runs on
         * whichever thread posts the event.
         */
        final List<NewStatusEvent> received = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(NewStatusEvent event) {
            received.add(event);
        }
    }

    @Test
    public void scheduledScanNotifiesSourceWithNewFiles() throws Exception {
        grantStoragePermissions();
        long lastScan = System.currentTimeMillis() - 60_000;
        app().getSettingsHelper().setLastScanTime(lastScan);
        writeStatus(StatusSource.WHATS_APP_BUSINESS, "new.mp4", lastScan + 1_000);
        // Of the three files, only new.mp4 is expected to count: old.jpg is a second older than
        // the last scan, and notes.txt is newer but is expected to give no event.
        writeStatus(StatusSource.WHATS_APP, "old.jpg", lastScan - 1_000);
        writeStatus(StatusSource.GB_WHATS_APP, "notes.txt", lastScan + 1_000);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            assertEquals(ListenableWorker.Result.success(), WorkRun.runScheduled(app(), "NewStatusWorker:work_tag"));
        } finally {
            // The subscriber is unregistered in finally so that a failed run leaves no subscriber
            // on the shared default bus.
            EventBus.getDefault().unregister(events);
        }
        assertTrue(app().getSettingsHelper().getLastScanTime() > lastScan);
        assertEquals(1, events.received.size());
        assertEquals(StatusSource.WHATS_APP_BUSINESS, events.received.get(0).getProvider());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, notifications.size());
        assertNotNull(notifications.getNotification(StatusSource.WHATS_APP_BUSINESS.getNotificationId()));
    }
}
