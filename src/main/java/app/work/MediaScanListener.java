package app.work;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Holds no state, so one shared instance serves every scan.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan fails, and the log then shows null.
        i.a.b_2.a("Scan completed. " + path + ", " + uri);
    }
}
