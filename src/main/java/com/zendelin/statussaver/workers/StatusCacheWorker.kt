/*
 * Runs a background job that caches statuses through the injected repository on the IO dispatcher
 * when the device is online, and otherwise returns retry so WorkManager schedules it again. The
 * companion builds the periodic request that repeats the job every 15 minutes and spaces retries
 * linearly in 15-second steps.
 */
package com.zendelin.statussaver.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import com.zendelin.statussaver.data.StatusesRepository
import com.zendelin.statussaver.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

/**
 * Worker that caches the statuses.
 */
class StatusCacheWorker(context: Context, workerParameters: WorkerParameters) :
        CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so Koin must be started before doWork runs.
     */
    private val repository: StatusesRepository by inject()

    override suspend fun doWork(): Result {
        val context = applicationContext
        if (!NetworkUtils.isOnline(context)) {
            return Result.retry()
        }

        return withContext(Dispatchers.IO) {
            repository.cacheStatuses(context)
            Result.success()
        }
    }

    companion object {
        fun createPeriodicRequest(): PeriodicWorkRequest {
            // Fifteen minutes is WorkManager's minimum periodic interval.
            return PeriodicWorkRequestBuilder<StatusCacheWorker>(15, TimeUnit.MINUTES)
                    .addTag("StatusCacheWorker:periodic_work_tag")
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
                    .build()
        }
    }
}
