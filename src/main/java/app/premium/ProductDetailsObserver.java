/*
 * Drives the upgrade screen from the loading of product details. Empty shows the progress bar and
 * clears all three view flags. Success hides the bar, sets the first flag, labels the upgrade
 * button with the price and wires the button to buy the loaded product. Failure hides the bar and
 * sets the third flag. A click then goes through UpgradeClickListener to
 * UpgradeActivity.invokeObserveProduct, carrying the SkuDetails from this Success.
 */
package app.premium;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.billing.result.Outcome;
import app.core.ViewIds;
import app.util.ViewExtensionsKt;

import com.android.billingclient.api.SkuDetails;

import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.ui.premium.UpgradeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsObserver<T> implements Observer<Outcome<SkuDetails>> {

    public final UpgradeActivity activity;

    public ProductDetailsObserver(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Outcome<SkuDetails> result) {
        if (result instanceof Outcome.Empty) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeVisible(progressBar);
            UpgradeActivity.invokeUpdateViews(this.activity, false, false, false);
        } else if (result instanceof Outcome.Success) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensionsKt.makeInvisible(progressBar);
            // Only the first flag is set, which gives (true, false, false). The product lookup
            // observer sets the second flag instead.
            UpgradeActivity.invokeUpdateViews(this.activity, true, false, false);
            MaterialButton materialButton = (MaterialButton) this.activity.findCachedView(ViewIds.upgradeButton);
            Intrinsics.checkNotNullExpressionValue(materialButton, "upgradeButton");
            // The label is upgrade_now_for formatted with getPrice() of the loaded details. Each
            // Success also replaces the click listener, so a click always acts on the latest
            // details.
            materialButton.setText(this.activity.getString(R.string.upgrade_now_for, new Object[]{((SkuDetails) ((Outcome.Success) result).getData()).getPrice()}));
            ((MaterialButton) this.activity.findCachedView(ViewIds.upgradeButton)).setOnClickListener(new UpgradeClickListener(this, result));
        } else if (result instanceof Outcome.Failure) {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            // Unlike a failed product lookup, no toast appears, and the button keeps whatever
            // label and listener an earlier Success gave it.
            ViewExtensionsKt.makeInvisible(progressBar);
            UpgradeActivity.invokeUpdateViews(this.activity, false, false, true);
        }
    }
}
