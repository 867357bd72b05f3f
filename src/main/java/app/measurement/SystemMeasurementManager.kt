package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context

// Mode 1 obtains the manager as a system service; any other mode uses MeasurementManager.get.
class SystemMeasurementManager(context: Context, mode: Int) : AbstractMeasurementManager(
    when (mode) {
        /**
         * Mode 1 can yield null when the service is unavailable, which the non-null constructor
         * parameter rejects.
         */
        1 -> context.getSystemService(MeasurementManager::class.java)
        else -> MeasurementManager.get(context)
    }
)
