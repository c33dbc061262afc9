/*
 * Forwards taps on the photo itself to the host's onPreviewTapped; the tap coordinates are not
 * used.
 */
package ui.preview.image;

import android.widget.ImageView;

import ui.preview.PreviewActivityListener;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

public final class PhotoTapListener implements OnPhotoTapListener {
    public final ImagePreviewFragment fragment;

    public PhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPhotoTap(ImageView it, float x, float y) {
        PreviewActivityListener listener = ImagePreviewFragment.getListener(this.fragment);
        // The tap is dropped if the fragment has no listener yet.
        if(listener != null) {
            listener.onPreviewTapped();
        }

    }
}
