/*
 * Selection listener that only logs, through Timber, the currently selected positions whenever any
 * item's selection changes. It changes no state or UI.
 */
package app.ui.dialog.progress;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.ISelectionListener;

import timber.log.Timber;

public final class SelectionChangeListener implements ISelectionListener<StatusItem> {
   public final SavedStatusesListFragment fragment;

   public SelectionChangeListener(SavedStatusesListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSelectionChanged(StatusItem item, boolean selected) {
      Timber.i("selected positions: " + this.fragment.selectExtension.getSelections());
   }
}
