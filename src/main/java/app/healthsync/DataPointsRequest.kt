/*
 * Carries a list of c2_2 data points, rebuilt from a parcel by CREATOR; each call to a() makes a
 * new proto by passing the list to c2_2.q with a fresh c2_2.s() object.
 */
package app.healthsync

import android.os.Parcelable
import androidx.health.platform.client.proto.c2_2
import app.parcel5.ParcelCreator

class DataPointsRequest(val dataPoints: List<c2_2>) : n7.a() {
    override fun a(): androidx.health.platform.client.proto.a {
        val s = c2_2.s()
        s.c()
        c2_2.q(s.b, dataPoints)
        return s.a()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataPointsRequest> = ParcelCreator {
            val dataPoints = ArrayList<c2_2>()
            // This class's class loader is used to read the list's elements.
            readList(dataPoints, DataPointsRequest::class.java.classLoader)
            DataPointsRequest(dataPoints)
        }
    }
}
