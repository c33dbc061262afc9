package app.ui.splash

import app.billing.result.Result
import com.zendelin.statussaver.ui.splash.SplashActivity
import kotlinx.coroutines.withTimeoutOrNull

suspend fun SplashActivity.launchAdWithTimeout() {
    // After 6000 ms the block is cancelled and yields null, so the app opens even if the ad never
    // finishes.
    val result = withTimeoutOrNull(6000) {
        when (val result = loadInterstitial()) {
            is Result.Success -> {
                i.a.b_2.a("launch ad closed, starting app")
                SplashActivity.openMainOf(this@launchAdWithTimeout)
            }
            is Result.Failure -> {
                i.a.b_2.b("launch ad failed, starting app, ${result.error.message}")
                SplashActivity.openMainOf(this@launchAdWithTimeout)
            }
        }
    }

    // Null only on timeout, because both branches above already opened the main screen.
    if (result == null) {
        i.a.b_2.d("can't wait for launch ad any more, starting app")
        SplashActivity.openMainOf(this)
    }
}
