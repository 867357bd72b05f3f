/*
 * Saves a side sheet's state as one int written after the superclass's data. The parcel
 * constructor must read in the same order writeToParcel writes, super first and then the int. The
 * sheet constructor captures the sheet's h field on top of an empty superstate.
 */
package app.media2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.lambda3.SavedStateCreator;

import app.state4.SavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(4);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override // app.state4.SavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.state);
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.h;
    }
}
