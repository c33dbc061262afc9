/*
 * Handles the Yes button of the delete confirmation dialog. It dismisses the dialog and maps each
 * selected list item to its Status. It then shows a DeleteStatusProgressBottomFragment with those
 * statuses in the fragment's child fragment manager.
 */
package app.ui.dialog.progress;

import android.content.DialogInterface;

import app.ui.status.StatusItem;

import com.zendelin.statussaver.data.models.Status;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DeleteStatusesClickListener implements DialogInterface.OnClickListener {
   public final SavedStatusesListFragment fragment;
   public final Set selectedItems;

   public DeleteStatusesClickListener(SavedStatusesListFragment fragment, Set selectedItems) {
      this.fragment = fragment;
      this.selectedItems = selectedItems;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      Iterable items = this.selectedItems;
      // Presized to the number of selected items. Every element of the raw Set must be a
      // StatusItem, or the cast in the loop throws ClassCastException.
      Collection<Status> statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (StatusItem item : (Iterable<StatusItem>) items) {
         statuses.add(item.getStatus());
      }
      // Shown in the child fragment manager under a fixed tag, so the sheet belongs to this
      // fragment rather than to the activity.
      DeleteStatusProgressBottomFragment.Companion.newInstance(new ArrayList<>(statuses))
            .show(this.fragment.getChildFragmentManager(), "DeleteStatusProgressBottomFragment");
   }

}
