/*
 * Kotlin function object used as the exit dialog's yes action. It closes the dialog, then asks
 * MainActivity to run the base back-press handling on the factory's activity.
 */
package app.ui.dialog;

import android.app.Dialog;

import com.zendelin.statussaver.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitConfirmAction extends Lambda implements Function1 {
    public final ExitDialogFactory factory;

    public ExitConfirmAction(ExitDialogFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public Object invoke(Object o) {
        dismissAndGoBack((Dialog) o);
        return Unit.INSTANCE;
    }

    /**
     * The dialog is dismissed before the activity handles back, so its window is not left open
     * over that step.
     */
    public final void dismissAndGoBack(Dialog it) {
        it.dismiss();
        MainActivity.callSuperOnBackPressed(factory.activity);
    }
}
