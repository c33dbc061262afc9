/*
 * Handles the confirm button of the delete dialog: it closes the dialog, then deletes the status
 * the preview is showing if the view model reports having that file, and otherwise only shows a
 * failure toast.
 */
package ui.preview;

import android.content.DialogInterface;

import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.preview.PreviewActivity;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;

    public DeleteClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // hasFile is asked about the status currently shown, so nothing is deleted when it returns
        // false.
        if (PreviewActivity.viewModelOf(this.activity).hasFile(PreviewActivity.currentStatusOf(this.activity))) {
            ViewExtensionsKt.showToastRes(this.activity, R.string.file_deleted, 0, 2, null);
            PreviewActivity.deleteCurrentStatus(this.activity);
        } else {
            ViewExtensionsKt.showToastRes(this.activity, R.string.file_not_deleted, 0, 2, null);
        }

    }
}
