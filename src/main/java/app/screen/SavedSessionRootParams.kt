/*
 * A single shared object describing the saved sessions root bottom sheet, with a fixed id,
 * MyLibrary as navigation source and the SavedSessions bottom sheet source. Nothing varies, so its
 * parcel holds one int.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.ParcelCreator
import org.quasania.presentation.analytics.MyLibrary
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource

data object SavedSessionRootParams : BottomSheetNavigationParams(
    id = "SavedSessionRoot",
    dataSource = MyLibrary,
    bottomSheetNavigationSource = BottomSheetNavigationSource.SavedSessions,
) {
    @JvmField
    val CREATOR: Parcelable.Creator<SavedSessionRootParams> = ParcelCreator<SavedSessionRootParams>(16)

    override fun toString(): String {
        return "SavedSessionRoot"
    }

    override fun hashCode(): Int {
        // A constant hash, identical in every process.
        return 1852076598
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only this int is written; the fixed fields need no storage.
        dest.writeInt(1)
    }
}
