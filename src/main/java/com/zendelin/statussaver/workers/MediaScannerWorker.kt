package com.zendelin.statussaver.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.work.scanMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Scans the media files whose paths are passed as input data.
 *
 * See: [scanMedia].
 */
internal class MediaScannerWorker(
    val context: Context,
    val params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * The scan runs on Dispatchers.IO, and whatever Result scanMedia returns becomes this
     * worker's Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext scanMedia()
    }

    companion object {
        fun createRequest(files: Array<String>): WorkRequest {
            // The paths are stored as a String array under this exact key, so any reader of the
            // input data must use the same string.
            val data = workDataOf("MediaScannerWorker:keys:paths" to files)
            // With linear backoff, retries wait 10 s, 20 s, 30 s and so on.
            return OneTimeWorkRequestBuilder<MediaScannerWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        }
    }
}
