/*
 * Turns a featured color model's dark and light hex strings into a view item holding parsed
 * colors, handing each parse to the injected BackgroundColorMapper.
 */
package app.mapping6

import ui.featured.FeaturedColorViewItem
import app.mapper.Mapper
import app.reflection2.FeaturedColorModel

/**
 * Maps a FeaturedColorModel into a FeaturedColorViewItem
 * that stores parsed integer colors for dark/light.
 */
class ColorPairMapper(private val backgroundColorMapper: BackgroundColorMapper) :
    Mapper<FeaturedColorModel, FeaturedColorViewItem> {

    override fun map(model: FeaturedColorModel): FeaturedColorViewItem {
        // Dark and light are parsed in separate calls, so each result depends only on its own
        // string.
        val dark = backgroundColorMapper.parseHexColorOrNull(model.colorDark)
        val light = backgroundColorMapper.parseHexColorOrNull(model.colorLight)
        return FeaturedColorViewItem(
            colorDark = dark,
            colorLight = light
        )
    }

    /**
     * Always throws, so this mapper only works in the model-to-view direction.
     */
    override fun reverseMap(viewModel: FeaturedColorViewItem): FeaturedColorModel =
        throw UnsupportedOperationException("This operation is not supported")
}
