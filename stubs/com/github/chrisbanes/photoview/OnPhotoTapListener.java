// Stand-in for PhotoView's OnPhotoTapListener: a tap on the picture, at x and y from 0 to 1 of its drawn size.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
