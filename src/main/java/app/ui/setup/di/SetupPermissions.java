/*
 * Drives the storage-permission step of setup. requestStoragePermissions finishes setup at once
 * when both storage permissions are already held, and otherwise asks the system for them under
 * request code 0. onPermissionsResult must then receive the activity's permission callback, so
 * that a full grant under that same code also finishes setup.
 */
package app.ui.setup.di;

import android.Manifest;

import com.zendelin.statussaver.ui.setup.SetupActivity;

import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import java.util.Arrays;

public final class SetupPermissions {
    public static final String[] storagePermissions;

    public static final void requestStoragePermissions(SetupActivity setupActivity) {
        Intrinsics.checkNotNullParameter(setupActivity, "$this$startWithPermissionCheck");
        if (PermissionUtils.hasSelfPermissions(setupActivity, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
            setupActivity.finishSetup();
        } else {
            ActivityCompat.requestPermissions(setupActivity, storagePermissions, 0);
        }
    }

    public static final void onPermissionsResult(SetupActivity setupActivity, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(setupActivity, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Code 0 must match the one used in requestStoragePermissions, and results for any other
        // code are ignored. On a denial nothing calls finishSetup.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                setupActivity.finishSetup();
            }
        }
    }

    static {
        storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

}
