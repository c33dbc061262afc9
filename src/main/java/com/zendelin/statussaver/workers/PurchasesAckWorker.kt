/*
 * Schedules a repeating job that acknowledges purchases every two hours on a connected network;
 * each run switches to the IO dispatcher and returns the Result from acknowledgePurchases, with
 * the premium manager injected lazily by Koin.
 */
package com.zendelin.statussaver.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import app.work.acknowledgePurchases
import app.premium.PremiumManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class PurchasesAckWorker(
    private val context: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    val premiumManager: PremiumManager by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext acknowledgePurchases()
    }

    companion object {
        fun createRequest(): PeriodicWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // Carries no input data; a run that asks to retry is delayed linearly, 15 then 30 then
            // 45 seconds, within the two-hour period.
            return PeriodicWorkRequest.Builder(
                PurchasesAckWorker::class.java, 2, TimeUnit.HOURS
            ).setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
                .build()
        }
    }
}
