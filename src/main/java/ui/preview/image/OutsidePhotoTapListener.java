/*
 * Forwards taps that land outside the displayed photo to the fragment's host listener, so a tap on
 * the empty space around an image also reaches onPreviewTapped.
 */
package ui.preview.image;

import android.widget.ImageView;

import ui.preview.PreviewActivityListener;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

public final class OutsidePhotoTapListener implements OnOutsidePhotoTapListener {
    public final ImagePreviewFragment fragment;

    public OutsidePhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOutsidePhotoTap(ImageView it) {
        PreviewActivityListener listener = ImagePreviewFragment.getListener(this.fragment);
        // If the fragment has no listener yet, the tap is dropped.
        if(listener != null) {
            listener.onPreviewTapped();
        }

    }
}
