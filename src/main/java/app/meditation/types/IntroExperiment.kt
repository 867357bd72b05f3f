/*
 * Carries a course id and its navigation source as a MeditationType that can travel in a Parcel.
 * writeToParcel writes the id and then the source.
 */
package app.meditation.types

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

data class IntroExperiment(val courseId: String, val source: NavigationSource) : MeditationType() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeParcelable(source, flags)
    }

    companion object CREATOR : Parcelable.Creator<IntroExperiment> {
        override fun createFromParcel(parcel: Parcel): IntroExperiment? {
            // Reads must follow writeToParcel's order. Both reads are asserted non-null, so a
            // parcel missing either value throws.
            return IntroExperiment(parcel.readString()!!, parcel.readParcelable(NavigationSource::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<IntroExperiment?> {
            return arrayOfNulls(size)
        }
    }
}
