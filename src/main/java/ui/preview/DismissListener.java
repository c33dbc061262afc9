/*
 * Dialog button listener that only closes the dialog; the stateless INSTANCE can be shared by any
 * dialog.
 */
package ui.preview;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
