/*
 * Exposes a kind and a label as a protobuf message through toProto, and leaves Parcel creation to
 * a shared creator.
 */
package app.health

import android.os.Parcelable
import androidx.health.platform.client.proto.g0_2
import app.healthdata.ProtoParcelableBase
import app.parcel3.ParcelCreator

/**
 * Parcelable that wraps a protobuf message built lazily from [kind] and [label].
 */
class ProtoParcelable(val kind: Int, val label: String) : ProtoParcelableBase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * message.
     */
    private val proto by lazy {
        g0_2.newBuilder()
            .setKind(kind)
            .setLabel(label)
            .build()
    }

    override fun toProto(): g0_2 {
            return proto
        }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProtoParcelable> = ParcelCreator(18)
    }
}
