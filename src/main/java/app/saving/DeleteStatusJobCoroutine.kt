/*
 * Deletes one status file, then, under the parent's shared mutex, either advances the progress
 * state or records a failure. Finally it reports the current state through the parent's action.
 */
package app.saving

import app.util.FileUtils
import com.zendelin.statussaver.data.models.Status
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class DeleteStatusJobCoroutine(private val status: Status, private val position: Int, private val outer: DeleteStatusesCoroutine) {
    suspend fun run() {
        try {
            val deleted = FileUtils.toFile(status.path).delete()
            // The delay grows with the index and runs after the delete, so the state updates are
            // staggered; for example, index 3 waits 300 ms.
            delay(position * 100L)
            Timber.d("deleted ${status.path}")
            if (deleted) {
                outer.mutex.withLock { outer.state = outer.state.advance() }
            } else {
                Timber.e("Error deleting status $status")
                outer.mutex.withLock { outer.state = outer.state.recordFailure() }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error deleting status $status")
            outer.mutex.withLock { outer.state = outer.state.recordFailure() }
        }

        // Report progress after every single file, whatever the outcome
        outer.action(outer.state)
    }
}
