package app.saving

import android.os.Environment
import app.error.AppNotInstalledException
import app.util.FileUtils
import com.zendelin.statussaver.data.models.Status
import java.io.File

class LoadProviderStatusesCoroutine(private val repository: StatusRepository, private val provider: StatusSource) {
    suspend fun run(): List<Status> {
        val folder = File(
            Environment.getExternalStorageDirectory(),
            provider.getStatusFolder())

        // A missing status folder is taken to mean the provider app is not installed.
        if (!folder.exists()) {
            throw AppNotInstalledException(provider.getName(), provider.getPackageName())
        }

        // Unlike saved statuses, each entry keeps its provider, and only supported file types are
        // listed. A folder that can't be listed gives no statuses.
        return folder.listFiles(SupportedFileFilter.INSTANCE).orEmpty().map { file ->
            val mediaType = repository.detectType(file)
            Status(
                file.absolutePath,
                file.lastModified(),
                file.length(),
                mediaType,
                FileUtils.getMimeType(file),
                repository.readDimensions(file, mediaType),
                provider)
        }.sortedWith(StatusByTimestampDesc())
    }
}
