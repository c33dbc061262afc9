/*
 * Drives the upgrade screen from the state of the premium product lookup. Empty shows the progress
 * bar, Success and Failure hide it, and each branch sets the screen's three view flags through
 * invokeUpdateViews. A Failure caused by ProductNotFoundException is not shown as an error: it
 * clears all three flags and starts observing the upgrade state. Any other failure shows its
 * message as a toast when there is one, and sets the third flag.
 */
package app.premium;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.billing.model.ProductDetails;
import app.billing.result.Outcome;
import app.core.ViewIds;
import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.ui.premium.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumProductObserver<T> implements Observer<Outcome<ProductDetails>> {

    public final UpgradeActivity activity;

    public PremiumProductObserver(UpgradeActivity upgradeActivity) {
        this.activity = upgradeActivity;
    }

    /**
     * Any other Outcome type, or null, matches no branch and leaves the views unchanged.
     */
    @Override
    public final void onChanged(Outcome<ProductDetails> res) {
        if (res instanceof Outcome.Empty) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeVisible(progressBar);
            UpgradeActivity.invokeUpdateViews(this.activity, false, false, false);
        } else if (res instanceof Outcome.Success) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeInvisible(progressBar);
            // A found product sets only the second flag, which gives (false, true, false).
            UpgradeActivity.invokeUpdateViews(this.activity, false, true, false);
        } else if (res instanceof Outcome.Failure) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeInvisible(progressBar);
            // Only the error's type is checked here. The message is not examined, so any
            // ProductNotFoundException takes this path.
            if (((Outcome.Failure) res).getErrorDetails().getError() instanceof ProductNotFoundException) {
                UpgradeActivity.invokeUpdateViews(this.activity, false, false, false);
                UpgradeActivity.invokeObserveUpgradeState(this.activity);
                // Returning here skips both the toast and the error flag, so a missing product
                // never appears to the user as a failure.
                return;
            }
            String errorMessage = ((Outcome.Failure) res).getErrorDetails().getErrorMessage();
            // A null message skips the toast, but the error flag below is still set.
            if (errorMessage != null) {
                // mask 2: the second argument takes its default value
                ViewExtensionsKt.showToastText$default(this.activity, errorMessage, 0, 2, null);
            }
            UpgradeActivity.invokeUpdateViews(this.activity, false, false, true);
        }
    }
}
