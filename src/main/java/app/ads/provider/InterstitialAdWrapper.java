/*
 * Holds one interstitial ad for a host activity; construction only sets the ad unit id and the
 * listener, and loading starts on dispatch. With showWhenLoaded, ShowOnLoadListener shows the ad
 * as soon as it loads. Otherwise the ad is only logged and left for getInterstitialAd callers to
 * show.
 */
package app.ads.provider;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

import app.ads.AdRequests;
import app.event.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdWrapper implements Handler {
    public final InterstitialAd interstitialAd;

    public final class ShowOnLoadListener extends LoggingAdListener {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Logging runs first through super, then show is called. A failed load never reaches
            // this method, so nothing is shown.
            InterstitialAdWrapper.this.getInterstitialAd().show();
        }
    }

    public InterstitialAdWrapper(AppCompatActivity host, String placementId, boolean showWhenLoaded) {
        Intrinsics.checkParameterIsNotNull(host, "host");
        Intrinsics.checkParameterIsNotNull(placementId, "placementId");
        InterstitialAd ad = new InterstitialAd(host);
        ad.setAdUnitId(placementId);
        ad.setAdListener(showWhenLoaded ? new ShowOnLoadListener() : new LoggingAdListener());
        this.interstitialAd = ad;
    }

    @Override
    public void dispatch() {
        this.interstitialAd.loadAd(AdRequests.buildAdRequest());
    }

    public final InterstitialAd getInterstitialAd() {
        return this.interstitialAd;
    }
}
