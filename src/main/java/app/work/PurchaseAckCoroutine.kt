package app.work

import androidx.work.ListenableWorker
import app.billing.result.Result
import c.a.a.a.B
import com.zendelin.statussaver.workers.PurchaseAckWorker

suspend fun PurchaseAckWorker.acknowledgePurchase(): ListenableWorker.Result {
    // !! throws if the work was enqueued without a purchase token.
    val purchaseToken = params.inputData.getString(PurchaseAckWorker.KEY_PURCHASE_TOKEN)!!
    return when (val result = premiumManager.queryProductDetails(purchaseToken)) {
        is Result.Success -> with(result.data) {
            i.a.b_2.c("result success, ${this.b()}, ${this.a()}")
            // Any nonzero b() fails the work, and so does a query failure.
            if (this.b() == 0) {
                ListenableWorker.Result.success()
            } else {
                ListenableWorker.Result.failure()
            }
        }
        is Result.Failure -> {
            i.a.b_2.a(result.error, "result failure")
            ListenableWorker.Result.failure()
        }
    }
}
