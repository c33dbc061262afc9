/*
 * Routes clicks on the preview buttons to the activity by view id: close goes back, delete opens a
 * confirmation dialog, and post, save and share act on the current status.
 */
package ui.preview;

import android.view.View;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.preview.PreviewActivity;

public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any id not listed falls through the switch and is ignored.
        switch(view.getId()) {
            case R.id.previewClose:
                this.activity.onBackPressed();
                break;
            case R.id.previewDelete:
                // Deletion is left to the confirmation dialog rather than done here directly.
                PreviewActivity.invokeConfirmDialog(this.activity);
                break;
            case R.id.previewPost:
                PreviewActivity.postCurrentStatus(this.activity);
                break;
            case R.id.previewSave:
                PreviewActivity.saveCurrentStatus(this.activity);
                break;
            case R.id.previewShare:
                PreviewActivity.shareCurrentStatus(this.activity);
        }

    }
}
