/*
 * Builds a default ad request with no extras. BannerAd and InterstitialAdWrapper both load through
 * it, so their requests share the same settings.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AdRequests {
    public static final AdRequests INSTANCE = new AdRequests();

    public static final AdRequest buildAdRequest() {
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkExpressionValueIsNotNull(build, "AdRequest.Builder()\n    \u2026       }\n        .build()");
        return build;
    }
}
