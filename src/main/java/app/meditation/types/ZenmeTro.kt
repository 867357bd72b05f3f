/*
 * Carries a course id and its navigation source as a parcelable MeditationType. The id is written
 * before the source, and CREATOR reads them back in that order.
 */
package app.meditation.types

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class ZenmeTro(
    val courseId: String,
    val source: NavigationSource
) : MeditationType() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeParcelable(source, flags)
    }

    /**
     * Prints under the label Daily rather than the class name.
     */
    override fun toString() = "Daily(courseId=$courseId, source=$source)"

    companion object CREATOR : Parcelable.Creator<ZenmeTro> {
        override fun createFromParcel(`in`: Parcel): ZenmeTro? {
            // The return type allows null, but a result is always built. A missing string or
            // source throws instead.
            return ZenmeTro(
                `in`.readString()!!, `in`.readParcelable(NavigationSource::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ZenmeTro?> {
            return arrayOfNulls(size)
        }
    }
}
