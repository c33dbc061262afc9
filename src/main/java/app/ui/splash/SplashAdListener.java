/*
 * Bridges interstitial ad callbacks to a deferred result that the splash flow can wait on. A
 * closed ad completes it with success, a load failure completes it with a failure carrying the
 * error code, and a loaded ad is shown at once.
 */
package app.ui.splash;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.zendelin.statussaver.ui.splash.SplashActivity;

import app.billing.result.Result;

import kotlinx.coroutines.CompletableDeferred;

import timber.log.Timber;

public final class SplashAdListener extends AdListener {
    public final SplashActivity activity;
    public final CompletableDeferred emitter;

    public SplashAdListener(SplashActivity activity, CompletableDeferred emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onAdClosed() {
        this.emitter.complete(new Result.Success(true));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Only the first completion of a CompletableDeferred takes effect, so later callbacks
        // cannot change the result.
        this.emitter.complete(new Result.Failure(new Exception("error loading launch ad, " + errorCode), null, null, 6, null));
    }

    @Override
    public void onAdLoaded() {
        Timber.d("launch ad is loaded, showing it");
        InterstitialAd ad = SplashActivity.getInterstitialAdOf(this.activity);
        if (ad != null) {
            ad.show();
        }
    }
}
