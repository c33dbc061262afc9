/*
 * Lists the files in the configured save folder that pass the category filter, builds a Status for
 * each with a null provider, and sorts them with StatusByTimestampDesc.
 */
package app.saving

import app.ui.tabs.FileCategory
import app.util.FileUtils
import com.zendelin.statussaver.data.models.Status

class LoadSavedStatusesCoroutine(private val repository: StatusRepository, private val type: FileCategory) {
    suspend fun run(): List<Status> {
        val folder = FileUtils.toFile(repository.settingsHelper.getSaveFolderPath())
        // A missing folder, or a path that is a plain file, gives an empty list rather than an
        // error.
        if (!folder.exists() || !folder.isDirectory) {
            return emptyList()
        }
        return folder.listFiles(type.fileFilter).orEmpty().map {
            val mediaType = repository.detectType(it)
            Status(
                it.absolutePath,
                it.lastModified(),
                it.length(),
                mediaType,
                FileUtils.getMimeType(it),
                repository.readDimensions(it, mediaType),
                null
            )
        }.sortedWith(StatusByTimestampDesc())
    }
}
