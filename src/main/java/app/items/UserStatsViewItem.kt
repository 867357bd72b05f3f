/*
 * Carries a user's formatted and raw activity statistics across Android Parcels. writeToParcel
 * writes the six strings, then two flags, then four ints, and CREATOR reads them in exactly that
 * order. Inserting, removing or reordering a field on only one side would shift every later read.
 * The formatted strings and the raw counts travel side by side, so a reader gets both without
 * recomputing either.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class UserStatsViewItem(
    val practiceLabel: String,
    val practiceMinutesFormatted: String,
    val totalLabel: String,
    val totalMinutesFormatted: String,
    val sessionsFormatted: String,
    val activeDays: String,
    val isTotalMinutesAbbreviated: Boolean,
    val isPracticeMinutesAbbreviated: Boolean,
    val totalSeconds: Int,
    val practiceSeconds: Int,
    val sessionsCount: Int,
    val rawActiveDays: Int,
) : Parcelable {
    /**
     * Returns zero because no field is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order here is the read order the CREATOR below depends on.
        with(dest) {
            writeString(practiceLabel)
            writeString(practiceMinutesFormatted)
            writeString(totalLabel)
            writeString(totalMinutesFormatted)
            writeString(sessionsFormatted)
            writeString(activeDays)
            // Booleans are stored as 1/0 ints, and CREATOR treats any value other than 1 as false.
            writeInt(if (isTotalMinutesAbbreviated) 1 else 0)
            writeInt(if (isPracticeMinutesAbbreviated) 1 else 0)
            // These raw counts are written without range checks, so any Int round-trips unchanged,
            // including negative values.
            writeInt(totalSeconds)
            writeInt(practiceSeconds)
            writeInt(sessionsCount)
            writeInt(rawActiveDays)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatsViewItem> = ParcelCreator { parcel ->
            UserStatsViewItem(
                practiceLabel = parcel.readString().orEmpty(),
                practiceMinutesFormatted = parcel.readString().orEmpty(),
                totalLabel = parcel.readString().orEmpty(),
                totalMinutesFormatted = parcel.readString().orEmpty(),
                sessionsFormatted = parcel.readString().orEmpty(),
                activeDays = parcel.readString().orEmpty(),
                isTotalMinutesAbbreviated = parcel.readInt() == 1,
                isPracticeMinutesAbbreviated = parcel.readInt() == 1,
                totalSeconds = parcel.readInt(),
                practiceSeconds = parcel.readInt(),
                sessionsCount = parcel.readInt(),
                rawActiveDays = parcel.readInt(),
            )
        }
    }
}
