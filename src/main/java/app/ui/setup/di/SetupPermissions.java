package app.ui.setup.di;

import com.zendelin.statussaver.ui.setup.SetupActivity;

import e.f.b.h_2;

import java.util.Arrays;

public final class SetupPermissions {
    public static final String[] storagePermissions;

    /**
     * If both storage permissions already pass the check, setup finishes at once. Otherwise
     * request code 0 is sent, which onPermissionsResult matches.
     */
    public static final void requestStoragePermissions(SetupActivity setupActivity) {
        h_2.b(setupActivity, "$this$startWithPermissionCheck");
        // A copy is passed, so the shared static array is never handed out.
        if (h.a.a_2.a(setupActivity, Arrays.copyOf(storagePermissions, storagePermissions.length))) {
            setupActivity.finishSetup();
        } else {
            b.i.a.b_2.a(setupActivity, storagePermissions, 0);
        }
    }

    public static final void onPermissionsResult(SetupActivity setupActivity, int requestCode, int[] grantResults) {
        h_2.b(setupActivity, "$this$onRequestPermissionsResult");
        h_2.b(grantResults, "grantResults");
        // Only request code 0 is handled. On denial nothing happens and the activity stays on
        // setup.
        if (requestCode == 0) {
            if (h.a.a_2.a(Arrays.copyOf(grantResults, grantResults.length))) {
                setupActivity.finishSetup();
            }
        }
    }

    static {
        // Keep in step with AndroidUtils.hasStoragePermissions, which checks the same two
        // permissions.
        storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

}
