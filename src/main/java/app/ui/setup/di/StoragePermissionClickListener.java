/*
 * Click handler that starts the storage-permission check for the setup activity it holds,
 * whichever view was clicked.
 */
package app.ui.setup.di;

import android.view.View;

import com.zendelin.statussaver.ui.setup.SetupActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final SetupActivity activity;

    public StoragePermissionClickListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SetupPermissions.requestStoragePermissions(this.activity);
    }
}
