/*
 * Gives the UI status loading, saving and deleting as LiveData built with the liveData builder on
 * viewModelScope's coroutine context. The load methods emit an empty Results first, then either a
 * success or a failure that wraps the exception in ErrorDetails. Save and delete forward each
 * ProgressState from the repository. Saving also broadcasts a media scan for each completed file
 * and, once progress finishes, enqueues a MediaScannerWorker over the configured storage path.
 */
package app.ui.dialog

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.billing.result.Results
import app.saving.ProgressState
import app.saving.StatusRepository
import app.saving.StatusSource
import app.saving.loadStatuses
import app.saving.processStatuses
import app.saving.processStatusesWithProgress
import app.status.error.ErrorDetails
import app.ui.settings.AppPreferences
import app.ui.tabs.FileCategory
import app.util.FileUtils
import com.zendelin.statussaver.data.models.Status
import com.zendelin.statussaver.workers.MediaScannerWorker

class MainViewModel(
    application: Application,
    private val repository: StatusRepository,
    private val settingsHelper: AppPreferences
) : AndroidViewModel(application) {


    /**
     * The block runs when the LiveData becomes active, so observers get the empty result before
     * loadStatuses returns. Any Exception becomes a failure value instead of escaping the builder.
     */
    fun getStatusesForSource(provider: StatusSource) = liveData(
        context = viewModelScope.coroutineContext,
        block = {
            emit(Results.empty<List<Status>>())
            try {
                val statuses = repository.loadStatuses(provider)
                emit(Results.success(statuses))
            } catch (error: Exception) {
                emit(Results.failure<List<Status>>(ErrorDetails(error)))
            }
        }
    )

    /**
     * Same flow as getStatusesForSource, but it uses the loadStatuses overload that takes a
     * FileCategory.
     */
    fun getSavedStatusesForFilter(type: FileCategory) = liveData(
        context = viewModelScope.coroutineContext,
        block = {
            emit(Results.empty<List<Status>>())
            try {
                val statuses = repository.loadStatuses(type)
                emit(Results.success(statuses))
            } catch (error: Exception) {
                emit(Results.failure<List<Status>>(ErrorDetails(error)))
            }
        }
    )


    fun deleteStatuses(statuses: List<Status>): LiveData<ProgressState> {
        return liveData(context = viewModelScope.coroutineContext) {
            // Each ProgressState passed to the callback is emitted straight into the returned
            // LiveData.
            repository.processStatuses(statuses, onProgressChanged = { emit(it) })
        }
    }

    fun hasFile(status: Status): Boolean {
        // Returns the result of FileUtils.deleteQuietly on the saved-file location derived from
        // status.path.
        return status.run { FileUtils.deleteQuietly(FileUtils.getSavedFile(status.path)) }
    }

    fun saveStatuses(statuses: List<Status>): LiveData<ProgressState> {
        return liveData(context = viewModelScope.coroutineContext) {
            repository.processStatusesWithProgress(
                statuses,
                onComplete = {
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scanIntent.data = Uri.fromFile(it)
                    getApplication<Application>().sendBroadcast(scanIntent)
                },
                onProgressChanged = {
                    emit(it)
                    if (it.isFinished) {
                        // The worker is built only when a state reports isFinished, and it covers
                        // the whole storage path, not individual files.
                        val workManager = WorkManager.getInstance(getApplication<Application>())
                        val scannerWorkRequest = MediaScannerWorker.createRequest(
                            files = arrayOf(settingsHelper.storagePath)
                        )
                        workManager.enqueue(scannerWorkRequest)
                    }
                }
            )
        }
    }
}
