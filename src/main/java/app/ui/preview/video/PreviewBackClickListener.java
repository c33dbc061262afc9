/*
 * Routes a click on an on-screen view to the activity's own back handling, so it behaves the same
 * as the system back key.
 */
package app.ui.preview.video;

import android.view.View;

import com.zendelin.statussaver.ui.preview.video.VideoPreviewActivity;

/**
 * Back button listener
 */
public final class PreviewBackClickListener implements View.OnClickListener {

    public final VideoPreviewActivity activity;

    public PreviewBackClickListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
