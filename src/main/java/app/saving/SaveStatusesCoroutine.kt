/*
 * Starts a batch save on the IO dispatcher. It passes itself as owner, so each copy reaches the
 * caller's callbacks, the shared progress reference and the mutex through it. run returns only
 * after every launched copy has finished.
 */
package app.saving

import com.zendelin.statussaver.data.models.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

class SaveStatusesCoroutine(
    private val scope: CoroutineScope,
    val repository: StatusRepository,
    private val statuses: List<Status>,
    val saveAction: suspend (ProgressState) -> Unit,
    val onDone: Ref.ObjectRef<ProgressState>,
    val mutex: Mutex,
    val onSaved: suspend (File) -> Unit
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LaunchJobsCoroutine(this, statuses, this@SaveStatusesCoroutine).run()
        }
    }
}
