/*
 * Succeeds when premiumManager.queryPremium returns true and fails otherwise.
 */
package app.work

import androidx.work.ListenableWorker
import com.zendelin.statussaver.workers.PurchasesAckWorker

suspend fun PurchasesAckWorker.acknowledgePurchases(): ListenableWorker.Result {
    return if (premiumManager.queryPremium()) {
        ListenableWorker.Result.success()
    } else {
        ListenableWorker.Result.failure()
    }
}
