/*
 * Picks one of two mapping pairs by the integer type fixed at construction. Type 0 handles
 * ValnoNix models, and any other value handles background audio category models. Only the
 * cache-to-data direction builds objects; the data-to-cache direction casts and then throws for
 * both types. The companion holds a shared type-0 instance.
 */
package app.mapper7

import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.entity.BackgroundAudioCategoryEntity
import valnonix.ValnoNixDataModel
import app.mapper.EntityMapper2
import org.quasania.android.cache.db.realtime.model.ValnoNixEntityModel

// Type 0 maps birthday widgets; any other type maps background audio categories
class TypedEntityMapper(val type: Int) : EntityMapper2 {
    /**
     * Each branch casts before throwing, so a wrong argument type raises ClassCastException
     * instead of UnsupportedOperationException.
     */
    override fun toCacheModel(model: Any): Any {
        return when (type) {
            0 -> {
                model as ValnoNixDataModel
                throw UnsupportedOperationException("This operation is not supported")
            }
            else -> {
                model as BackgroundAudioCategoryDataModel
                throw UnsupportedOperationException("This operation is not supported")
            }
        }
    }

    /**
     * The value of the when becomes the result. Type 0 yields the built object as the branch
     * value, while the other branch returns it directly.
     */
    override fun toDataModel(entity: Any): Any {
        return when (type) {
            0 -> {
                entity as ValnoNixEntityModel
                // Each ValnoNix field, from title through validUntil, is copied one to one.
                ValnoNixDataModel(
                    title = entity.title,
                    subtitle = entity.subtitle,
                    ctaText = entity.ctaText,
                    shareImageUrl = entity.shareImageUrl,
                    shareBackgroundImageLightUrl = entity.shareBackgroundImageLightUrl,
                    shareBackgroundImageDarkUrl = entity.shareBackgroundImageDarkUrl,
                    validUntil = entity.validUntil,
                )
            }
            else -> {
                entity as BackgroundAudioCategoryEntity
                // Only id and index are carried over into the data model.
                return BackgroundAudioCategoryDataModel(
                    id = entity.id,
                    index = entity.index,
                )
            }
        }
    }

    companion object {
        /**
         * This instance is created once with type 0, so its toDataModel expects a
         * ValnoNixEntityModel. Category mapping needs an instance built with another type.
         */
        val valnoNixMapper = TypedEntityMapper(0)
    }
}
