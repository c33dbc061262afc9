/*
 * Configuration block for a Koin application. invoke casts its argument to KoinApplication, then
 * enables Android logging at INFO, registers the App instance as the Android context, and loads
 * the module list from DiModules, in that order.
 */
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

    public final void configure(org.koin.core.KoinApplication $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        org.koin.android.ext.koin.KoinExtKt.androidLogger($receiver, org.koin.core.logger.Level.INFO);
        org.koin.android.ext.koin.KoinExtKt.androidContext($receiver, this.app);
        $receiver.modules(DiModules.getModule());
    }

    @Override
    public Object invoke(Object obj) {
        configure((org.koin.core.KoinApplication) obj);
        return Unit.INSTANCE;
    }
}
