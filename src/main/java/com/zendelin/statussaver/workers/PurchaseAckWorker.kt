/*
 * Queues and runs a one-time job that acknowledges a purchase, passing the purchase token through
 * WorkManager input data; doWork switches to the IO dispatcher and returns the Result from
 * acknowledgePurchase, with the premium manager supplied lazily by Koin.
 */
package com.zendelin.statussaver.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.work.acknowledgePurchase
import app.premium.PremiumManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class PurchaseAckWorker(
    private val context: Context,
    val params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    val premiumManager: PremiumManager by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext acknowledgePurchase()
    }

    companion object {
        const val KEY_PURCHASE_TOKEN = "PurchaseAckWorker:keys:purchaseToken"

        fun createRequest(purchaseToken: String): WorkRequest {
            // This literal key equals KEY_PURCHASE_TOKEN, so the two must change together.
            val data = workDataOf("PurchaseAckWorker:keys:purchaseToken" to purchaseToken)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The job waits for a connected network, and if a run asks to retry, linear backoff
            // adds 15 seconds per attempt: 15, then 30, then 45 seconds.
            return OneTimeWorkRequestBuilder<PurchaseAckWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
                .setInputData(data)
                .build()
        }
    }
}
