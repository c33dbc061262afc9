/*
 * Holds the suspended state of PremiumManager.premiumStatus between resumptions. invokeSuspend
 * stores the value it is resumed with and calls premiumStatus again with this same object as its
 * continuation.
 */
package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "PremiumManager.kt",
        l = {105, 138},
        m = "premiumStatus",
        c = "com.zendelin.statussaver.ui.premium.PremiumManager"
)
public final class PremiumStatusContinuation extends ContinuationImpl {
    public Object state;
    public Object firstResult;
    public Object secondResult;
    public int label;
    public final PremiumManager manager;

    public PremiumStatusContinuation(PremiumManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // Sets the sign bit of label before re-entering premiumStatus and leaves the other bits as
        // they are.
        this.label |= 0x80000000;
        return manager.premiumStatus(this);
    }
}
