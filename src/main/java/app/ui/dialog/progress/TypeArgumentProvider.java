/*
 * Lazy initializer that reads the fragment's category back from its arguments bundle, where
 * Companion.newInstance stored the enum name.
 */
package app.ui.dialog.progress;

import android.os.Bundle;

import app.ui.tabs.FileCategory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeArgumentProvider extends Lambda<FileCategory> implements Function0<FileCategory> {
   public final SavedStatusesListFragment fragment;

   public TypeArgumentProvider(SavedStatusesListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final FileCategory invoke() {
      // Missing arguments and a missing key both reach the final IllegalArgumentException. A name
      // that matches no constant makes valueOf throw instead.
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         String name = arguments.getString("SavedStatusesListFragment:args:type");
         if (name != null) {
            FileCategory type = FileCategory.valueOf(name);
            if (type == null) {
               throw new IllegalArgumentException("type must not be null");
            }

            return type;
         }
      }

      throw new IllegalArgumentException("args must not be null");
   }

}
