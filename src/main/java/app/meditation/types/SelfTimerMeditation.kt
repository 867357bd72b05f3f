package app.meditation.types

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * The self-timer's meditation type: one object, parcelled as a single int that is read back and
 * dropped.
 */
data object SelfTimerMeditation : MeditationType() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SelfTimerMeditation> {
        override fun createFromParcel(parcel: Parcel): SelfTimerMeditation {
            parcel.readInt()
            return SelfTimerMeditation
        }

        override fun newArray(size: Int): Array<SelfTimerMeditation?> = arrayOfNulls(size)
    }
}
