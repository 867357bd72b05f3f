/*
 * Holds the arguments for opening a playlist's bottom sheet: an id, a navigation source and the
 * bottom sheet source. writeToParcel writes the three values in order and CREATOR reads them back
 * in that order, so adding a field means adding it at the same position on both sides.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

data class PlaylistNavigationParams(
    override val id: String,
    override val dataSource: NavigationSource,
    override val bottomSheetNavigationSource: BottomSheetNavigationSource,
) : BottomSheetNavigationParams(id, dataSource, bottomSheetNavigationSource) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistNavigationParams> = object : Parcelable.Creator<PlaylistNavigationParams> {
            // Reads the fields in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = PlaylistNavigationParams(
                parcel.readString()!!,
                parcel.readParcelable<NavigationSource>(PlaylistNavigationParams::class.java.classLoader)!!,
                BottomSheetNavigationSource.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<PlaylistNavigationParams>(size)
        }
    }

    override fun toString(): String {
        return "Playlist(id=$id, dataSource=$dataSource, bottomSheetNavigationSource=$bottomSheetNavigationSource)"
    }

    override fun describeContents(): Int {
        // Returning 0 tells Android the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeParcelable(dataSource, flags)
        // Only the enum name is stored; valueOf maps it back and throws if no constant has that
        // name.
        dest.writeString(bottomSheetNavigationSource.name)
    }
}
