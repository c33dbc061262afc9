package app.work

import androidx.work.ListenableWorker
import app.currentThreadName
import app.event2.NewStatusEvent
import app.saving.StatusSource
import app.util.FileUtils
import app.util.currentTimeMillis
import app.util.hasStoragePermissions
import com.zendelin.statussaver.workers.NewStatusWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewStatusWorker.scanNewStatus(): ListenableWorker.Result {
    val context = applicationContext
    // Fails early, leaving lastScanTime untouched.
    if (!context.hasStoragePermissions()) {
        i.a.b_2.d("no storage permissions")
        return ListenableWorker.Result.failure()
    }

    i.a.b_2.a("[NewStatusWorker] Scanning for new files ${currentThreadName()}")
    StatusSource.values().forEach {
        val statusFolder = FileUtils.toExternalStorageFile(it.statusFolder)

        // A missing or unreadable folder gives null, which is treated below as no new files.
        val files = statusFolder.listFiles(StatusFileFilter)?.filter { file ->
            file.lastModified() >= settingsHelper.lastScanTime
        }

        if (files.isNullOrEmpty()) {
            i.a.b_2.a("No new files for provider $it")
        } else {
            withContext(Dispatchers.IO) {
                forwardEvent(NewStatusEvent(it))
            }
        }
    }
    // Set once after every source is checked, so all sources share one cutoff on the next run.
    settingsHelper.lastScanTime = currentTimeMillis()

    return ListenableWorker.Result.success()
}
