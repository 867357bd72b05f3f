/*
 * A single shared object describing the saved sessions lander bottom sheet, with a fixed id,
 * OtherNavigationSource and the SavedSessions bottom sheet source. As no value varies, its parcel
 * holds just one int.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import app.parcel5.ParcelCreator
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationSource

data object SavedSessionLanderParams : BottomSheetNavigationParams(
    id = "SavedSessionLander",
    dataSource = OtherNavigationSource,
    bottomSheetNavigationSource = BottomSheetNavigationSource.SavedSessions,
) {
    @JvmField
    val CREATOR: Parcelable.Creator<SavedSessionLanderParams> = ParcelCreator<SavedSessionLanderParams>(15)

    override fun toString(): String {
        return "SavedSessionLander"
    }

    /**
     * A fixed constant, so the hash is the same in every process.
     */
    override fun hashCode(): Int {
        return 1544404012
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes one int and no fields, since every field is fixed.
        dest.writeInt(1)
    }
}
