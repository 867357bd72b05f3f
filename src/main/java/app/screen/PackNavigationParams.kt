/*
 * Holds the arguments for opening a pack's bottom sheet: an id, a navigation source and the bottom
 * sheet source, none of them nullable. writeToParcel writes these three values and CREATOR reads
 * them back in the same order; a null string on read fails the !! with a NullPointerException.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

data class PackNavigationParams(
    override val id: String,
    override val dataSource: NavigationSource,
    override val bottomSheetNavigationSource: BottomSheetNavigationSource,
) : BottomSheetNavigationParams(id, dataSource, bottomSheetNavigationSource) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackNavigationParams> = object : Parcelable.Creator<PackNavigationParams> {
            // Reads the fields in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = PackNavigationParams(
                parcel.readString()!!,
                parcel.readParcelable<NavigationSource>(PackNavigationParams::class.java.classLoader)!!,
                BottomSheetNavigationSource.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<PackNavigationParams>(size)
        }
    }

    override fun toString(): String {
        // Uses the label "Pack" instead of the class name that the generated data class toString
        // would print.
        return "Pack(id=$id, dataSource=$dataSource, bottomSheetNavigationSource=$bottomSheetNavigationSource)"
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
        // Written as the enum name, which valueOf turns back into the constant and rejects with
        // IllegalArgumentException if unknown.
        dest.writeString(bottomSheetNavigationSource.name)
    }
}
