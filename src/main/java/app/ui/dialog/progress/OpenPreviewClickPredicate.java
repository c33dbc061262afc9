/*
 * Bridges a four-argument Kotlin click callback from the saved statuses list to
 * SavedStatusesListFragment. The untyped invoke casts and unboxes the arguments.
 * openPreviewIfNoneSelected then reads the fragment's selectExtension before deciding whether to
 * call openPreview.
 */
package app.ui.dialog.progress;

import android.view.View;

import app.ui.status.StatusItem;

import com.mikepenz.fastadapter.IAdapter;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Normal click handler. It opens the preview only when nothing is selected. With a selection it
 * returns false and leaves the tap to selection handling.
 */
public final class OpenPreviewClickPredicate extends Lambda implements Function4 {
   public final SavedStatusesListFragment fragment;

   public OpenPreviewClickPredicate(SavedStatusesListFragment fragment) {
      super(4);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object view, Object adapter, Object item, Object position) {
      return this.openPreviewIfNoneSelected((View) view, (IAdapter) adapter, (StatusItem) item, ((Number) position).intValue());
   }

   public final boolean openPreviewIfNoneSelected(View view, IAdapter<StatusItem> adapter, StatusItem item, int position) {
      // Only adapter and item are null-checked; view is never used, and position is a primitive.
      Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 1>");
      Intrinsics.checkParameterIsNotNull(item, "item");
      boolean result;
      // Example: with selections {0}, a tap on item 1 returns false and opens nothing. With no
      // selections, the same tap opens item 1's preview and returns true.
      if (this.fragment.selectExtension.getSelections().isEmpty()) {
         this.fragment.openPreview(item);
         result = true;
      } else {
         result = false;
      }

      return result;
   }

}
