/*
 * Selection callback installed by setupSelection. On every change it only logs the full current
 * selection set and ignores which item changed and its new state.
 */
package app.premium.listeners;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.ISelectionListener;

import timber.log.Timber;

public final class SelectionListener implements ISelectionListener<StatusItem> {
    public final StatusesListFragment fragment;

    public SelectionListener(StatusesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(StatusItem item, boolean selected) {
        Timber.i("selected positions: " + this.fragment.selectExtension.getSelections());
    }
}
