/*
 * Adds a loaded ad view to the container given at construction and does nothing when that
 * container is null. BannerAdFactory uses it for the Fullscreen placement, and BannerAd calls
 * invoke once the ad loads.
 */
package app.ads.provider;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddFallbackToContainer extends Lambda implements Function1 {
    public final ViewGroup container;

    public AddFallbackToContainer(ViewGroup viewGroup) {
        super(1);
        this.container = viewGroup;
    }

    public final void addToContainer(AdView adView) {
        Intrinsics.checkParameterIsNotNull(adView, "it");
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.addView(adView);
        }
    }

    @Override
    public Object invoke(Object obj) {
        addToContainer((AdView) obj);
        return Unit.INSTANCE;
    }
}
