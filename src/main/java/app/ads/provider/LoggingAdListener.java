/*
 * Ad listener that writes each lifecycle event it overrides to the debug log and does nothing
 * else. InterstitialAdWrapper uses it directly, or extends it to show the ad once it loads.
 */
package app.ads.provider;

import com.google.android.gms.ads.AdListener;

import timber.log.Timber;

public class LoggingAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Timber.d("AdMob onAdFailedToLoad, " + errorCode);
    }

    @Override
    public void onAdImpression() {
        Timber.d("AdMob onAdImpression");
    }

    @Override
    public void onAdLeftApplication() {
        Timber.d("AdMob onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Timber.d("AdMob onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Timber.d("AdMob onAdOpened");
    }
}
