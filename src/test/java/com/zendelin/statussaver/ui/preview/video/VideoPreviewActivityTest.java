/*
 * Drives the video player through one lifecycle. The test opens it with the intent from
 * `newIntent`, checks that the `VideoView` got the file's URI, and hands the prepared listener a
 * `MediaPlayer` reporting 640x360. It then checks the layout ratio and that playback started.
 * Stopping must stop the video, restarting must set the URI again, and the close button must
 * finish the activity.
 */
package com.zendelin.statussaver.ui.preview.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.model.MediaType;
import app.saving.StatusSource;

import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.data.models.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

public class VideoPreviewActivityTest extends AppTestCase {

    @Test
    public void playsFileSizesToVideoStopsAndReloadsAndCloses() throws Exception {
        File file = writeStatus(StatusSource.WHATS_APP, "b.mp4", 1000);
        // The type is set directly to `VIDEO` with no dimensions; the size comes from the player
        // callback instead.
        Status status = new Status(file.getAbsolutePath(), 1000, file.length(), MediaType.VIDEO, "video/mp4", null, StatusSource.WHATS_APP);
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class,
                VideoPreviewActivity.Companion.newIntent(status, app())).setup();
        VideoPreviewActivity activity = controller.get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView video = shadowOf(videoView);
        assertEquals(Uri.fromFile(file).toString(), video.getVideoURIString());

        // Only the size getters are overridden; they are all the prepared callback needs to supply
        // here.
        video.getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override public int getVideoWidth() { return 640; }
            @Override public int getVideoHeight() { return 360; }
        });
        // The ratio is built as width:height without reduction, so 640 and 360 give "640:360", not
        // "16:9".
        assertEquals("640:360", ((ConstraintLayout.LayoutParams) videoView.getLayoutParams()).dimensionRatio);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        controller.restart().start().resume();
        // After a stop, the restart path must load the same file URI again.
        assertEquals(Uri.fromFile(file).toString(), video.getVideoURIString());

        activity.findViewById(R.id.videoPreviewClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
