/*
 * Stateless No-button handler that only dismisses its dialog. Because it holds no state, the
 * static initializer creates one shared INSTANCE for reuse.
 */
package app.ui.dialog.progress;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static {
        DismissClickListener instance = new DismissClickListener();
        INSTANCE = instance;
    }
}
