package app.work

import androidx.work.ListenableWorker
import app.billing.result.Result
import timber.log.Timber
import com.zendelin.statussaver.workers.PurchaseAckWorker

suspend fun PurchaseAckWorker.acknowledgePurchase(): ListenableWorker.Result {
    // !! throws if the work was enqueued without a purchase token.
    val purchaseToken = params.inputData.getString(PurchaseAckWorker.KEY_PURCHASE_TOKEN)!!
    return when (val result = premiumManager.queryProductDetails(purchaseToken)) {
        is Result.Success -> with(result.data) {
            Timber.i("result success, ${this.responseCode}, ${this.debugMessage}")
            // Any nonzero responseCode fails the work, and so does a query failure.
            if (this.responseCode == 0) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.failure()
            }
        }
        is Result.Failure -> {
            Timber.e(result.error, "result failure")
            ListenableWorker.Result.failure()
        }
        // Result is a Java class, so Kotlin asks for a branch past its two cases.
        else -> ListenableWorker.Result.failure()
    }
}
