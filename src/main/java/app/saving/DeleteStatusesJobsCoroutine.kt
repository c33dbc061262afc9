package app.saving

import com.zendelin.statussaver.data.models.Status
import i.a.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DeleteStatusesJobsCoroutine(private val scope: CoroutineScope, private val jobs: List<Status>, private val state: DeleteStatusesCoroutine) {
    suspend fun run() {
        b_2.a("deleting ${jobs.size} files")
        state.action(state.state)

        // All deletes start at once; awaiting each in turn makes run return only after every one
        // finishes.
        jobs.mapIndexed { index, status ->
                scope.async { DeleteStatusJobCoroutine(status, index, state).run() }
            }
            .forEach { deferred ->
                deferred.await()
            }
    }
}
