/*
 * Turns each Outcome published by the saved-statuses LiveData into UI on the fragment. Empty
 * starts the refresh spinner. Success stops it after 600 ms and hands the list to showStatuses.
 * Failure stops it the same way and passes the error details to showError.
 */
package app.ui.dialog.progress;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.ViewIds;
import app.billing.result.Outcome;
import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.data.models.Status;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StatusesObserver<T> implements Observer {
    public final SavedStatusesListFragment fragment;

    public StatusesObserver(SavedStatusesListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any other Outcome subtype matches no branch and changes nothing.
     */
    public final void onChanged(Outcome<List<Status>> outcome) {
        if (outcome instanceof Outcome.Empty) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.savedStatusesRefreshLayout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "savedStatusesRefreshLayout");
            ViewExtensionsKt.startRefreshing(refreshLayout);
        } else if (outcome instanceof Outcome.Success) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.savedStatusesRefreshLayout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "savedStatusesRefreshLayout");
            ViewExtensionsKt.stopRefreshDelayed(refreshLayout, 600L);
            this.fragment.showStatuses((List) ((Outcome.Success) outcome).getData());
        } else if (outcome instanceof Outcome.Failure) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findCachedViewById(ViewIds.savedStatusesRefreshLayout);
            Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "savedStatusesRefreshLayout");
            ViewExtensionsKt.stopRefreshDelayed(refreshLayout, 600L);
            this.fragment.showError(((Outcome.Failure) outcome).getErrorDetails());
        }
    }

    @Override
    public void onChanged(Object value) {
        onChanged((Outcome) value);
    }
}
