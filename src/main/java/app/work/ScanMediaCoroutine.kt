package app.work

import android.media.MediaScannerConnection
import androidx.work.ListenableWorker
import com.zendelin.statussaver.workers.MediaScannerWorker

/**
 * Success only means the scan was started: scanFile is asynchronous and reports back to
 * MediaScanListener.
 */
suspend fun MediaScannerWorker.scanMedia() = try {
    MediaScannerConnection.scanFile(
        context,
        params.inputData.getStringArray("MediaScannerWorker:keys:paths"),
        null,
        MediaScanListener
    )

    ListenableWorker.Result.success()
} catch (e: Exception) {
    i.a.b_2.a(e, "Scan error")
    ListenableWorker.Result.failure()
}
