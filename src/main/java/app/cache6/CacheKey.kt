/*
 * Serves as a parcelable cache key pairing a string key with string extras. Equality and hashing
 * cover both parts, and the CREATOR rebuilds an instance by reading fields in exactly the order
 * writeToParcel writes them.
 */
package app.cache6

import android.os.Parcel
import android.os.Parcelable

class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // The entry count goes before the pairs so the reader knows how many to read. For example,
        // extras {a=b} give the sequence key, 1, a, b.
        parcel.writeInt(extras.size)
        extras.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false

        if (key != other.key) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    companion object {
        @Deprecated("Used for Android parcelable")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = object : Parcelable.Creator<CacheKey> {
            // A null key string throws at the cast, and a null extras key or value throws at the
            // !! check, so no partial key is built.
            override fun createFromParcel(parcel: Parcel): CacheKey = CacheKey(
                key = parcel.readString() as String,
                extras = buildMap<String, String> {
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            )

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }
}
