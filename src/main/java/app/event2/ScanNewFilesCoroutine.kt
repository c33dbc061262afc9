/*
 * Scans the folder of each StatusSource for files changed at or after the stored last scan time,
 * and dispatches one NewStatusEvent for each provider that has any. It then saves the current time
 * as the new last scan time. The class is a suspend function value, and invoke simply delegates to
 * run.
 */
package app.event2

import app.core.ThreadNameKt.currentThreadName
import app.saving.StatusSource
import app.util.FileUtils
import app.util.TimeUtilsKt.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ScanNewFilesCoroutine(
    private val owner: StatusWatcherTask,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() {
        Timber.d("[StatusWatcherService] Scanning for new files " + currentThreadName())
        for (provider in StatusSource.values()) {
            val files = FileUtils.toExternalStorageFile(provider.statusFolder)
                .listFiles(StatusFileFilter.INSTANCE)
            // listFiles returns null when the folder is missing or cannot be read, so the safe
            // call skips filtering. The >= comparison keeps files changed in the same millisecond
            // as the previous scan.
            val newFiles =
                files?.filter { it.lastModified() >= owner.service.settingsHelper.lastScanTime }
            val hasFiles = newFiles != null && newFiles.isNotEmpty()
            if (!hasFiles) {
                Timber.d("No new files for provider $provider")
                continue
            }

            owner.service.dispatchEvent(NewStatusEvent(provider))
        }
        owner.service.settingsHelper.lastScanTime = currentTimeMillis()
    }

}
