/*
 * Robolectric tests of the setup screen's storage-permission flow. They click the
 * review-permissions button, check the permissions it asks for, and feed a grant or a denial back
 * through onRequestPermissionsResult. They then check which screen starts next, whether setup is
 * still needed and whether the activity finishes. Each test marks a first launch before building
 * the activity, and next skips started intents that have no component, so only real screen changes
 * are compared.
 */
package com.zendelin.statussaver.ui.setup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SetupActivityTest extends AppTestCase {

    /**
     * The array is compared with assertArrayEquals, so the request must name these two permissions
     * in this order.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private SetupActivity launch() {
        // The flag is set before the activity is built, so the activity starts in the first-launch
        // state.
        app().getSettingsHelper().setFirstLaunch(true);
        return Robolectric.buildActivity(SetupActivity.class).setup().get();
    }

    private static String next(SetupActivity setup) {
        Intent intent = shadowOf(setup).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) { // the permission request's own screen
            intent = shadowOf(setup).getNextStartedActivity();
        }
        // Gives null when no screen with a component was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void buttonAsksForStorageAndGrantOpensMain() {
        SetupActivity setup = launch();
        setup.findViewById(R.id.reviewPermissionsButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(setup).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Asking for the permissions opens no screen by itself; the result callback decides what
        // comes next.
        assertNull(next(setup));

        // The grant is made in the shadow as well as passed in the result array below.
        grantStoragePermissions();
        setup.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), next(setup));
        assertFalse(app().getSettingsHelper().needsSetup());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void denialKeepsSetupAndAlreadyGrantedOpensMainAtOnce() {
        SetupActivity setup = launch();
        setup.findViewById(R.id.reviewPermissionsButton).performClick();
        setup.onRequestPermissionsResult(0, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(next(setup));
        assertTrue(app().getSettingsHelper().needsSetup());
        assertFalse(setup.isFinishing());

        grantStoragePermissions();
        // With storage now granted, a second click opens main without any result callback.
        setup.findViewById(R.id.reviewPermissionsButton).performClick();
        assertEquals(MainActivity.class.getName(), next(setup));
        assertFalse(app().getSettingsHelper().needsSetup());
    }
}
