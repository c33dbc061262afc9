/*
 * Robolectric tests of the upgrade screen. Each test feeds the screen a purchase state, either
 * through the static `BillingClient.addOwnedPurchaseForTest` hook, by calling the billing
 * observers directly, or by posting a `PurchaseEvent` on the default EventBus. It then checks
 * which of the upgrade button, premium status text and error text are visible, along with toasts,
 * `AdManager` state and queued acknowledgement work. A purchase registered before `open()` is seen
 * on the first load, while one registered afterwards only takes effect after `idle()`.
 */
package com.zendelin.statussaver.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.ads.AdManager;
import app.billing.result.Results;
import app.premium.PremiumProductObserver;
import app.premium.PurchaseEvent;
import app.premium.PurchaseResultObserver;
import app.status.error.ErrorDetails;

import com.android.billingclient.api.BillingClient;
import com.zendelin.statussaver.AppTestCase;
import com.zendelin.statussaver.R;
import com.zendelin.statussaver.workers.PurchaseAckWorker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class UpgradeActivityTest extends AppTestCase {
    /**
     * Product id the screen treats as premium; a `PurchaseEvent` for any other id must leave the
     * screen unchanged.
     */
    private static final String PREMIUM = "com.zendelin.statussaver.premium_version";

    /**
     * `setup()` drives the activity through creation to a resumed, visible state, and `idle()`
     * then runs work queued during that, so callers see the views after the first billing results.
     */
    private UpgradeActivity open() {
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Only `View.VISIBLE` counts, so `INVISIBLE` and `GONE` both read as not shown.
     */
    private static boolean shown(UpgradeActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Looks up work by a tag equal to the worker's fully qualified class name and blocks on the
     * future; an empty list means nothing was queued.
     */
    private List<WorkInfo> ackWork() throws Exception {
        return WorkManager.getInstance(app()).getWorkInfosByTag(PurchaseAckWorker.class.getName()).get();
    }

    @Test
    public void notOwnedOffersUpgradeWithPriceAndCancelledPurchaseStaysUnpaid() {
        // The controller is kept, not just the activity, so the test can later pause and resume it
        // like a covering store screen would.
        ActivityController<UpgradeActivity> controller = Robolectric.buildActivity(UpgradeActivity.class).setup();
        idle();
        UpgradeActivity activity = controller.get();
        TextView button = activity.findViewById(R.id.upgradeButton);
        assertTrue(shown(activity, R.id.upgradeButton));
        assertFalse(shown(activity, R.id.premiumStatusTv));
        // The expected label is the `upgrade_now_for` string formatted with the product price,
        // here "$0.99".
        assertEquals(activity.getString(R.string.upgrade_now_for, "$0.99"), button.getText().toString());

        button.performClick();
        idle();
        assertFalse(shown(activity, R.id.upgradeButton)); // the store's purchase screen is up
        // The store's screen covers the activity and, cancelled, goes away again.
        controller.pause().resume();
        idle();
        assertFalse(shown(activity, R.id.premiumStatusTv));
        assertTrue(shown(activity, R.id.upgradeButton));
        // `isInitialized()` reads true once premium switches ads off (see the last test), so false
        // here means a cancelled purchase leaves ads on.
        assertFalse(AdManager.getOrCreate(app()).isInitialized());
    }

    @Test
    public void billingFailuresShowErrors() {
        UpgradeActivity activity = open();
        // A failure from the purchase flow shows the generic `upgrade_error` toast whatever its
        // message, and leaves the button so the user can retry.
        new PurchaseResultObserver<>(activity).onChanged(Results.failure(new ErrorDetails(new IllegalStateException("billing client connection error"), "unavailable", null, 3)));
        assertEquals(activity.getString(R.string.upgrade_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.upgradeButton));

        // A failure while loading the product shows its message text ("service down") as the
        // toast, and the error text replaces the upgrade button.
        new PremiumProductObserver<>(activity).onChanged(Results.failure(new ErrorDetails(new IllegalStateException("error checking products cache"), "service down", null, 2)));
        assertEquals("service down", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.upgradeErrorTv));
        assertFalse(shown(activity, R.id.upgradeButton));
    }

    @Test
    public void ownedPurchaseShowsPremium() {
        // Registered before opening, so the first product check already finds the owned purchase;
        // the `true` flag marks it acknowledged.
        BillingClient.addOwnedPurchaseForTest(PREMIUM, true);
        UpgradeActivity activity = open();
        assertTrue(shown(activity, R.id.premiumStatusTv));
        assertFalse(shown(activity, R.id.upgradeButton));
    }

    @Test
    public void purchaseEventForPremiumOnlySwitchesToPremium() {
        UpgradeActivity activity = open();
        EventBus.getDefault().post(new PurchaseEvent("some.other.product"));
        assertFalse(shown(activity, R.id.premiumStatusTv));
        EventBus.getDefault().post(new PurchaseEvent(PREMIUM));
        assertTrue(shown(activity, R.id.premiumStatusTv));
        assertFalse(shown(activity, R.id.upgradeButton));
    }

    @Test
    public void newPurchaseTurnsAdsOffAndQueuesAckOnlyWhenUnacknowledged() throws Exception {
        UpgradeActivity activity = open();
        // A purchase arriving while the screen is open must switch ads off and show the premium
        // text once the queued work has run.
        BillingClient.addOwnedPurchaseForTest(PREMIUM, true);
        idle();
        assertTrue(AdManager.getOrCreate(app()).isInitialized());
        assertTrue(shown(activity, R.id.premiumStatusTv));
        // An acknowledged purchase needs no acknowledgement job.
        assertTrue(ackWork().isEmpty());

        // The same product reported unacknowledged queues exactly one acknowledgement job.
        BillingClient.addOwnedPurchaseForTest(PREMIUM, false);
        idle();
        assertEquals(1, ackWork().size());
    }
}
