/*
 * Wraps a single int in a parcelable, written like the boolean wrapper: inside an opened header,
 * field 2 carries the value as a 4-byte int, then the header is closed.
 */
package cast.support;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import parcelable.BaseParcelable;
import safeparcel.ParcelWriter;

public final class IntParcelable extends BaseParcelable {
    /**
     * Reading goes through a shared ParcelCreator constructed with 16.
     */
    public static final Parcelable.Creator<IntParcelable> CREATOR = new ParcelCreator(16);
    public final int value;

    public IntParcelable(final int value) {
        super(0);
        this.value = value;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(final Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // field 2, written as a 4-byte int
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
