/*
 * Supplies the lazy statuses property of SaveStatusProgressFragment by reading the list from the
 * fragment's argument bundle the first time it is needed.
 */
package app.premium.listeners;

import android.os.Bundle;

import com.zendelin.statussaver.data.models.Status;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Reads the statuses passed to the fragment through its arguments. */
public final class StatusesArgumentProvider extends Lambda<ArrayList<Status>> implements Function0<ArrayList<Status>> {
    public final SaveStatusProgressFragment fragment;

    public StatusesArgumentProvider(SaveStatusProgressFragment saveStatusProgressFragment) {
        super(0);
        this.fragment = saveStatusProgressFragment;
    }

    @Override
    public final ArrayList<Status> invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // This key must equal KEY_ARGS_STATUSES, which newInstance writes.
            ArrayList<Status> parcelableArrayList = arguments.getParcelableArrayList("SaveStatusProgressBottomFragment:args:statuses");
            if (parcelableArrayList != null) {
                return parcelableArrayList;
            }
        }
        // Reached both when there are no arguments and when no list is stored under the key, so
        // the message covers either case.
        throw new IllegalArgumentException("arguments must not be null");
    }
}
