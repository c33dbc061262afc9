/*
 * Watches save progress for the previewed status and reports only the final result: a success
 * toast followed by an interstitial ad tied to the success action, or an error toast if any part
 * of the save failed.
 */
package ui.preview;

import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.event.Action;
import app.event.AdProvider;
import app.event.Handler;
import app.saving.ProgressState;
import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.preview.PreviewActivity;

public final class SaveStatusObserver<T> implements Observer<ProgressState> {
    public final PreviewActivity activity;

    public SaveStatusObserver(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProgressState state) {
        Handler handler;
        // Progress states that are not finished are ignored.
        if (state.isFinished()) {
            if (state.hasNoFailures()) {
                ViewExtensionsKt.showToastRes(this.activity, R.string.status_saved, 0, 2, null);
                AdProvider interstitialProvider = AdManager.Companion.getInstance(this.activity).getInterstitialProvider();
                // If there is no interstitial provider, or no ad handler for this event, the ad is
                // skipped; the success toast has already been shown.
                if (interstitialProvider != null) {
                    handler = AdProvider.Companion.getAdForEvent(interstitialProvider, Action.Success.INSTANCE, this.activity, false, 4, null);
                    if (handler != null) {
                        handler.dispatch();
                    }
                }
            } else {
                ViewExtensionsKt.showToastRes(this.activity, R.string.error_saving_status, 0, 2, null);
            }
        }

    }
}
