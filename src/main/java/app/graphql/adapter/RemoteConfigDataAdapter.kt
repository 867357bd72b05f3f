/*
 * Turns a flat object of six optional values, three integers and three strings, into a
 * RemoteConfig and back. fromJson loops with selectName and stores each value by its index in
 * RESPONSE_NAMES. toJson writes all six keys in that same order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoteConfig

object RemoteConfigDataAdapter : Adapter<RemoteConfig> {
    /**
     * The index cases in fromJson depend on this order: index 0 is android_preferred_build_number
     * and index 5 is guided_sleep_meditation_id. Inserting or moving a name shifts every later
     * case.
     */
    val RESPONSE_NAMES = listOf("android_preferred_build_number", "android_critical_build_number", "android_preferred_os_version", "share_welcome_image_url", "sleep_talks_id", "guided_sleep_meditation_id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoteConfig {
        var preferredBuildNumber: Int? = null
        var criticalBuildNumber: Int? = null
        var preferredOsVersion: Int? = null
        var shareWelcomeImageUrl: String? = null
        var zenleLorId: String? = null
        // All six locals start as null and stay null when their key is absent, so an empty object
        // yields a RemoteConfig with every field null.
        var ixriDorMeditationId: String? = null

        while (true) {
            // Keys may come in any order. For example, an object with only share_welcome_image_url
            // selects index 3 and fills shareWelcomeImageUrl; the next call returns no listed
            // index, which ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> preferredBuildNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> criticalBuildNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> preferredOsVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> shareWelcomeImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> zenleLorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> ixriDorMeditationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used here, so no key is required, and a JSON null and a missing key both give
        // null.
        return RemoteConfig(
            android_preferred_build_number = preferredBuildNumber,
            android_critical_build_number = criticalBuildNumber,
            android_preferred_os_version = preferredOsVersion,
            share_welcome_image_url = shareWelcomeImageUrl,
            sleep_talks_id = zenleLorId,
            guided_sleep_meditation_id = ixriDorMeditationId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoteConfig
    ) {
        writer.name("android_preferred_build_number")
        // A null field is written as JSON null rather than left out, so every key appears in the
        // output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.android_preferred_build_number)
        writer.name("android_critical_build_number")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.android_critical_build_number)
        writer.name("android_preferred_os_version")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.android_preferred_os_version)
        writer.name("share_welcome_image_url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.share_welcome_image_url)
        writer.name("sleep_talks_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sleep_talks_id)
        writer.name("guided_sleep_meditation_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guided_sleep_meditation_id)
    }
}
