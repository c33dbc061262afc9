/*
 * Maps a placement to a configured BannerAd. Each of the three Placement values picks an ad unit
 * id, an ad size and a callback that adds the loaded view to the given container. Inline uses a
 * smart banner, while Overlay and Fullscreen both use a medium rectangle with the same ad unit id
 * and differ only in their callback class. The returned ad is already loading.
 */
package app.ads.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import app.event.Placement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdFactory {
    public final BannerAd createBanner(Context context, Placement bannerAdEvent, ViewGroup viewGroup) {
        BannerAd bannerAd;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bannerAdEvent, "bannerAdEvent");
        if (Intrinsics.areEqual(bannerAdEvent, Placement.Inline.INSTANCE)) {
            String str = "ca-app-pub-0000000000000000/0000000001";
            AdSize adSize = AdSize.SMART_BANNER;
            Intrinsics.checkExpressionValueIsNotNull(adSize, "AdSize.SMART_BANNER");
            AddBannerToContainer addBannerToContainer = new AddBannerToContainer(viewGroup);
            // Mask 16 with a null error callback makes BannerAd use NoOpIntCallback instead, so
            // load failures are only logged by its listener. The container may be null, and then
            // the loaded view is not added anywhere.
            bannerAd = new BannerAd(context, str, adSize, addBannerToContainer, null, 16, null);
        } else {
            if (Intrinsics.areEqual(bannerAdEvent, Placement.Overlay.INSTANCE)) {
                String str = "ca-app-pub-0000000000000000/0000000002";
                AdSize adSize2 = AdSize.MEDIUM_RECTANGLE;
                Intrinsics.checkExpressionValueIsNotNull(adSize2, "AdSize.MEDIUM_RECTANGLE");
                AddRectangleToContainer addRectangleToContainer = new AddRectangleToContainer(viewGroup);
                bannerAd = new BannerAd(context, str, adSize2, addRectangleToContainer, null, 16, null);
            } else if (Intrinsics.areEqual(bannerAdEvent, Placement.Fullscreen.INSTANCE)) {
                String str = "ca-app-pub-0000000000000000/0000000002";
                AdSize adSize3 = AdSize.MEDIUM_RECTANGLE;
                Intrinsics.checkExpressionValueIsNotNull(adSize3, "AdSize.MEDIUM_RECTANGLE");
                AddFallbackToContainer addFallbackToContainer = new AddFallbackToContainer(viewGroup);
                bannerAd = new BannerAd(context, str, adSize3, addFallbackToContainer, null, 16, null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return bannerAd;
    }
}
