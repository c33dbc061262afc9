/*
 * Pull-to-refresh callback that reloads the list by re-observing the statuses of the fragment's
 * own provider, the same call refresh makes.
 */
package app.premium.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusesListFragment fragment;

    public RefreshListener(StatusesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        StatusesListFragment fragment = this.fragment;
        fragment.observeStatuses(fragment.getProvider());
    }
}
