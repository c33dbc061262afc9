/*
 * Holds the progress state, mutex and callback that one batch delete shares, and runs the whole
 * batch on the IO dispatcher.
 */
package app.saving

import com.zendelin.statussaver.data.models.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class DeleteStatusesCoroutine(private val scope: CoroutineScope, var state: ProgressState, private val statuses: List<Status>, val action: suspend (ProgressState) -> Unit, val mutex: Mutex) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // The per-file jobs get the withContext scope as their parent, not the stored scope.
            DeleteStatusesJobsCoroutine(this, statuses, this@DeleteStatusesCoroutine).run()
        }
    }
}
