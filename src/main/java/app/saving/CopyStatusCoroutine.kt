/*
 * Copies one status file into the target folder and records the result in progress state shared
 * with the other copies. Both success and failure replace the shared ProgressState under the
 * owner's mutex, so parallel copies don't overwrite each other's updates. The current value is
 * then reported through saveAction either way.
 */
package app.saving

import app.core.ThreadNameKt.currentThreadName
import app.util.FileUtils
import com.zendelin.statussaver.data.models.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.io.File

class CopyStatusCoroutine(
    private val status: Status,
    private val index: Int,
    private val parent: LaunchJobsCoroutine,
    private val outerScope: CoroutineScope,
    private val targetDir: File
) {
    suspend fun run() {
        try {
            val srcFile = FileUtils.toFile(status.path)
            var dstFile = File(targetDir, srcFile.name)
            // With overwrite set, a file of the same name is replaced instead of raising an error.
            srcFile.copyTo(dstFile, overwrite = true)
            // Delay grows with index: index 3 waits 300 ms after its copy.
            delay(100L * index)
            Timber.d("copied ${status.path}, to $targetDir, thread=${currentThreadName()}")
            parent.owner.mutex.withLock {
                parent.owner.onDone.element = parent.owner.onDone.element.advance()
            }
            parent.owner.onSaved(dstFile)
        } catch (e: Exception) {
            Timber.e(e, "Error saving status $status")
            parent.owner.mutex.withLock {
                parent.owner.onDone.element = parent.owner.onDone.element.recordFailure()
            }
        }
        // report the updated progress whether the copy succeeded or not
        parent.owner.saveAction(parent.owner.onDone.element)
    }
}
