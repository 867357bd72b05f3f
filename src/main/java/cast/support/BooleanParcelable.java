/*
 * Wraps a single boolean in a parcelable and serializes it as one framed field: a header is
 * opened, field 2 holds 1 or 0 as a 4-byte int, and the header is closed.
 */
package cast.support;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import parcelable.BaseParcelable;
import safeparcel.ParcelWriter;

public final class BooleanParcelable extends BaseParcelable {
    /**
     * Reading goes through a shared ParcelCreator constructed with 15.
     */
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator(15);
    public final boolean value;

    public BooleanParcelable(final boolean value) {
        super(0);
        this.value = value;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // field 2, written as a 4-byte int
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
