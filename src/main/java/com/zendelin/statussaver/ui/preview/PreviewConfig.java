/*
 * Carries what a preview screen needs, namely a Status, whether it is saved, and an optional
 * FileCategory, and moves them between components as a Parcelable. writeToParcel and
 * PreviewConfigCreator.createFromParcel must keep the same field order: the status, an int for
 * saved, then an int presence flag followed by the category's enum name. equals and hashCode both
 * use all three fields, so configs with equal parts match as map keys.
 */
package com.zendelin.statussaver.ui.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.zendelin.statussaver.data.models.Status;
import app.ui.tabs.FileCategory;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewConfig implements Parcelable {
   public final Status status;
   public final boolean saved;
   public final FileCategory savedStatusType;
   /**
    * Android looks up this static field by name to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator CREATOR = new PreviewConfigCreator();

   public final Status getStatus() {
      return this.status;
   }

   public final boolean isSaved() {
      return this.saved;
   }

   public final FileCategory getSavedStatusType() {
      return this.savedStatusType;
   }

   public PreviewConfig(Status status, boolean saved, FileCategory savedStatusType) {
      this.status = status;
      this.saved = saved;
      this.savedStatusType = savedStatusType;
   }

   @Override
   public String toString() {
      return "PreviewConfig(status=" + this.status + ", isSaved=" + this.saved + ", savedStatusType=" + this.savedStatusType + ")";
   }

   @Override
   public int hashCode() {
      int result = this.status != null ? this.status.hashCode() : 0;
      int savedHash;
      if (this.saved) {
         savedHash = 1;
      } else {
         savedHash = 0;
      }

      // Booleans contribute 1 or 0; for example a status hash of 10, saved true and a null
      // category gives (10*31+1)*31+0 = 9641.
      result = result * 31 + savedHash;
      FileCategory category = this.savedStatusType;
      result = result * 31 + (category != null ? category.hashCode() : 0);
      return result;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PreviewConfig) {
            PreviewConfig config = (PreviewConfig)other;
            if (Intrinsics.areEqual(this.status, config.status)) {
               if (this.saved == config.saved) {
                  if (!Intrinsics.areEqual(this.savedStatusType, config.savedStatusType)) {
                     return false;
                  }

                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Status is written with no null check, so it must be non-null whenever the config is
      // parceled.
      this.status.writeToParcel(parcel, 0);
      parcel.writeInt(this.saved ? 1 : 0);
      FileCategory category = this.savedStatusType;
      // The leading 1 or 0 tells the reader whether a name string follows, since a null category
      // writes nothing more.
      if (category != null) {
         parcel.writeInt(1);
         parcel.writeString(category.name());
      } else {
         parcel.writeInt(0);
      }

   }

   public static final class PreviewConfigCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         // Java evaluates these arguments left to right, matching the write order; Enum.valueOf
         // throws if the stored name matches no FileCategory constant.
         return new PreviewConfig((Status)Status.CREATOR.createFromParcel(in), in.readInt() != 0, in.readInt() != 0 ? Enum.valueOf(FileCategory.class, in.readString()) : null);
      }

      @Override
      public final Object[] newArray(int size) {
         return new PreviewConfig[size];
      }
   }
}
