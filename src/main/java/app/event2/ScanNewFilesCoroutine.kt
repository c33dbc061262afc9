package app.event2

import app.core.currentThreadName
import app.saving.StatusSource
import app.util.FileUtils
import app.util.currentTimeMillis
import kotlinx.coroutines.CoroutineScope
import logging.core.Logger

class ScanNewFilesCoroutine(
    private val owner: StatusWatcherTask,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        Logger.log("[StatusWatcherService] Scanning for new files " + currentThreadName())
        for (provider in StatusSource.values()) {
            val files = FileUtils.toExternalStorageFile(provider.statusFolder)
                .listFiles(StatusFileFilter)
            val newFiles =
                files?.filter { it.lastModified() >= owner.service.settingsHelper.lastScanTime }
            // A null listing, such as from a missing or unreadable folder, is treated the same as
            // an empty one.
            val hasFiles = newFiles != null && newFiles.isNotEmpty()
            if (!hasFiles) {
                Logger.log("No new files for provider $provider")
                continue
            }

            owner.service.dispatchEvent(NewStatusEvent(provider))
        }
        // Stored only after every provider has been checked, so the next scan compares against
        // this one.
        owner.service.settingsHelper.lastScanTime = currentTimeMillis()
    }

}
