/*
 * Builds a player activity intent from the fragment's status and starts it, using the fragment's
 * host activity both to build and to launch the intent.
 */
package app.ui.preview.video;

import android.view.View;

import app.util.FragmentExtensionsKt;

import com.zendelin.statussaver.ui.preview.video.VideoPreviewActivity;

/**
 * Open Video Preview when the play button is clicked
 */
public final class PlayClickListener implements View.OnClickListener {

    public final PreviewVideoFragment fragment;

    public PlayClickListener(PreviewVideoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // The status comes from the fragment's lazy delegate, already read when onViewCreated
        // loaded the thumbnail, so the same instance goes into the intent.
        FragmentExtensionsKt.requireCompatActivity(this.fragment).startActivity(VideoPreviewActivity.Companion.newIntent(this.fragment.getStatus(), FragmentExtensionsKt.requireCompatActivity(this.fragment)));
    }
}
