/*
 * Forwards a click on the exit dialog's no button to its onNo function, passing the dialog itself
 * so the callback can dismiss it.
 */
package app.ui.dialog;

import android.view.View;

public final class NoClickListener implements android.view.View.OnClickListener {
    public final ExitDialog dialog;

    public NoClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExitDialog.getOnNo(this.dialog).invoke(this.dialog);
    }
}
