package app.premium

import android.app.Activity
import android.content.Context
import androidx.work.WorkManager
import app.ads.AdManager
import app.billing.model.ProductDetails
import app.billing.result.Result
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.zendelin.statussaver.workers.PurchaseAckWorker
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Manages interactions with the Google Play Billing Library and provides access to information
 * about the user's premium purchase.
 *
 * @property appContext The application context.
 */
class PremiumManager(val appContext: Context) : PurchasesUpdatedListener {

    /**
     * Represents the BillingClient instance used for communication with the Google Play Billing system.
     *
     * An instance of this class establishes a connection to the Billing service and provides the
     * functionality to query product details, initiate purchase flows, and handle purchase updates.
     */
    var billingClient: BillingClient
        private set

    init {
        billingClient = BillingClient
            .newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Finds a purchase from the given purchases result based on the specified product ID.
     *
     * @param purchases The purchases result to search through.
     * @param productId The product ID to search for.
     * @return The [ProductDetails] object representing the found purchase, or null if not found.
     */
    fun findPurchase(purchases: Purchase.PurchasesResult, productId: String): ProductDetails? =
        purchases.purchasesList.find { it.sku == productId }?.let{
            ProductDetails(
                it.sku,
                it.purchaseTime,
                it.purchaseToken,
                it.originalJson
            )
        }

    /**
     * Launches a purchase flow for the specified SKU details.
     *
     * @param activity The activity that starts the purchase flow.
     * @param skuDetails The details of the SKU to be purchased.
     * @return The purchase result.
     */
    suspend fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails): Result<BillingResult> {

        val deferred = CompletableDeferred<Result<BillingResult>>()

        this.startConnection(
            onSuccess = LaunchBillingFlowFunction(
                this,
                skuDetails,
                deferred,
                activity
            ),
            onError = ConnectionErrorSignalEmitter(
                deferred
            )
        )

        return deferred.await()
    }

    /**
     * Starts a billing connection and waits for the Boolean result reported by its callbacks.
     *
     * @return The result reported once the connection attempt completes.
     */
    suspend fun queryPremium(): Boolean{
        val deferred = CompletableDeferred<Boolean>()

        this.startConnection(
            onSuccess = AcknowledgeAllPurchasesFunction(this, deferred),
            onError = BillingConnectionErrorLogger(deferred)
        )

        return deferred.await()
    }

    /**
     * Queries the Google Play Billing API for the given product.
     *
     * @param productId The ID of the product to query.
     * @return The result of the query operation.
     */
    suspend fun queryProductDetails(productId: String): Result<BillingResult> {
        val deferred = CompletableDeferred<Result<BillingResult>>()

        this.startConnection(
            onSuccess = PurchaseQueryFunction(this, productId, deferred),
            onError = ConnectionErrorEmitter(deferred)
        )

        return deferred.await()
    }

    /**
     * Queries the Google Play Store for the details of a specific SKU.
     *
     * @param productId The ID of the product to query.
     * @param productType The type of the product to query (default is `BillingClient.SkuType.INAPP`).
     * @return A [Result] containing the [SkuDetails] object if the query was successful, or an error.
     */
    suspend fun querySkuDetails(
        productId: String,
        productType: String = BillingClient.SkuType.INAPP
    ): Result<SkuDetails> {
        val deferred = CompletableDeferred<Result<SkuDetails>>()

        this.startConnection(
            onSuccess = QuerySkuDetailsFunction(
                this,
                SkuDetailsParams.newBuilder().apply {
                    setSkusList(listOf(productId))
                    setType(productType)
                }.build(),
                deferred
            ),
            onError = ConnectionErrorFlowEmitter(
                deferred
            )
        )

        return deferred.await()
    }

    /**
     * Called when purchases are updated.
     *
     * @param billingResult The update result.
     * @param purchases The list of available purchases.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    fun handlePurchase(purchase: Purchase){
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Set up states and configurations
            AdManager.Companion.getInstance(appContext).setInitialized(true)
            EventBus.getDefault().post(PurchaseEvent(purchase.sku))

            // Unacknowledged purchases are acknowledged in the background
            if (!purchase.isAcknowledged) {
                WorkManager
                    .getInstance(appContext)
                    .enqueue(
                        PurchaseAckWorker
                            .Companion
                            .createRequest(purchase.purchaseToken)

                    )
            }
        }
    }

    @Synchronized
    fun startConnection(
        onSuccess: (PremiumManager) -> Any?,
        onError: (errorMessage: String, errorCode: Int) -> Any?
    ){
        billingClient.startConnection(
            BillingClientStartListener(
                this,
                onSuccess,
                onError
            )
        )
    }

    /**
     * Fetches the premium purchase details.
     *
     * @return The result of the premium purchase details fetch.
     */
    suspend fun fetchPremiumPurchase(): Result<ProductDetails> {
        val deferred = CompletableDeferred<Result<ProductDetails>>()

        val query = fetchPurchase("com.zendelin.statussaver.premium_version")

        when (query) {
            is Result.Success -> deferred.complete(Result.Success(query.data))
            is Result.Failure -> {
                Timber.e(query.error, "[cache] code: ${query.errorCode}, message: ${query.errorMessage}")

                deferred.complete(Result.Failure(
                    query.error,
                    query.errorCode,
                    query.errorMessage
                ))
            }
        }

        return deferred.await()
    }

    /**
     * Fetches a purchase with the given [productId].
     *
     * @param productId The ID of the purchase to fetch.
     * @return The result containing the fetched [ProductDetails] for the purchase.
     */
    suspend fun fetchPurchase(productId: String): Result<ProductDetails> {
        val deferred = CompletableDeferred<Result<ProductDetails>>()

        this.startConnection(
            onSuccess = ProductCacheLookup(
                this,
                productId,
                deferred
            ),
            onError = ConnectionErrorWithCodeEmitter(deferred)
        )

        return deferred.await()
    }

    companion object
}
