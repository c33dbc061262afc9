package app.premium.listeners;

import app.ui.status.StatusItem;

public final class SelectionListener implements c.i.a.u<StatusItem> {
    public final StatusesListFragment fragment;

    public SelectionListener(StatusesListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs the current selection. The item and flag are not used.
     */
    @Override
    public void a(StatusItem item, boolean selected) {
        i.a.b_2.c("selected positions: " + this.fragment.selectExtension.e());
    }
}
