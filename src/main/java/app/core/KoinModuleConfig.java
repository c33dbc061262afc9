package app.core;

import com.zendelin.statussaver.App;

import app.di.modules.DiModules;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KoinModuleConfig extends Lambda implements Function1 {
    public final App app;

    public KoinModuleConfig(App app) {
        super(1);
        this.app = app;
    }

    /**
     * The order is fixed: two setup calls on the receiver, the second given the app, and the
     * module list is registered last.
     */
    public final void configure(g.b.c.b_2 $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        g.b.a.a.b.c_2.a($receiver, null, 1, null);
        g.b.a.a.b.c_2.a($receiver, this.app);
        $receiver.a(DiModules.getModule());
    }

    @Override
    public Object invoke(Object obj) {
        configure((g.b.c.b_2) obj);
        return Unit.INSTANCE;
    }
}
