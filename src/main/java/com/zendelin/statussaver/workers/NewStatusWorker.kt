/*
 * Runs the new-status scan on the IO dispatcher and hands back its Result; forwardEvent turns each
 * event it receives into a notification and an EventBus post, using Koin-injected helpers.
 */
package com.zendelin.statussaver.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.work.scanNewStatus
import app.core.ThreadNameKt.currentThreadName
import app.event2.NewStatusEvent
import app.notification.NotificationHelper
import app.ui.settings.AppPreferences as SettingsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.inject

internal class NewStatusWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    private val notificationHelper: NotificationHelper by inject()

    val settingsHelper: SettingsHelper by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext scanNewStatus()
    }

    /**
     * Logs with the thread name, shows the notification, then posts to the default EventBus, so
     * subscribers get the event after the notification has been requested.
     */
    fun forwardEvent(event: NewStatusEvent) {
        timber.log.Timber.d("[NewStatusWorker] event: $event, ${currentThreadName()}")
        notificationHelper.showStatusEvent(event)
        EventBus.getDefault().post(event)
    }

    companion object
}
