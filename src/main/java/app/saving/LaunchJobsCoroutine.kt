/*
 * Launches one copy coroutine per status in the given scope and waits for all of them. The
 * starting progress is reported before any copy begins. Each job gets its list position as its
 * index.
 */
package app.saving

import com.zendelin.statussaver.data.models.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class LaunchJobsCoroutine(
    private val scope: CoroutineScope,
    private val statuses: List<Status>,
    val owner: SaveStatusesCoroutine
) {
    suspend fun run() {
        Timber.d("saving: ${statuses.joinToString { it.path }}")

        owner.saveAction(owner.onDone.element)
        val targetDir = File(owner.repository.settingsHelper.getSaveFolderPath())

        val jobs = statuses.mapIndexed { index, status ->
            scope.launch {
                CopyStatusCoroutine(status, index, this@LaunchJobsCoroutine, scope, targetDir).run()
            }
        }
        jobs.forEach { it.join() }
    }
}
