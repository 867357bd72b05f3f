/*
 * Maps one argument to a result chosen by a fixed kind code. Most kinds parse a byte array with a
 * proto parser and wrap the parsed fields in an app request, permission or holder type; the rest
 * only check or discard their input.
 */
package app.analytics6

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.a2_2
import androidx.health.platform.client.proto.c2_2
import androidx.health.platform.client.proto.e2_2
import androidx.health.platform.client.proto.g0_2
import androidx.health.platform.client.proto.u1_2
import app.healthsync.CallingAppRequest
import app.healthsync.DataPointUidHolder
import app.healthsync.DataPointsRequest
import app.healthsync.FilterInput
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l0_2
import l20.g_2

// Several small callbacks share this class; kind selects the one that runs
class ProtoBytesParser : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Set once at construction; any value outside 0 to 6 takes the DataPointUidHolder branch.
     */
    private val kind: Int

    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    constructor(ref: l0_2) : super(1) {
        kind = 3
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 always throws: a null argument fails this check, anything else the
                // ClassCastException.
                Intrinsics.checkNotNullParameter(o, "<name for destructuring parameter 0>")
                throw ClassCastException()
            }
            1 -> {
                val proto = g0_2.w(o as ByteArray)
                // The second argument is null when u() is false, so t() is read only when u() is
                // true.
                g_2.A(
                    proto.s(),
                    if (proto.u()) proto.t() else null
                )
            }
            2 -> {
                o as Throwable?
                Unit
            }
            3 -> {
                // A null or non-FilterInput argument throws here; every FilterInput yields true.
                o as FilterInput
                true
            }
            4 -> Permission(u1_2.t(o as ByteArray)!!)
            5 -> {
                val proto = a2_2.z(o as ByteArray)
                CallingAppRequest(proto.u(), proto.x(), proto.w(), proto.v())
            }
            6 -> DataPointsRequest(c2_2.t(o as ByteArray)!!.r())
            else -> DataPointUidHolder(e2_2.t(o as ByteArray)!!.r())
        }
    }
}
