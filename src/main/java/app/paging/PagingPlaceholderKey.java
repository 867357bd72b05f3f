/*
 * Parcelable key that holds one int index; equality, hash and text all depend on that index alone,
 * and only the int is written to a parcel.
 */
package app.paging;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel3.ParcelCreator;

import org.jetbrains.annotations.NotNull;

public final class PagingPlaceholderKey implements Parcelable {
    public final int index;

    public PagingPlaceholderKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PagingPlaceholderKey)) {
            return false;
        }
        PagingPlaceholderKey other = (PagingPlaceholderKey) o;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        // For index 3 this gives PagingPlaceholderKey(index=3).
        return new StringBuilder("PagingPlaceholderKey(index=").append(this.index).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // CREATOR must read back exactly one int for a round trip to rebuild an equal key.
        dest.writeInt(this.index);
    }

    @NotNull
    public static final Parcelable.Creator<PagingPlaceholderKey> CREATOR = new ParcelCreator(12);
}
