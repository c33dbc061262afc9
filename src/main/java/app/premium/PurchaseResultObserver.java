/*
 * Shows the progress of a purchase launch on the upgrade screen. Empty shows the progress bar and
 * Success hides it, and both then clear all three view flags. Failure hides the bar, shows the
 * upgrade_error toast and sets the first flag, as the details observer does when the product
 * loads.
 */
package app.premium;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.billing.result.Outcome;
import app.core.ViewIds;
import app.util.ViewExtensionsKt;

import com.android.billingclient.api.BillingResult;

import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.premium.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultObserver<T> implements Observer<Outcome<BillingResult>> {

    public final UpgradeActivity activity;

    public PurchaseResultObserver(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Outcome<BillingResult> result) {
        if (result instanceof Outcome.Empty) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeVisible(progressBar);
        } else if (result instanceof Outcome.Success) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeInvisible(progressBar);
        } else if (result instanceof Outcome.Failure) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeInvisible(progressBar);
            // mask 2: the second argument takes its default value
            ViewExtensionsKt.showToastRes$default(this.activity, R.string.upgrade_error, 0, 2, null);
            // Failure returns here so that the clearing call at the end does not undo the first
            // flag.
            UpgradeActivity.invokeUpdateViews(this.activity, true, false, false);
            return;
        } else {
            // Any other Outcome type, or null, returns without touching the progress bar or the
            // flags.
            return;
        }
        // Reached only from the Empty and Success branches.
        UpgradeActivity.invokeUpdateViews(this.activity, false, false, false);
    }
}
