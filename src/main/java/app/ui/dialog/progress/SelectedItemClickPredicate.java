/*
 * Pre-click hook for the status list. It offers each tap to the fragment's ActionModeHelper and
 * returns that helper's answer. A true answer consumes the tap, for example to toggle selection
 * during an action mode, so the normal click listener never runs.
 */
package app.ui.dialog.progress;

import android.view.View;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedItemClickPredicate extends Lambda implements Function4 {
   public final SavedStatusesListFragment fragment;

   public SelectedItemClickPredicate(SavedStatusesListFragment fragment) {
      super(4);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view, Object adapter, Object item, Object position) {
      // Unboxes the generic Function4 arguments. The position arrives as a boxed Number.
      return this.onStatusClick((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
   }

   public final boolean onStatusClick(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
      Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 1>");
      Intrinsics.checkParameterIsNotNull(item, "item");
      // A null answer means the helper did not act. It becomes false, so the adapter goes on to
      // its click listener.
      Boolean handled = this.fragment.actionModeHelper.onClick(item);
      boolean result;
      if (handled != null) {
         result = handled;
      } else {
         result = false;
      }

      return result;
   }

}
