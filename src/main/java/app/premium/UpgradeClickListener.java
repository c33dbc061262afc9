/*
 * Click handler for the upgrade button. It starts the purchase of the product held in the Success
 * that was captured when the button was set up.
 */
package app.premium;

import android.view.View;

import app.billing.result.Outcome;

import com.android.billingclient.api.SkuDetails;

import com.zendelin.statussaver.ui.premium.UpgradeActivity;

public final class UpgradeClickListener implements View.OnClickListener {

    public final ProductDetailsObserver statusObserver;
    public final Outcome result;

    public UpgradeClickListener(ProductDetailsObserver<?> statusObserver, Outcome result) {
        this.statusObserver = statusObserver;
        this.result = result;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes that the stored Outcome is a Success. ProductDetailsObserver creates
        // this listener only in its Success branch.
        UpgradeActivity.invokeObserveProduct(this.statusObserver.activity, (SkuDetails) ((Outcome.Success) this.result).getData());
    }
}
