/*
 * Shared one-argument callback that unboxes its argument as a Number and ignores it. BannerAd
 * falls back to it when no error callback is given.
 */
package app.ads.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntCallback extends Lambda implements Function1 {
    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    public final void ignore(int i) {
    }

    public NoOpIntCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ignore(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
