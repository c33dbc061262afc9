/*
 * Describes which kind of status list a preview screen shows, as three Parcelable subtypes of one
 * abstract base so the choice can travel inside an Android Bundle or Intent. StatusPreview and
 * ExpiredStatusPreview each hold a StatusSource, and SavedStatusPreview holds a FileCategory. Each
 * subtype writes its single enum value as its constant name and rebuilds it through its own
 * CREATOR, so the written and read formats must stay in step.
 */
package com.zendelin.statussaver.ui.preview;

import android.os.Parcel;
import android.os.Parcelable;

import app.saving.StatusSource;
import app.ui.tabs.FileCategory;

/**
 * The parcel holds only the enum name, with no marker of which subtype wrote it.
 */
public abstract class PreviewType implements Parcelable {

    public PreviewType() {
    }

    public static final class StatusPreview extends PreviewType {

        public final StatusSource provider;

        public StatusPreview(StatusSource provider) {
            super();
            this.provider = provider;
        }

        public final StatusSource getProvider() {
            return provider;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the constant's name rather than its ordinal, so reordering StatusSource
            // keeps parcels readable, but renaming a constant does not; provider must be non-null
            // here.
            parcel.writeString(this.provider.name());
        }

        public static final class StatusPreviewCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // StatusSource.valueOf throws IllegalArgumentException when the string names no
                // constant, and NullPointerException when it is null, so a foreign or stale parcel
                // fails here instead of falling back to a default.
                return new StatusPreview(StatusSource.valueOf(in.readString()));
            }

            @Override
            public final Object[] newArray(int n) {
                // The typed array starts with every slot null for the framework to fill.
                return new StatusPreview[n];
            }
        }

        public static final Parcelable.Creator CREATOR = new StatusPreviewCreator();
    }


    public static final class SavedStatusPreview extends PreviewType {

        public final FileCategory savedStatusType;

        public SavedStatusPreview(FileCategory savedStatusType) {
            super();
            this.savedStatusType = savedStatusType;
        }

        public final FileCategory getSavedStatusType() {
            return savedStatusType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Same name-based format as StatusPreview, keyed on FileCategory instead.
            parcel.writeString(this.savedStatusType.name());
        }

        public static final class SavedStatusPreviewCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // Fails in the same ways as StatusPreview when the string does not name a
                // FileCategory constant.
                return new SavedStatusPreview(FileCategory.valueOf(in.readString()));
            }

            @Override
            public final Object[] newArray(int n) {
                return new SavedStatusPreview[n];
            }
        }

        public static final Parcelable.Creator CREATOR = new SavedStatusPreviewCreator();
    }

    /**
     * Holds the same data as StatusPreview, so only the subtype itself tells an expired preview
     * apart.
     */
    public static final class ExpiredStatusPreview extends PreviewType {

        public final StatusSource provider;

        public ExpiredStatusPreview(StatusSource provider) {
            super();
            this.provider = provider;
        }

        public final StatusSource getProvider() {
            return provider;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the name, not the ordinal; provider must be non-null.
            parcel.writeString(this.provider.name());
        }

        public static final class ExpiredStatusPreviewCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // A missing or unknown name throws here, as in StatusPreview.
                return new ExpiredStatusPreview(StatusSource.valueOf(in.readString()));
            }

            @Override
            public final Object[] newArray(int n) {
                return new ExpiredStatusPreview[n];
            }
        }

        /**
         * Android finds this creator through the public static field named CREATOR, so the field
         * must keep that name.
         */
        public static final Parcelable.Creator CREATOR = new ExpiredStatusPreviewCreator();
    }

}
