/*
 * Implements AdProvider by mapping each Action singleton to a new InterstitialAdWrapper on the
 * host activity, with an ad unit id chosen per action. Nothing loads here: loading starts when the
 * caller dispatches the returned Handler, and showWhenLoaded decides whether the ad shows as soon
 * as it loads. Every call creates a new wrapper and so a new InterstitialAd.
 */
package app.ads.provider;

import androidx.appcompat.app.AppCompatActivity;

import app.event.Action;
import app.event.AdProvider;
import app.event.Handler;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdFactory implements AdProvider {
    @Override
    public Handler getAdForEvent(Action action, AppCompatActivity host, boolean showWhenLoaded) {
        InterstitialAdWrapper interstitialAdWrapper;
        Intrinsics.checkParameterIsNotNull(action, "event");
        Intrinsics.checkParameterIsNotNull(host, "host");
        if (Intrinsics.areEqual(action, Action.Loading.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000003", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Success.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000004", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Dismissed.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000005", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Shown.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000006", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Ignored.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000007", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Clicked.INSTANCE)) {
            // Clicked and Failed get the same ad unit id, so both actions draw from one placement.
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000008", showWhenLoaded);
        } else if (Intrinsics.areEqual(action, Action.Failed.INSTANCE)) {
            interstitialAdWrapper = new InterstitialAdWrapper(host, "ca-app-pub-0000000000000000/0000000008", showWhenLoaded);
        } else {
            // Reached for any Action that is not one of the seven singletons checked above.
            throw new NoWhenBranchMatchedException();
        }
        return interstitialAdWrapper;
    }
}
