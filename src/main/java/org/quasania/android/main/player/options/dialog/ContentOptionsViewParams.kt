/*
 * A Parcelable value holding three positions, two optional integers and five boolean flags,
 * written to and read from a Parcel by hand. writeToParcel and the Parcel constructor must stay in
 * the same field order. Each nullable field is stored as a 0/1 presence marker, followed by its
 * value only when the marker is 1. equals and hashCode are written out explicitly and cover all
 * ten fields.
 */
package org.quasania.android.main.player.options.dialog

import android.os.Parcel
import android.os.Parcelable

data class ContentOptionsViewParams(
    val center: Int,
    val top: Int,
    val bottom: Int,
    val kebabBackgroundColor: Int?,
    val kebabMarginOffset: Int?,
    val isFromDriveIn: Boolean,
    val isFromRecyclerView: Boolean,
    val isFromFavorites: Boolean,
    val isFromDownloads: Boolean,
    val isFromIntroPack: Boolean
) : Parcelable {

    /**
     * The defaults are zero positions, no kebab values and every flag false except
     * isFromRecyclerView.
     */
    constructor() : this(
        0, 0, 0,
        kebabBackgroundColor = null,
        kebabMarginOffset = null,
        isFromDriveIn = false,
        isFromRecyclerView = true,
        isFromFavorites = false,
        isFromDownloads = false,
        isFromIntroPack = false
    )

    /**
     * Kotlin evaluates arguments left to right, so the reads consume the ints in write order. For
     * example, a null color is read as the marker 0 with no value after it, while 1 followed by 5
     * gives a color of 5.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 1) parcel.readInt() else null,
        if (parcel.readInt() == 1) parcel.readInt() else null,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1
    )

    /**
     * Writes 10 to 12 ints: three positions, then a marker for each optional field plus its value
     * when present, then the five flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(center)
        out.writeInt(top)
        out.writeInt(bottom)
        // Marker 0 means null and is the only int written for it; the reader then skips reading a
        // value.
        if (kebabBackgroundColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kebabBackgroundColor)
        }
        if (kebabMarginOffset == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kebabMarginOffset)
        }
        // Flags are written as 1 or 0, and the reader treats only 1 as true.
        out.writeInt(if (isFromDriveIn) 1 else 0)
        out.writeInt(if (isFromRecyclerView) 1 else 0)
        out.writeInt(if (isFromFavorites) 1 else 0)
        out.writeInt(if (isFromDownloads) 1 else 0)
        out.writeInt(if (isFromIntroPack) 1 else 0)
    }

    /**
     * Returns 0 because the contents hold only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable fields compare with !=, so two nulls are equal, but null and 0 are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentOptionsViewParams) return false

        if (center != other.center) return false
        if (top != other.top) return false
        if (bottom != other.bottom) return false
        if (kebabBackgroundColor != other.kebabBackgroundColor) return false
        if (kebabMarginOffset != other.kebabMarginOffset) return false
        if (isFromDriveIn != other.isFromDriveIn) return false
        if (isFromRecyclerView != other.isFromRecyclerView) return false
        if (isFromFavorites != other.isFromFavorites) return false
        if (isFromDownloads != other.isFromDownloads) return false
        if (isFromIntroPack != other.isFromIntroPack) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme with wrapping Int overflow, e.g. center 1 and top 2 give
     * 31 * 1 + 2 = 33 before bottom is added. A null optional hashes like 0, and true and false
     * map to 1231 and 1237.
     */
    override fun hashCode(): Int {
        var result = center
        result = 31 * result + top
        result = 31 * result + bottom
        result = 31 * result + (kebabBackgroundColor ?: 0)
        result = 31 * result + (kebabMarginOffset ?: 0)
        result = 31 * result + (if (isFromDriveIn) 1231 else 1237)
        result = 31 * result + (if (isFromRecyclerView) 1231 else 1237)
        result = 31 * result + (if (isFromFavorites) 1231 else 1237)
        result = 31 * result + (if (isFromDownloads) 1231 else 1237)
        result = 31 * result + (if (isFromIntroPack) 1231 else 1237)
        return result
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentOptionsViewParams> = object : Parcelable.Creator<ContentOptionsViewParams> {
            override fun createFromParcel(parcel: Parcel): ContentOptionsViewParams = ContentOptionsViewParams(parcel)

            // Returns an array of the requested size filled with nulls, for the Parcel to fill in.
            override fun newArray(size: Int): Array<ContentOptionsViewParams?> = arrayOfNulls(size)
        }
    }
}
