package app.graphql.adapter

import app.graphql.PriroRio
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Every field of the banner is optional, so missing keys leave null and nothing is asserted.
 */
object BannerAdapter : a<PriroRio> {
    /**
     * The index of each name here is the branch number in the read loop below; reordering this
     * list without renumbering the branches assigns values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf("title", "description", "button_text", "deeplink", "should_dismiss_at_action", "button_dismiss_visible", "dismiss_color", "image_mobile_url", "image_tablet_url")
    override fun e(reader: d_2, customScalarAdapters: i_2): PriroRio {
        var title: String? = null
        var description: String? = null
        var buttonText: String? = null
        var deeplink: String? = null
        var shouldDismissAtAction: Boolean? = null
        var buttonDismissVisible: Boolean? = null
        var dismissColor: String? = null
        var imageMobileUrl: String? = null
        var imageTabletUrl: String? = null
        // The loop stops at the first index the reader does not match, so keys may arrive in any
        // order and a repeated key keeps its last value.
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> title = c_2.f.e(reader, customScalarAdapters)
                1 -> description = c_2.f.e(reader, customScalarAdapters)
                2 -> buttonText = c_2.f.e(reader, customScalarAdapters)
                3 -> deeplink = c_2.f.e(reader, customScalarAdapters)
                // The two dismiss flags use the boolean adapter; all other fields use the nullable
                // string adapter.
                4 -> shouldDismissAtAction = c_2.i.e(reader, customScalarAdapters)
                5 -> buttonDismissVisible = c_2.i.e(reader, customScalarAdapters)
                6 -> dismissColor = c_2.f.e(reader, customScalarAdapters)
                7 -> imageMobileUrl = c_2.f.e(reader, customScalarAdapters)
                8 -> imageTabletUrl = c_2.f.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PriroRio(
            title = title,
            description = description,
            buttonText = buttonText,
            deeplink = deeplink,
            shouldDismissAtAction = shouldDismissAtAction,
            buttonDismissVisible = buttonDismissVisible,
            dismissColor = dismissColor,
            imageMobileUrl = imageMobileUrl,
            imageTabletUrl = imageTabletUrl,
        )
    }

    /**
     * Writes all nine keys, including those whose value is null, in the same order as the name
     * list.
     */
    override fun b(writer: e_2, customScalarAdapters: i_2, value: PriroRio) {
        writer.S0("title")
        c_2.f.b(writer, customScalarAdapters, value.title)
        writer.S0("description")
        c_2.f.b(writer, customScalarAdapters, value.description)
        writer.S0("button_text")
        c_2.f.b(writer, customScalarAdapters, value.buttonText)
        writer.S0("deeplink")
        c_2.f.b(writer, customScalarAdapters, value.deeplink)
        writer.S0("should_dismiss_at_action")
        c_2.i.b(writer, customScalarAdapters, value.shouldDismissAtAction)
        writer.S0("button_dismiss_visible")
        c_2.i.b(writer, customScalarAdapters, value.buttonDismissVisible)
        writer.S0("dismiss_color")
        c_2.f.b(writer, customScalarAdapters, value.dismissColor)
        writer.S0("image_mobile_url")
        c_2.f.b(writer, customScalarAdapters, value.imageMobileUrl)
        writer.S0("image_tablet_url")
        c_2.f.b(writer, customScalarAdapters, value.imageTabletUrl)
    }
}
