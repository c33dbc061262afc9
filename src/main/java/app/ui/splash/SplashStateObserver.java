/*
 * Routes the splash screen once the product-details outcome arrives. Empty is ignored. Success
 * marks ads initialized, then opens setup or the main screen. Error marks ads initialized only
 * when the failure is neither ProductNotFoundException nor BillingConnectionException, then
 * chooses setup, ad initialization or the main screen.
 */
package app.ui.splash;

import androidx.lifecycle.Observer;

import app.ads.AdManager;
import app.billing.model.ProductDetails;
import app.billing.result.Outcome;
import app.premium.BillingConnectionException;
import app.premium.ProductNotFoundException;

import com.zendelin.statussaver.ui.splash.SplashActivity;

public final class SplashStateObserver<T> implements Observer<Outcome<ProductDetails>> {
    public final SplashActivity activity;

    public SplashStateObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Outcome<ProductDetails> it) {
        if (!(it instanceof Outcome.Empty)) {
            if (it instanceof Outcome.Success) {
                AdManager.Companion.getInstance(this.activity).setInitialized(true);
                if (SplashActivity.getSettingsHelperOf(this.activity).needsSetup()) {
                    SplashActivity.openSetupOf(this.activity);
                    return;
                }
            } else {
                if (!(it instanceof Outcome.Error)) {
                    // Outcome subtypes other than Empty, Success and Error cause no navigation.
                    return;
                }

                Throwable error = ((Outcome.Error) it).getErrorDetails().getThrowable();
                AdManager.Companion.getInstance(this.activity).setInitialized(!(error instanceof ProductNotFoundException) && !(error instanceof BillingConnectionException));

                if (SplashActivity.getSettingsHelperOf(this.activity).needsSetup()) {
                    SplashActivity.openSetupOf(this.activity);
                    return;
                }

                // Reads the flag back from AdManager. After one of the two excluded billing errors
                // it was just set to false, which leads to initAdsOf instead of openMainOf.
                if (!AdManager.Companion.getInstance(this.activity).isInitialized()) {
                    SplashActivity.initAdsOf(this.activity);
                    return;
                }
            }
            SplashActivity.openMainOf(this.activity);
        }
    }
}
