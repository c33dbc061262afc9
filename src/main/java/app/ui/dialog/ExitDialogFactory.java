/*
 * Kotlin zero-argument function that builds a new cancelable ExitDialog in the MaterialDialog
 * style each time it is invoked. The ad view comes from the BannerAd returned by
 * MainActivity.getInterstitialAd, or is null when there is none. Yes is wired to ExitConfirmAction
 * and no to DismissDialogAction.
 */
package app.ui.dialog;

import app.ads.provider.BannerAd;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitDialogFactory extends Lambda<ExitDialog> implements Function0<ExitDialog> {
    public final MainActivity activity;

    public ExitDialogFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ExitDialog invoke() {
        BannerAd bannerAd = MainActivity.getInterstitialAd(activity);
        return new ExitDialog(
                activity, R.style.MaterialDialog,
                bannerAd != null ? bannerAd.getAdView() : null,
                true,
                new ExitConfirmAction(this),
                DismissDialogAction.INSTANCE
        );
    }
}
