/*
 * Parcels a value through its protobuf bytes, encoded lazily once: up to 16384 bytes go inline
 * after a 0 marker, and 16385 or more go through shared memory after a 1 marker.
 */
package app.parcel4

import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.proto.MessageLite

abstract class ProtoParcelable : Parcelable {
    private val bytes by lazy { toProto().toByteArray() }

    /**
     * Shared memory travels as a file descriptor, so the large case reports
     * CONTENTS_FILE_DESCRIPTOR.
     */
    override fun describeContents() = if (bytes.size <= 16384) 0 else Parcelable.CONTENTS_FILE_DESCRIPTOR

    /**
     * Equality needs the same runtime class and equal protos, and hashCode follows the proto.
     */
    override fun equals(other: Any?) =
        this === other || (javaClass == other?.javaClass && toProto() == (other as ProtoParcelable).toProto())

    override fun hashCode() = toProto().hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bytes.size <= 16384) {
            dest.writeInt(0)
            dest.writeByteArray(bytes)
        } else {
            dest.writeInt(1)
            SharedMemoryParcels.writeToSharedMemory(flags, dest, bytes)
        }
    }

    abstract fun toProto(): MessageLite
}
