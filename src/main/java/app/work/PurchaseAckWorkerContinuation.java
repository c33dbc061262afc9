/*
 * Holds the suspended state of PurchaseAckWorker.doWork. result keeps the value delivered on
 * resumption, label records the suspension point to continue from, and spilledLocal keeps a local
 * that must outlive the suspension. invokeSuspend stores the result, sets label's sign bit and
 * re-enters doWork with this same object. DebugMetadata maps it to doWork for stack traces.
 */
package app.work;

import com.zendelin.statussaver.workers.PurchaseAckWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the suspending doWork call.
 */
@DebugMetadata(c = "com.zendelin.statussaver.workers.PurchaseAckWorker", f = "PurchaseAckWorker.kt", l = 23, m = "doWork")
public final class PurchaseAckWorkerContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object spilledLocal;

    public final PurchaseAckWorker worker;

    public PurchaseAckWorkerContinuation(PurchaseAckWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
