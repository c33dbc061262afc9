/*
 * Click handler that closes the given progress bottom sheet through its dismiss override, which
 * notifies the host first.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissButtonListener implements View.OnClickListener {
    public final ProgressBottomFragment dialog;

    public DismissButtonListener(ProgressBottomFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
