/*
 * Returns one object built from the stored context, chosen by kind: 0 an AppDeviceInfo, 1 a
 * ServiceHelper, 2 the application context, any other value a SystemMeasurementManager. The input
 * is only type-checked by a cast and never used.
 */
package app.factory

import android.content.Context
import app.helpers.ServiceHelper
import app.ui4.AppDeviceInfo
import lazy.ParamsCursor
import app.measurement.SystemMeasurementManager
import kotlin.jvm.internal.Lambda

class ContextFactory(val context: Context, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                input as ParamsCursor
                AppDeviceInfo(context)
            }
            1 -> {
                input as ParamsCursor
                ServiceHelper(context)
            }
            2 -> {
                input as ParamsCursor
                context.getApplicationContext()
            }
            else -> {
                input as Context
                SystemMeasurementManager(context, 0)
            }
        }
    }
}
