/*
 * Wraps one banner view that starts loading as soon as it is constructed. The constructor sets the
 * placement id, the size and a BannerListener, then calls loadAd. Later the listener reports
 * success by passing the view to onLoadedCallback and setting loaded, or reports failure by
 * passing the error code to onErrorCallback. destroy releases the view.
 */
package app.ads.provider;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BannerAd {
    public final AdView adView;
    public final Function1<Integer, Unit> onErrorCallback;
    public final Function1<AdView, Unit> onLoadedCallback;
    public final String placementId;
    /**
     * Set only after onLoadedCallback returns, so a callback that checks isLoaded still sees
     * false. Nothing in this class resets it, even after a later failure.
     */
    public boolean loaded;

    public final class BannerListener extends AdListener {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The error code is logged together with the ad unit id and then handed to
            // onErrorCallback. The loaded flag is left unchanged.
            Timber.e("Banner (" + BannerAd.this.getAdView().getAdUnitId() + ") failed to load " + errorCode);
            BannerAd.this.onErrorCallback.invoke(Integer.valueOf(errorCode));
        }

        @Override
        public void onAdLoaded() {
            Timber.d("Banner (" + BannerAd.this.getAdView().getAdUnitId() + ") loaded ");
            BannerAd.this.onLoadedCallback.invoke(BannerAd.this.getAdView());
            BannerAd.this.loaded = true;
        }
    }

    public BannerAd(Context context, String placementId, AdSize adSize, Function1<? super AdView, Unit> onLoadedCallback, Function1<? super Integer, Unit> onErrorCallback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(placementId, "placementId");
        Intrinsics.checkParameterIsNotNull(adSize, "size");
        Intrinsics.checkParameterIsNotNull(onLoadedCallback, "onLoadedCallback");
        Intrinsics.checkParameterIsNotNull(onErrorCallback, "onErrorCallback");
        this.placementId = placementId;
        this.onLoadedCallback = (Function1<AdView, Unit>) onLoadedCallback;
        this.onErrorCallback = (Function1<Integer, Unit>) onErrorCallback;
        AdView adView2 = new AdView(context);
        adView2.setAdUnitId(this.placementId);
        adView2.setAdSize(adSize);
        adView2.setAdListener(new BannerListener());
        // The listener is attached before loadAd so that the load result reaches it.
        adView2.loadAd(AdRequests.buildAdRequest());
        this.adView = adView2;
    }

    public final AdView getAdView() {
        return this.adView;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void destroy() {
        this.adView.destroy();
    }

    // Bit 16 of the mask set: no error callback given, a no-op one is used.
    public BannerAd(Context context, String placementId, AdSize adSize, Function1 onLoadedCallback, Function1 onErrorCallback, int mask, DefaultConstructorMarker marker) {
        this(context, placementId, adSize, onLoadedCallback, (mask & 16) != 0 ? NoOpIntCallback.INSTANCE : onErrorCallback);
    }
}
