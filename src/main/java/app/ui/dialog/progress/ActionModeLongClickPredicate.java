/*
 * Bridges a four-argument Kotlin callback from the saved statuses list to
 * SavedStatusesListFragment's actionModeHelper. The untyped invoke casts and unboxes its
 * arguments, then calls onStatusLongClick. That method uses only the position and the fragment's
 * activity.
 */
package app.ui.dialog.progress;

import android.view.View;

import app.ui.status.StatusItem;
import app.util.FragmentExtensionsKt;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pre-long-click hook. actionModeHelper may start action mode for the pressed position, and the
 * press counts as consumed whenever an ActionMode comes back.
 */
public final class ActionModeLongClickPredicate extends Lambda implements Function4 {
   public final SavedStatusesListFragment fragment;

   public ActionModeLongClickPredicate(SavedStatusesListFragment fragment) {
      super(4);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view, Object adapter, Object item, Object position) {
      // The position arrives boxed, so Number.intValue unboxes it; an argument of the wrong type
      // fails here with ClassCastException.
      return this.onStatusLongClick((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
   }

   public final boolean onStatusLongClick(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
      // These checks throw on a null view, adapter or item, even though only the position is used
      // afterwards.
      Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
      Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 1>");
      Intrinsics.checkParameterIsNotNull(item, "<anonymous parameter 2>");
      return this.fragment.actionModeHelper.onLongClick(FragmentExtensionsKt.requireCompatActivity(this.fragment), position) != null;
   }

}
