/*
 * Holds a calling app's package, version, reason and enabled flag, rebuilt from a parcel by
 * CREATOR, and returns from a() a proto built from this instance only once, on the first call.
 */
package app.healthsync

import android.os.Parcelable
import androidx.health.platform.client.proto.a2_2
import app.parcel5.ParcelCreator

class CallingAppRequest(
    val callingPackage: String,
    val version: Int,
    val reason: String?,
    val enabled: Boolean
) : n7.a() {
    val lazyProto: Lazy<a2_2> = lazy {
        createCallingAppProto(this)
    }

    override fun a(): androidx.health.platform.client.proto.a {
        return lazyProto.value
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallingAppRequest> = ParcelCreator {
            // Reads the fields in constructor order; a null package throws
            // IllegalArgumentException.
            CallingAppRequest(
                requireNotNull(readString()),
                readInt(),
                readString(),
                readInt() != 0
            )
        }
    }
}
