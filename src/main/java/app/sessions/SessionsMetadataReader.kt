/*
 * Reads optional session settings from the app's manifest meta-data once, at construction, and
 * exposes each one as a nullable value. A value is null when its key is absent, so callers can
 * tell "not set" apart from an explicit false or zero. resolve has nothing to load because the
 * bundle is already fixed.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import timing.SpanUnit
import timing.TimeSpan
import timing.TimeSpans

class SessionsMetadataReader(appContext: Context): Measurements {

    /**
     * If the application has no meta-data, an empty bundle is used instead, so every lookup below
     * falls through to null rather than failing.
     */
    private val metaData: Bundle = run {
        val applicationInfo = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        applicationInfo.metaData ?: Bundle.EMPTY
    }

    override suspend fun resolve() {
    }

    override val enabled: Boolean?
        get() {
            if (metaData.containsKey(SESSIONS_ENABLED_METADATA_KEY)) {
                return metaData.getBoolean(SESSIONS_ENABLED_METADATA_KEY)
            } else {
                return null
            }
        }

    override fun getTimeline(): TimeSpan? {
        return if (metaData.containsKey(SESSIONS_TIMEOUT_METADATA_KEY)) {
            // The stored integer is taken as seconds, so a value of 1800 becomes a 1800-second
            // span.
            TimeSpans.toTimeSpan(metaData.getInt(SESSIONS_TIMEOUT_METADATA_KEY), SpanUnit.SECONDS)
        } else {
            null
        }
    }

    /**
     * This returns the sampling-rate entry as a double, whatever the method name suggests.
     */
    override fun getDuration(): Double? {
        return if (metaData.containsKey(SESSIONS_SAMPLE_RATE_METADATA_KEY)) {
            metaData.getDouble(SESSIONS_SAMPLE_RATE_METADATA_KEY)
        } else {
            null
        }
    }

    companion object {
        private const val SESSIONS_ENABLED_METADATA_KEY = "firebase_sessions_enabled"
        private const val SESSIONS_TIMEOUT_METADATA_KEY = "firebase_sessions_sessions_restart_timeout"
        private const val SESSIONS_SAMPLE_RATE_METADATA_KEY = "firebase_sessions_sampling_rate"
    }

}
