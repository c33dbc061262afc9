/*
 * Sends BOOT_COMPLETED to the app's own package and checks that the watcher service starts only
 * when the notifications preference is on.
 */
package com.zendelin.statussaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.zendelin.statussaver.AppTestCase;

import org.junit.Test;

public class WAStatusBootReceiverTest extends AppTestCase {

    private void boot() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        // Delivery runs on the main looper, so idle lets the receiver handle it.
        idle();
    }

    @Test
    public void bootStartsWatcherWhenNotificationsOn() {
        // Committed before the broadcast, so the receiver reads it as on.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("prefs_notifications", true).commit();
        boot();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(StatusWatcherService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bootWithNotificationsOffStartsNothing() {
        boot();
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
