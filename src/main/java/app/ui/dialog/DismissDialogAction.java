/*
 * Kotlin one-argument function object that dismisses the Dialog passed to it and returns Unit. The
 * single shared INSTANCE is what ExitDialogFactory passes as the exit dialog's no action.
 */
package app.ui.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        dismissDialog((Dialog) o);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(Dialog it) {
        it.dismiss();
    }
}
