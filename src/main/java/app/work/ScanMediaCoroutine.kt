/*
 * Passes the paths from the worker's input data to the media scanner and fails only if requesting
 * the scan throws.
 */
package app.work

import android.media.MediaScannerConnection
import androidx.work.ListenableWorker
import com.zendelin.statussaver.workers.MediaScannerWorker
import timber.log.Timber

internal suspend fun MediaScannerWorker.scanMedia() = try {
    MediaScannerConnection.scanFile(
        context,
        params.inputData.getStringArray("MediaScannerWorker:keys:paths"),
        null,
        MediaScanListener.INSTANCE
    )

    // scanFile returns before scanning finishes, so success means the request was made.
    ListenableWorker.Result.success()
} catch (e: Exception) {
    Timber.e(e, "Scan error")
    ListenableWorker.Result.failure()
}
