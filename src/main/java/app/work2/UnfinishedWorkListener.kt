/*
 * The shared log tag and the one-hour delay cap of 3,600,000 ms.
 */
package app.work2

import androidx.work.Logger
import java.util.concurrent.TimeUnit

internal val TAG = Logger.tagWithPrefix("UnfinishedWorkListener")
internal val DELAY_MILLIS = TimeUnit.HOURS.toMillis(1L)
