/*
 * Handles the swipe-to-refresh gesture on the saved list by making the held fragment observe the
 * statuses of its own category again.
 */
package app.ui.dialog.progress;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final SavedStatusesListFragment fragment;

   public RefreshListener(SavedStatusesListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onRefresh() {
      SavedStatusesListFragment fragment = this.fragment;
      fragment.observeStatuses(fragment.getType());
   }
}
