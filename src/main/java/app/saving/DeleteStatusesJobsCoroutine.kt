/*
 * Starts one async deletion per status, all at once, then awaits them in list order; each job's
 * list index sets its delay.
 */
package app.saving

import com.zendelin.statussaver.data.models.Status
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DeleteStatusesJobsCoroutine(private val scope: CoroutineScope, private val jobs: List<Status>, private val state: DeleteStatusesCoroutine) {
    suspend fun run() {
        Timber.d("deleting ${jobs.size} files")
        // The starting state is reported before any deletion begins.
        state.action(state.state)

        jobs.mapIndexed { index, status ->
                scope.async { DeleteStatusJobCoroutine(status, index, state).run() }
            }
            .forEach { deferred ->
                deferred.await()
            }
    }
}
