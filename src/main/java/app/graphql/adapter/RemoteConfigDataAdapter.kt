package app.graphql.adapter

import app.graphql.RemoteConfig
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Maps the snake_case remote config keys to RemoteConfig fields; each field is nullable.
 */
object RemoteConfigDataAdapter : a<RemoteConfig> {
    /**
     * Each index in this list picks a branch in the when below, so keep the list order and the
     * branch numbers in step.
     */
    val RESPONSE_NAMES = listOf("android_preferred_build_number", "android_critical_build_number", "android_preferred_os_version", "share_welcome_image_url", "sleep_talks_id", "guided_sleep_meditation_id")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): RemoteConfig {
        var preferredBuildNumber: Int? = null
        var criticalBuildNumber: Int? = null
        var preferredOsVersion: Int? = null
        var shareWelcomeImageUrl: String? = null
        var zenleLorId: String? = null
        var ixriDorMeditationId: String? = null

        // Any key absent from the response leaves its field null, and the object is still built.
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // The three build and OS values are read as Int through c_2.h; the others are read
                // as String through c_2.f.
                0 -> preferredBuildNumber = c_2.h.e(reader, customScalarAdapters)
                1 -> criticalBuildNumber = c_2.h.e(reader, customScalarAdapters)
                2 -> preferredOsVersion = c_2.h.e(reader, customScalarAdapters)
                3 -> shareWelcomeImageUrl = c_2.f.e(reader, customScalarAdapters)
                4 -> zenleLorId = c_2.f.e(reader, customScalarAdapters)
                5 -> ixriDorMeditationId = c_2.f.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing here is checked with !!, so an empty object yields a RemoteConfig whose fields
        // are all null.
        return RemoteConfig(
            preferredBuildNumber = preferredBuildNumber,
            criticalBuildNumber = criticalBuildNumber,
            preferredOsVersion = preferredOsVersion,
            shareWelcomeImageUrl = shareWelcomeImageUrl,
            zenleLorId = zenleLorId,
            ixriDorMeditationId = ixriDorMeditationId
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoteConfig
    ) {
        // Keys are written in the same order as RESPONSE_NAMES, and null values are written too.
        writer.S0("android_preferred_build_number")
        c_2.h.b(writer, customScalarAdapters, value.preferredBuildNumber)
        writer.S0("android_critical_build_number")
        c_2.h.b(writer, customScalarAdapters, value.criticalBuildNumber)
        writer.S0("android_preferred_os_version")
        c_2.h.b(writer, customScalarAdapters, value.preferredOsVersion)
        writer.S0("share_welcome_image_url")
        c_2.f.b(writer, customScalarAdapters, value.shareWelcomeImageUrl)
        writer.S0("sleep_talks_id")
        c_2.f.b(writer, customScalarAdapters, value.zenleLorId)
        writer.S0("guided_sleep_meditation_id")
        c_2.f.b(writer, customScalarAdapters, value.ixriDorMeditationId)
    }
}
