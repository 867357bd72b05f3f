/*
 * Holds the arguments for opening a clip's bottom sheet: an id, a navigation source, the bottom
 * sheet source, and optional pack and playlist ids. writeToParcel flattens these five values and
 * CREATOR reads them back in the same order, so a change to one side must be made on the other as
 * well.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

data class ClipNavigationParams(
    override val id: String,
    override val dataSource: NavigationSource,
    override val bottomSheetNavigationSource: BottomSheetNavigationSource,
    val packId: String?,
    val playlistId: String?,
) : BottomSheetNavigationParams(id, dataSource, bottomSheetNavigationSource) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipNavigationParams> = object : Parcelable.Creator<ClipNavigationParams> {
            // Reads the fields in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = ClipNavigationParams(
                parcel.readString()!!,
                parcel.readParcelable<NavigationSource>(ClipNavigationParams::class.java.classLoader)!!,
                BottomSheetNavigationSource.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ClipNavigationParams>(size)
        }
    }

    override fun toString(): String {
        return "Clip(id=$id, dataSource=$dataSource, bottomSheetNavigationSource=$bottomSheetNavigationSource, packId=$packId, playlistId=$playlistId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeParcelable(dataSource, flags)
        // The enum is stored by its name, so valueOf throws IllegalArgumentException on read if
        // that name is no longer a constant.
        dest.writeString(bottomSheetNavigationSource.name)
        // packId and playlistId may be null; writeString accepts null and readString returns it,
        // so a missing id stays null after the round trip.
        dest.writeString(packId)
        dest.writeString(playlistId)
    }
}
