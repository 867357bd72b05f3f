/*
 * Converts a banner object of nine optional fields between JSON and PriroRio. fromJson matches
 * each incoming name against RESPONSE_NAMES, stores the value in a local and then builds PriroRio
 * from those locals. toJson writes the same nine names back in the same order. Because every field
 * is nullable, a missing or null field leaves its property null instead of failing.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PriroRio

object BannerAdapter : Adapter<PriroRio> {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it. Adding, removing or reordering a name means changing the matching branch too;
     * for example, "deeplink" is index 3.
     */
    val RESPONSE_NAMES = listOf("title", "description", "button_text", "deeplink", "should_dismiss_at_action", "button_dismiss_visible", "dismiss_color", "image_mobile_url", "image_tablet_url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriroRio {
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var deeplink: String? = null
        var shouldDismissAtAction: Boolean? = null
        var buttonDismissVisible: Boolean? = null
        var dismissColor: String? = null
        var imageMobileUrl: String? = null
        var imageTabletUrl: String? = null
        // The loop runs until selectName returns an index not handled below. A name that appears
        // twice keeps the last value read.
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> deeplink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The two dismissal flags are the only booleans; the other seven fields are
                // strings.
                4 -> shouldDismissAtAction = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> buttonDismissVisible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> dismissColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> imageMobileUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> imageTabletUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // With input holding only title and deeplink, the result has those two set and the other
        // seven properties null.
        return PriroRio(
            title = title,
            description = description,
            button_text = buttonText,
            deeplink = deeplink,
            should_dismiss_at_action = shouldDismissAtAction,
            button_dismiss_visible = buttonDismissVisible,
            dismiss_color = dismissColor,
            image_mobile_url = imageMobileUrl,
            image_tablet_url = imageTabletUrl,
        )
    }

    /**
     * Writes all nine names even when a value is null, emitting JSON null for it. No beginObject
     * or endObject is written here, so the caller must already have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriroRio) {
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("button_text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.button_text)
        writer.name("deeplink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deeplink)
        writer.name("should_dismiss_at_action")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.should_dismiss_at_action)
        writer.name("button_dismiss_visible")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.button_dismiss_visible)
        writer.name("dismiss_color")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.dismiss_color)
        writer.name("image_mobile_url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_mobile_url)
        writer.name("image_tablet_url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image_tablet_url)
    }
}
