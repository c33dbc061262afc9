package app.ui.splash

import app.billing.result.Result
import com.zendelin.statussaver.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun SplashActivity.launchAdWithTimeout() {
    // After 6000 ms the block is cancelled and yields null, so the app opens even if the ad never
    // finishes.
    val result = withTimeoutOrNull(6000) {
        when (val result = loadInterstitial()) {
            is Result.Success -> {
                Timber.d("launch ad closed, starting app")
                SplashActivity.openMainOf(this@launchAdWithTimeout)
            }
            is Result.Failure -> {
                Timber.e("launch ad failed, starting app, ${result.error.message}")
                SplashActivity.openMainOf(this@launchAdWithTimeout)
            }
        }
    }

    // Null only on timeout, because both branches above already opened the main screen.
    if (result == null) {
        Timber.w("can't wait for launch ad any more, starting app")
        SplashActivity.openMainOf(this)
    }
}

// SplashActivity.loadInterstitial(Continuation) is written in continuation-passing style; this calls
// it as the suspend function it stands for.
suspend fun SplashActivity.loadInterstitial(): Result<Boolean> =
    suspendCoroutineUninterceptedOrReturn { loadInterstitial(it) }

/**
 * The block that SplashActivity.initAds hands to launchWhenResumed: it runs launchAdWithTimeout on
 * the activity. The completion argument is not used.
 */
class LaunchAdTimeoutCoroutine(private val activity: SplashActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = activity.launchAdWithTimeout()
}
