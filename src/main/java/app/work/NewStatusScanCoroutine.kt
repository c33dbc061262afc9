/*
 * Checks each status source's folder for files modified since the last scan, forwards a
 * NewStatusEvent for each source that has any, then records the scan time. Without storage
 * permission it fails before scanning and leaves the time unchanged.
 */
package app.work

import androidx.work.ListenableWorker
import app.core.ThreadNameKt.currentThreadName
import app.event2.NewStatusEvent
import app.saving.StatusSource
import app.util.FileUtils
import app.util.TimeUtilsKt.currentTimeMillis
import app.util.AndroidUtils
import com.zendelin.statussaver.workers.NewStatusWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewStatusWorker.scanNewStatus(): ListenableWorker.Result {
    val context = applicationContext
    if (!AndroidUtils.hasStoragePermissions(context)) {
        timber.log.Timber.w("no storage permissions")
        return ListenableWorker.Result.failure()
    }

    timber.log.Timber.d("[NewStatusWorker] Scanning for new files ${currentThreadName()}")
    StatusSource.values().forEach {
        val statusFolder = FileUtils.toExternalStorageFile(it.statusFolder)

        // listFiles gives null for a missing or unreadable folder, and the check below treats that
        // as no new files.
        val files = statusFolder.listFiles(StatusFileFilter.INSTANCE)?.filter { file ->
            file.lastModified() >= settingsHelper.lastScanTime
        }

        if (files.isNullOrEmpty()) {
            timber.log.Timber.d("No new files for provider $it")
        } else {
            // Events are forwarded on the IO dispatcher, one per source rather than one per file.
            withContext(Dispatchers.IO) {
                forwardEvent(NewStatusEvent(it))
            }
        }
    }
    // Set only after every source is checked; this becomes the next run's cutoff.
    settingsHelper.lastScanTime = currentTimeMillis()

    return ListenableWorker.Result.success()
}
