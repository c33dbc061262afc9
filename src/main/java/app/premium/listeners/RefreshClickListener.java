/*
 * On click, calls StatusesListFragment.observeStatuses with the owning fragment and with the
 * provider that providerOf returns for that fragment.
 */
package app.premium.listeners;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {

    public final StatusesListFragment owner;

    public RefreshClickListener(StatusesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StatusesListFragment.observeStatuses(owner, StatusesListFragment.providerOf(owner));
    }
}
