/*
 * Runs the premium upgrade screen: it lazily obtains a PremiumViewModel, observes premium status
 * on each resume, and switches between an upgrade button, a premium status label and an error
 * label. The static accessors let observer classes call back into observeUpgradeState,
 * observeProduct and updateViews. Purchase events arrive over the default EventBus only between
 * onStart and onStop, and a matching product id puts the screen into its premium state. Back and
 * the toolbar's up arrow both finish the activity.
 */
package com.zendelin.statussaver.ui.premium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.ViewIds;
import app.premium.PremiumProductObserver;
import app.premium.PremiumViewModel;
import app.premium.BillingClientInjectFunction;
import app.premium.ProductDetailsObserver;
import app.premium.PurchaseEvent;
import app.premium.PurchaseResultObserver;
import app.util.ViewExtensionsKt;

import com.android.billingclient.api.SkuDetails;

import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UpgradeActivity extends AppCompatActivity {
    public static final UpgradeActivity.Companion Companion = new UpgradeActivity.Companion();
    public HashMap viewCache;
    /**
     * Created on the first getPremiumViewModel call and reused afterward.
     */
    public final Lazy premiumViewModel = LazyKt.lazy(new BillingClientInjectFunction(this, null, null));

    // Accessors used by the observer classes of this screen
    public static final void invokeObserveUpgradeState(UpgradeActivity activity) {
        activity.observeUpgradeState();
    }

    public static final void invokeObserveProduct(UpgradeActivity activity, SkuDetails details) {
        activity.observeProduct(details);
    }

    public static final void invokeUpdateViews(UpgradeActivity activity, boolean upgrade, boolean showPremium,
            boolean showError) {
        activity.updateViews(upgrade, showPremium, showError);
    }

    public final void observeProduct(SkuDetails details) {
        // Starts the purchase for the given product through the view model and observes the
        // returned result with PurchaseResultObserver, tied to this activity's lifecycle.
        getPremiumViewModel().upgradeToPremium(this, details).observe(this, new PurchaseResultObserver<>(this));
    }

    /**
     * Each flag makes its view visible when true and gone when false; for example, (false, true,
     * false) leaves only the premium status label showing.
     */
    public final void updateViews(boolean upgrade, boolean showPremium, boolean showError) {
        MaterialButton upgradeButton = (MaterialButton) findCachedViewById(ViewIds.upgradeButton);
        ViewExtensionsKt.setVisibleOrGone(upgradeButton, upgrade);
        TextView premiumStatusTv = (TextView) findCachedViewById(ViewIds.premiumStatusTv);
        ViewExtensionsKt.setVisibleOrGone(premiumStatusTv, showPremium);
        TextView upgradeErrorTv = (TextView) findCachedViewById(ViewIds.upgradeErrorTv);
        ViewExtensionsKt.setVisibleOrGone(upgradeErrorTv, showError);
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored but read back as null, so that id is looked up again
        // on the next call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View findCachedView(int id) {
        return findCachedViewById(id);
    }

    public final PremiumViewModel getPremiumViewModel() {
        Lazy premiumViewModel = this.premiumViewModel;
        return (PremiumViewModel) premiumViewModel.getValue();
    }

    public final void observeUpgradeState() {
        MaterialButton upgradeButton = (MaterialButton) findCachedViewById(ViewIds.upgradeButton);
        // The button is hidden before product details arrive; ProductDetailsObserver handles the
        // details once the view model emits them.
        ViewExtensionsKt.makeInvisible(upgradeButton);
        getPremiumViewModel().getPremiumProductDetails().observe(this, new ProductDetailsObserver<>(this));
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly, with no further back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the home (up) item is handled here; every other item goes to the default handling.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            handled = true;
        }
        return handled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPurchaseEvent(PurchaseEvent purchaseEvent) {
        Timber.i(String.valueOf(purchaseEvent));
        // areEqual is null-safe, so a null product id simply fails the match instead of throwing.
        if (Intrinsics.areEqual((Object) purchaseEvent.getProductId(),
                (Object) "com.zendelin.statussaver.premium_version")) {
            // Hides the upgrade button and the error label and shows the premium status.
            updateViews(false, true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observes premium status with this activity as lifecycle owner, so delivery follows the
        // activity's lifecycle.
        getPremiumViewModel().getPremiumStatus().observe(this, new PremiumProductObserver<>(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with unregistering in onStop, so onPurchaseEvent is only
        // delivered, on the main thread, while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public static final class Companion {
        public Companion() {}

        public final Intent newIntent(Context context) {
            return new Intent(context, UpgradeActivity.class);
        }
    }
}
