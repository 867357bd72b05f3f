/*
 * Parcelable base state that wraps an optional parent state, with the shared EMPTY_STATE standing
 * for none. Constructing from a Parcelable rejects null and turns EMPTY_STATE into a null
 * superState, which writeToParcel writes as is.
 */
package app.state4;

import android.os.Parcel;
import android.os.Parcelable;

import app.lambda3.SavedStateCreator;

public abstract class SavedState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(10);
    public final Parcelable superState;

    public SavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public SavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        if (superState == EMPTY_STATE) {
            superState = null;
        }
        this.superState = superState;
    }

    public SavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read maps back to EMPTY_STATE, so a state that wraps EMPTY_STATE comes back the
        // same after a write and a read.
        this.superState = superState == null ? EMPTY_STATE : superState;
    }
}
