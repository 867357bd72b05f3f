/*
 * Rebuilds parcelable saved-state objects from an Android Parcel and creates typed arrays of them.
 * The kind passed to the constructor picks the target type: kinds 0 through 13 each map to one
 * class, and any other value maps to DefaultParcelState. The two createFromParcel overloads and
 * newArray must keep the same kind-to-type order, or a parcel would be read into one class while
 * arrays are typed for another. The overload without a class loader passes null to the same
 * constructors.
 */
package app.lambda3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.h0_2;

import app.media2.MediaState;
import app.navigation8.NavigationEntry;
import app.navigation8.NavigationState;
import app.state4.SavedState;
import app.window.WindowState;

import values.ParcelableValue;
import holders.ParcelHolder;
import items.ParcelItem;
import records.ParcelRecord;
import bundles.ParcelBundle;
import contentstore.ExpiringContentStore;
import parcelstate.DefaultParcelState;
import parcelstate.ParcelSavedState;

// One creator shared by several parcelable types; kind selects which type is built.
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads a PackDataStore written as a count followed by that many values; a null loader falls
     * back to the loader that loaded this class.
     */
    public static PackDataStore readPackDataStore(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = SavedStateCreator.class.getClassLoader();
        }
        int readInt = parcel.readInt();
        // A zero count builds the no-argument store without creating a builder; a negative count
        // skips the loop and builds from an empty list.
        if (readInt == 0) {
            return new PackDataStore();
        }
        collections.ListBuilder builder = collections.CollectionItem.EMPTY.builder();
        // Each element is read with readValue in order, so a count of 2 consumes exactly two
        // values after the count.
        for (int index = 0; index < readInt; index++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new PackDataStore(builder.build());
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return readPackDataStore(parcel, classLoader);
            case 1:
                return new h0_2(parcel, classLoader);
            case 2:
                return new ParcelableValue(parcel, classLoader);
            case 3:
                // WindowState is the only type built from the parcel alone, without a class
                // loader.
                return new WindowState(parcel);
            case 4:
                return new MediaState(parcel, classLoader);
            case 5:
                return new ParcelHolder(parcel, classLoader);
            case 6:
                return new ParcelItem(parcel, classLoader);
            case 7:
                return new ParcelRecord(parcel, classLoader);
            case 8:
                return new ParcelBundle(parcel, classLoader);
            case 9:
                return new ExpiringContentStore(parcel, classLoader);
            case 10:
                // This state stores only a parent parcelable that must be null; when it is, the
                // shared EMPTY_STATE is returned instead of a new object.
                if (parcel.readParcelable(classLoader) == null) {
                    return SavedState.EMPTY_STATE;
                }
                // A non-null parent state fails the restore with IllegalStateException.
                throw new IllegalStateException("superState must be null");
            case 11:
                return new NavigationState(parcel, classLoader);
            case 12:
                return new NavigationEntry(parcel, classLoader);
            case 13:
                return new ParcelSavedState(parcel, classLoader);
            default:
                return new DefaultParcelState(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must list the same type for each kind as createFromParcel; kind 10 gives SavedState
        // arrays and kind 0 gives PackDataStore arrays.
        switch (this.kind) {
            case 0:
                return new PackDataStore[size];
            case 1:
                return new h0_2[size];
            case 2:
                return new ParcelableValue[size];
            case 3:
                return new WindowState[size];
            case 4:
                return new MediaState[size];
            case 5:
                return new ParcelHolder[size];
            case 6:
                return new ParcelItem[size];
            case 7:
                return new ParcelRecord[size];
            case 8:
                return new ParcelBundle[size];
            case 9:
                return new ExpiringContentStore[size];
            case 10:
                return new SavedState[size];
            case 11:
                return new NavigationState[size];
            case 12:
                return new NavigationEntry[size];
            case 13:
                return new ParcelSavedState[size];
            default:
                return new DefaultParcelState[size];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // The null loader reaches readPackDataStore, which replaces it with this class's
                // loader.
                return readPackDataStore(parcel, null);
            case 1:
                return new h0_2(parcel, null);
            case 2:
                return new ParcelableValue(parcel, null);
            case 3:
                return new WindowState(parcel);
            case 4:
                return new MediaState(parcel, null);
            case 5:
                return new ParcelHolder(parcel, null);
            case 6:
                return new ParcelItem(parcel, null);
            case 7:
                return new ParcelRecord(parcel, null);
            case 8:
                return new ParcelBundle(parcel, null);
            case 9:
                return new ExpiringContentStore(parcel, null);
            case 10:
                if (parcel.readParcelable(null) == null) {
                    return SavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 11:
                return new NavigationState(parcel, null);
            case 12:
                return new NavigationEntry(parcel, null);
            case 13:
                return new ParcelSavedState(parcel, null);
            default:
                return new DefaultParcelState(parcel, null);
        }
    }
}
