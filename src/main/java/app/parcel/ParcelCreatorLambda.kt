package app.parcel

import android.os.Parcel
import android.os.Parcelable

/**
 * The lambda form of [ParcelCreator]: a Parcelable's CREATOR whose reads are given by the class
 * itself, in the order its writeToParcel writes them. The kind-numbered class stays for the types
 * its kinds read.
 */
inline fun <reified T> ParcelCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = read(parcel)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls<T>(size)
    }
