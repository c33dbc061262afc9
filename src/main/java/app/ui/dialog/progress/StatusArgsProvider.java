/*
 * Kotlin zero-argument function that returns the status list stored in a
 * DeleteStatusProgressBottomFragment's arguments; it backs that fragment's lazy statuses delegate.
 */
package app.ui.dialog.progress;

import android.os.Bundle;

import com.zendelin.statussaver.data.models.Status;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusArgsProvider extends Lambda<ArrayList<Status>> implements Function0<ArrayList<Status>> {
    public final DeleteStatusProgressBottomFragment fragment;

    public StatusArgsProvider(DeleteStatusProgressBottomFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ArrayList<Status> invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            ArrayList<Status> statuses = arguments.getParcelableArrayList("DeleteStatusProgressBottomFragment:args:statuses");
            if (statuses != null) {
                return statuses;
            }
        }

        // A missing bundle and a bundle without the list both end in this exception, thrown on the
        // first getStatuses call.
        throw new IllegalArgumentException("arguments must not be null");
    }
}
