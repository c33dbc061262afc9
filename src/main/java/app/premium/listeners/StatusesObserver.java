/*
 * Applies each Outcome from the fragment's statuses LiveData to the screen. Empty starts the
 * refresh spinner. Success and Failure stop it and then show the list or the error. A new instance
 * is attached on every observeStatuses call and keeps only the fragment reference.
 */
package app.premium.listeners;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.result.Outcome;
import app.core.ViewIds;
import app.util.TimeUtilsKt;
import app.util.ViewExtensionsKt;

import com.zendelin.statussaver.data.models.Status;

import java.util.List;

public final class StatusesObserver<T> implements Observer {
    public final StatusesListFragment fragment;

    public StatusesObserver(StatusesListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onChanged(Outcome<List<Status>> outcome) {
        if (outcome instanceof Outcome.Empty) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findViewCached(ViewIds.statusesRefreshLayout);
            ViewExtensionsKt.startRefreshing(refreshLayout);
        } else if (outcome instanceof Outcome.Success) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findViewCached(ViewIds.statusesRefreshLayout);
            ViewExtensionsKt.stopRefreshing(refreshLayout, 600L);
            this.fragment.showStatusList((List) ((Outcome.Success) outcome).getData());
            // Saved after the list is built, so the new items were compared with the previous
            // refresh time, and this value only affects the next load.
            this.fragment.getSettingsHelper().setLastRefreshTime(TimeUtilsKt.currentTimeMillis());
        } else if (outcome instanceof Outcome.Failure) {
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.fragment.findViewCached(ViewIds.statusesRefreshLayout);
            ViewExtensionsKt.stopRefreshing(refreshLayout, 600L);
            this.fragment.showError(((Outcome.Failure) outcome).getErrorDetails());
        }
    }

    @Override
    public void onChanged(Object value) {
        // The raw Observer entry point casts to Outcome. Any Outcome that is not Empty, Success or
        // Failure matches no branch and changes nothing.
        this.onChanged((Outcome) value);
    }
}
