/*
 * Handles a pick in the share chooser dialog by launching the app that matches the chosen entry,
 * then closing the dialog.
 */
package ui.preview;

import android.content.DialogInterface;

import app.saving.StatusSource;

import com.zendelin.statussaver.ui.preview.PreviewActivity;

public final class ShareChooserListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final StatusSource[] targets;

    public ShareChooserListener(PreviewActivity activity, StatusSource[] targets) {
        this.activity = activity;
        this.targets = targets;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // index is used directly into targets, so the array must list sources in the same order as
        // the dialog's items.
        PreviewActivity.invokeLaunchApp(this.activity, this.targets[index]);
        dialog.dismiss();
    }
}
