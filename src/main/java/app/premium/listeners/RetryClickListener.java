/*
 * On click, calls StatusesListFragment.refreshStatuses on the owning fragment.
 */
package app.premium.listeners;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final StatusesListFragment owner;

    public RetryClickListener(StatusesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StatusesListFragment.refreshStatuses(owner);
    }
}
