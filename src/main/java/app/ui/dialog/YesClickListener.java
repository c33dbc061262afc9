/*
 * Forwards a click on the exit dialog's yes button to its onYes function, passing the dialog
 * itself as the argument.
 */
package app.ui.dialog;

import android.view.View;

public final class YesClickListener implements android.view.View.OnClickListener {
    public final ExitDialog dialog;

    public YesClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ExitDialog.getOnYes(this.dialog).invoke(this.dialog);
    }
}
