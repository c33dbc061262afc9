/*
 * Immutable width-and-height pair that can be passed through a Parcel, compared by value and
 * turned into a readable string.
 */
package com.zendelin.statussaver.utils;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Dimensions implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator CREATOR = new Creator();
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; any other object must be a Dimensions with equal
        // width and equal height.
        if (this != o) {
            if (o instanceof Dimensions) {
                Dimensions dimensions = (Dimensions) o;
                if (width == dimensions.width && height == dimensions.height) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, width 2 and height 3 give 2 * 31 + 3 = 65. Equal pairs always hash the
        // same, as equals requires.
        return Integer.hashCode(width) * 31 + Integer.hashCode(height);
    }

    @Override
    public String toString() {
        return "Dimensions(width=" + width + ", height=" + height + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order matters: width is written first, and createFromParcel reads it first.
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the first readInt becomes width and
            // the second becomes height, matching writeToParcel.
            return new Dimensions(in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new Dimensions[size];
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
