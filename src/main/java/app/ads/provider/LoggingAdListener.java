package app.ads.provider;

import com.google.android.gms.ads.AdListener;

/**
 * Base listener that only logs lifecycle events, including the numeric code on a failed load.
 * Subclasses call super to keep these log lines.
 */
public class LoggingAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        i.a.b_2.a("AdMob onAdFailedToLoad, " + errorCode);
    }

    @Override
    public void onAdImpression() {
        i.a.b_2.a("AdMob onAdImpression");
    }

    @Override
    public void onAdLeftApplication() {
        i.a.b_2.a("AdMob onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        i.a.b_2.a("AdMob onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        i.a.b_2.a("AdMob onAdOpened");
    }
}
