/*
 * A shared, stateless MediaScannerConnection callback. It only writes the scanned path and the
 * resulting content Uri to the debug log.
 */
package app.work;

import android.media.MediaScannerConnection;
import android.net.Uri;

import timber.log.Timber;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Timber.d("Scan completed. " + path + ", " + uri);
    }
}
