/*
 * After the media player has loaded the video, copies its height and width into the activity's
 * ratio fields, has the activity reapply the ratio, then starts playback.
 */
package app.ui.preview.video;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.core.ViewIds;

import com.zendelin.statussaver.ui.preview.video.VideoPreviewActivity;

/**
 * Automatically start playing on prepared
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoPreviewActivity activity;

    public VideoPreparedListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        VideoPreviewActivity.setRatioY(this.activity, it.getVideoHeight());
        VideoPreviewActivity.setRatioX(this.activity, it.getVideoWidth());
        // Runs after both setters so the ratio is computed from the new height and width together.
        VideoPreviewActivity.refreshRatio(this.activity);
        VideoView videoView = (VideoView) this.activity.findCachedView(ViewIds.videoView);
        // Playback begins only once the player reports it is prepared.
        videoView.start();
    }
}
