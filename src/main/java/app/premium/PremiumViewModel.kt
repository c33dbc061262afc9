package app.premium

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.billing.model.ProductDetails
import app.billing.result.Outcome
import app.billing.result.Result
import app.billing.result.Results
import app.status.error.ErrorDetails
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import timber.log.Timber

/**
 * ViewModel class for managing premium features and purchases.
 *
 * The `PremiumViewModel` class provides functionality to interact with the `PremiumManager` to
 * retrieve premium product details, initiate premium purchase flows, and fetch premium status.
 *
 * @param premiumManager The `PremiumManager` instance used for premium-related operations.
 */
class PremiumViewModel(private val premiumManager: PremiumManager) : ViewModel() {
    /**
     * Retrieves the details of the premium product.
     *
     * @return The [LiveData] object holding the [Outcome] of the premium product details query.
     */
    fun getPremiumProductDetails(): LiveData<Outcome<SkuDetails>> =
        liveData {
            emit(Results.empty())

            when(val result =
                premiumManager.querySkuDetails("com.zendelin.statussaver.premium_version")
            ) {
                is Result.Success -> {
                    Timber.i("premium product details: ${result.data}")
                    emit(Results.success(result.data))
                }
                is Result.Failure -> {
                    Timber.e(result.error, "premium product details error")
                    emit(
                        Results.failure(
                            ErrorDetails(
                                cause = result.error,
                                displayText = result.errorMessage,
                                errorCode = result.errorCode
                            )
                        )
                    )
                }
            }
        }

    /**
     * Initiates the premium purchase flow for the given [skuDetails].
     *
     * @param activity The `Activity`.
     * @param skuDetails The `SkuDetails` of the premium product.
     * @return The [LiveData] object holding the [Outcome] of the premium purchase flow.
     */
    fun upgradeToPremium(activity: Activity, skuDetails: SkuDetails): LiveData<Outcome<BillingResult>> = liveData {
        emit(Results.empty())

        when(val result = premiumManager.launchPurchaseFlow(activity, skuDetails)) {
            is Result.Success -> emit(Results.success(result.data))
            is Result.Failure -> emit(Results.failure(ErrorDetails(
                cause = result.error,
                displayText = result.errorMessage,
                errorCode = result.errorCode
            )))
        }
    }

    /**
     * Retrieves the premium status.
     *
     * @return The [LiveData] object holding the [Outcome] of the premium status query.
     */
    fun getPremiumStatus(): LiveData<Outcome<ProductDetails>> = liveData {
        emit(Results.empty())

        when(val result = premiumManager.fetchPremiumPurchase()) {
            is Result.Success -> emit(Results.success(result.data))
            is Result.Failure -> emit(Results.failure(ErrorDetails(
                cause = result.error,
                displayText = result.errorMessage,
                errorCode = result.errorCode
            )))
        }
    }
}
