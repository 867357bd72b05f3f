/*
 * Holds the arguments for opening a course's bottom sheet: an id, a navigation source, the bottom
 * sheet source, and optional pack and playlist ids. writeToParcel writes the five values in a
 * fixed order and CREATOR rebuilds the object by reading them in that same order, so the two must
 * change together.
 */
package app.screen

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource

data class CourseNavigationParams(
    override val id: String,
    override val dataSource: NavigationSource,
    override val bottomSheetNavigationSource: BottomSheetNavigationSource,
    val packId: String?,
    val playlistId: String?,
) : BottomSheetNavigationParams(id, dataSource, bottomSheetNavigationSource) {
    companion object {
        /**
         * Exposed as a static field because Android finds the creator by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CourseNavigationParams> = object : Parcelable.Creator<CourseNavigationParams> {
            // Reads the fields in writeToParcel's order.
            override fun createFromParcel(parcel: Parcel) = CourseNavigationParams(
                parcel.readString()!!,
                parcel.readParcelable<NavigationSource>(CourseNavigationParams::class.java.classLoader)!!,
                BottomSheetNavigationSource.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CourseNavigationParams>(size)
        }
    }

    override fun toString(): String {
        return "Course(id=$id, dataSource=$dataSource, bottomSheetNavigationSource=$bottomSheetNavigationSource, packId=$packId, playlistId=$playlistId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        // Nested Parcelable; the reader passes this class's class loader so the concrete
        // NavigationSource type can be resolved.
        dest.writeParcelable(dataSource, flags)
        dest.writeString(bottomSheetNavigationSource.name)
        // Nullable ids pass through writeString and readString as null.
        dest.writeString(packId)
        dest.writeString(playlistId)
    }
}
