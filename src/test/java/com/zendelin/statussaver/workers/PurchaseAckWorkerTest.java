/*
 * Tests the purchase-acknowledging worker against the billing stub. A request built with one
 * purchase's token marks only that purchase acknowledged, and a token that no purchase has gives
 * failure. The app's scheduled unique work acknowledges every owned purchase.
 */
package com.zendelin.statussaver.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.zendelin.statussaver.AppTestCase;

import org.junit.Test;

public class PurchaseAckWorkerTest extends AppTestCase {

    @Test
    public void acknowledgesThePurchaseOfItsToken() throws Exception {
        Purchase bought = BillingClient.addOwnedPurchaseForTest("premium", false);
        // A second unacknowledged purchase with its own token shows that the worker acknowledges
        // no more than it was asked to.
        Purchase other = BillingClient.addOwnedPurchaseForTest("other", false);
        ListenableWorker.Result result = WorkRun.run(app(), PurchaseAckWorker.Companion.createRequest(bought.getPurchaseToken()));
        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(bought.isAcknowledged());
        assertFalse(other.isAcknowledged());
    }

    @Test
    public void unknownTokenFails() throws Exception {
        ListenableWorker.Result result = WorkRun.run(app(), PurchaseAckWorker.Companion.createRequest("no-such-token"));
        // The billing stub answers ITEM_NOT_OWNED for a token it does not hold, and the test
        // expects that to end in failure.
        assertEquals(ListenableWorker.Result.failure(), result);
    }

    @Test
    public void scheduledWorkAcknowledgesAllOwnedPurchases() throws Exception {
        Purchase first = BillingClient.addOwnedPurchaseForTest("premium", false);
        Purchase second = BillingClient.addOwnedPurchaseForTest("other", false);
        assertEquals(ListenableWorker.Result.success(), WorkRun.runScheduled(app(), "PurchasesAckWorker:work_tag"));
        assertTrue(first.isAcknowledged());
        assertTrue(second.isAcknowledged());
    }
}
