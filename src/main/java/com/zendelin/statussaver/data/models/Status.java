/*
 * Describes one media file as an immutable value that list screens can show and that Android
 * components can pass to each other in a Parcel. Equality, hashing and toString use the seven
 * constructor fields; meta, built from the path alone, is used only by getTimestamp. writeToParcel
 * and StatusCreator.createFromParcel must keep the same field order and the same presence flags
 * for the two optional fields, dimensions and provider.
 */
package com.zendelin.statussaver.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.saving.StatusSource;
import app.billing.model.MediaType;
import app.ui.model.ListItem;
import app.ui.model.TimestampedItem;

import com.zendelin.statussaver.utils.Dimensions;

import kotlin.jvm.internal.Intrinsics;

public final class Status implements ListItem, Parcelable {

    /**
     * Android reads this public static field to rebuild a Status from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new StatusCreator();

    public final TimestampedItem meta;
    public final String path;
    public final long lastModified;
    public final long sizeInBytes;
    public final MediaType type;
    public final String mimeType;
    public final Dimensions dimensions;
    public final StatusSource provider;

    public Status(String path, long lastModified, long sizeInBytes, MediaType type, String mimeType, Dimensions dimensions, StatusSource provider) {
        // meta is built from path only, so getTimestamp does not come from the lastModified field.
        this.meta = new TimestampedItem(path, 0, 2, null);
        this.path = path;
        this.lastModified = lastModified;
        this.sizeInBytes = sizeInBytes;
        this.type = type;
        this.mimeType = mimeType;
        this.dimensions = dimensions;
        this.provider = provider;
    }

    public final Dimensions getDimensions() {
        return this.dimensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTimestamp() {
        return this.meta.getTimestamp();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Status) {
                Status status = (Status) obj;
                if (Intrinsics.areEqual(this.path, status.path)) {
                    if (this.lastModified == status.lastModified) {
                        // All seven fields must match; meta is left out because it is built from
                        // path, which is already compared.
                        if ((this.sizeInBytes == status.sizeInBytes) && Intrinsics.areEqual(this.type, status.type) && Intrinsics.areEqual(this.mimeType, status.mimeType) && Intrinsics.areEqual(this.dimensions, status.dimensions) && Intrinsics.areEqual(this.provider, status.provider)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final long getLastModified() {
        return this.lastModified;
    }

    public final String getPath() {
        return this.path;
    }

    public final StatusSource getProvider() {
        return this.provider;
    }

    @Override
    public int hashCode() {
        String str = this.path;
        int i = 0;
        int hashCode = str != null ? str.hashCode() : 0;

        int hashCode2 = Long.hashCode(this.lastModified);

        int hashCode3 = Long.hashCode(this.sizeInBytes);

        MediaType mediaType = this.type;
        int hashCode4 = mediaType != null ? mediaType.hashCode() : 0;

        String str2 = this.mimeType;
        int hashCode5 = str2 != null ? str2.hashCode() : 0;

        Dimensions dimensions2 = this.dimensions;
        int hashCode6 = dimensions2 != null ? dimensions2.hashCode() : 0;

        StatusSource statusSource = this.provider;
        if (statusSource != null) {
            i = statusSource.hashCode();
        }
        // Combines the seven field hashes as h1*31^6 + h2*31^5 + ... + h7, with int overflow
        // wrapping and nulls counting as 0; for example hashes 1,0,0,0,0,0,2 give 887503681 + 2 =
        // 887503683.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + i;
    }

    public final long getSizeInBytes() {
        return this.sizeInBytes;
    }

    public final MediaType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Status(path=" + this.path + ", lastModified=" + this.lastModified + ", sizeInBytes=" + this.sizeInBytes + ", type=" + this.type + ", mimeType=" + this.mimeType + ", dimensions=" + this.dimensions + ", provider=" + this.provider + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeLong(this.lastModified);
        parcel.writeLong(this.sizeInBytes);
        // type is written by enum name, so it must be non-null here, and the reader turns the name
        // back with Enum.valueOf, which throws on a name the enum does not have.
        parcel.writeString(this.type.name());
        parcel.writeString(this.mimeType);
        // Optional values are prefixed with a presence flag.
        Dimensions dimensions2 = this.dimensions;
        if (dimensions2 != null) {
            parcel.writeInt(1);
            dimensions2.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        StatusSource statusSource = this.provider;
        if (statusSource != null) {
            parcel.writeInt(1);
            parcel.writeString(statusSource.name());
            return;
        }
        parcel.writeInt(0);
    }


    public static final class StatusCreator implements Creator {
        @Override
        public final Status createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, which reproduces the exact order
            // writeToParcel used; reordering the constructor arguments or the writes would misread
            // the Parcel.
            return new Status(parcel.readString(), parcel.readLong(), parcel.readLong(), Enum.valueOf(MediaType.class, parcel.readString()), parcel.readString(), parcel.readInt() != 0 ? (Dimensions) Dimensions.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? Enum.valueOf(StatusSource.class, parcel.readString()) : null);
        }

        @Override
        public final Status[] newArray(int i) {
            return new Status[i];
        }
    }


}
