/*
 * Gives Kotlin callers suspend wrappers over StatusRepository methods that take an explicit
 * Continuation. Each wrapper passes its own continuation to the underlying call through
 * suspendCoroutineUninterceptedOrReturn. The call either returns its result at once or returns the
 * suspension marker and resumes the caller later.
 */
@file:JvmName("StatusRepositoryCalls")

package app.saving

import app.ui.tabs.FileCategory
import com.zendelin.statussaver.data.models.Status
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Suspending forms of the StatusRepository methods, which take their continuation by hand: Kotlin
 * callers use these, with the arguments named as below.
 */

suspend fun StatusRepository.loadStatuses(source: StatusSource): List<Status> =
    suspendCoroutineUninterceptedOrReturn { loadStatuses(source, it) }

/**
 * This loadStatuses overload takes a FileCategory and calls loadSavedStatuses, not the
 * source-based load.
 */
suspend fun StatusRepository.loadStatuses(type: FileCategory): List<Status> =
    suspendCoroutineUninterceptedOrReturn { loadSavedStatuses(type, it) }

@Suppress("UNCHECKED_CAST")
suspend fun StatusRepository.processStatuses(
    statuses: List<Status>,
    onProgressChanged: suspend (ProgressState) -> Unit
): Unit = suspendCoroutineUninterceptedOrReturn {
    // The cast is unchecked because a suspend lambda compiles to a function object that takes an
    // extra Continuation argument, which is the shape the Java-facing method expects.
    processStatuses(statuses, onProgressChanged as Function2<ProgressState, Continuation<Unit>, Any?>, it)
}

@Suppress("UNCHECKED_CAST")
suspend fun StatusRepository.processStatusesWithProgress(
    statuses: List<Status>,
    onComplete: suspend (File) -> Unit,
    onProgressChanged: suspend (ProgressState) -> Unit
): Unit = suspendCoroutineUninterceptedOrReturn {
    processStatusesWithProgress(
        statuses,
        onComplete as Function2<File, Continuation<Unit>, Any?>,
        onProgressChanged as Function2<ProgressState, Continuation<Unit>, Any?>,
        it
    )
}
