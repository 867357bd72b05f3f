/*
 * Converts between domain and data models in both directions, with the variant chosen at
 * construction selecting which pair is handled. Variant 0 copies every player state field one to
 * one between PlayerStateModel and PlayerStateDataModel. Any other variant handles quotes, which
 * can only be mapped from QuoteDetailsDataModel to QuoteModel because the reverse direction
 * throws. Each method casts its Any input to the type its variant expects, so a mismatched input
 * fails with ClassCastException.
 */
package app.analytics2

import app.mapping5.DataMapper
import app.quote3.QuoteDetailsDataModel
import app.quotes.ImagePosition
import app.quotes.QuoteModel
import app.quotes.QuoteType
import org.quasania.android.data.player.PlayerStateDataModel
import player.state.PlayerStateModel

/**
 * Any value other than 0, negatives included, selects the quote mapping.
 */
class PlayerStateMapper(
    val variant: Int,
) : DataMapper<Any, Any> {
    override fun toEntity(input: Any): Any {
        return when (variant) {
            // This field list mirrors the one in toModel. A field added to both models must be
            // copied in both places, or a round trip through the mapper loses it.
            0 -> {
                val inputSafe = input as PlayerStateModel
                PlayerStateDataModel(
                    id = inputSafe.id,
                    playerSessionId = inputSafe.playerSessionId,
                    playerCode = inputSafe.playerCode,
                    isMinimized = inputSafe.isMinimized,
                    isAppBackgrounded = inputSafe.isAppBackgrounded,
                    isReflectionPlaylist = inputSafe.isReflectionPlaylist,
                    position = inputSafe.position,
                    source = inputSafe.source,
                    duration = inputSafe.duration,
                    backgroundAudioVolume = inputSafe.backgroundAudioVolume,
                    backgroundAudioEnabled = inputSafe.backgroundAudioEnabled,
                    backgroundAudioName = inputSafe.backgroundAudioName,
                    isEldaViaEnabled = inputSafe.isEldaViaEnabled,
                    isAutoPlayEnabled = inputSafe.isAutoPlayEnabled,
                    isAutoPlayStateChanged = inputSafe.isAutoPlayStateChanged,
                    navigationRoot = inputSafe.navigationRoot,
                    navigationContainerId = inputSafe.navigationContainerId,
                    navigationContainerTitle = inputSafe.navigationContainerTitle,
                    navigationTrackList = inputSafe.navigationTrackList,
                    navigationHistory = inputSafe.navigationHistory,
                )
            }
            else -> {
                val inputSafe = input as QuoteModel
                // Quote models are never turned back into data models. The cast above runs first,
                // so a non-QuoteModel input throws ClassCastException before this
                // UnsupportedOperationException is reached.
                throw UnsupportedOperationException("This operation is not supported")
            }
        }
    }

    override fun toModel(input: Any): Any {
        return when (variant) {
            0 -> {
                // A PlayerStateDataModel converted here and passed back through toEntity yields an
                // equal set of field values, since both directions copy the same twenty fields.
                val inputSafe = input as PlayerStateDataModel
                PlayerStateModel(
                    id = inputSafe.id,
                    playerSessionId = inputSafe.playerSessionId,
                    playerCode = inputSafe.playerCode,
                    isMinimized = inputSafe.isMinimized,
                    isAppBackgrounded = inputSafe.isAppBackgrounded,
                    isReflectionPlaylist = inputSafe.isReflectionPlaylist,
                    position = inputSafe.position,
                    source = inputSafe.source,
                    duration = inputSafe.duration,
                    backgroundAudioVolume = inputSafe.backgroundAudioVolume,
                    backgroundAudioEnabled = inputSafe.backgroundAudioEnabled,
                    backgroundAudioName = inputSafe.backgroundAudioName,
                    isEldaViaEnabled = inputSafe.isEldaViaEnabled,
                    isAutoPlayEnabled = inputSafe.isAutoPlayEnabled,
                    isAutoPlayStateChanged = inputSafe.isAutoPlayStateChanged,
                    navigationRoot = inputSafe.navigationRoot,
                    navigationContainerId = inputSafe.navigationContainerId,
                    navigationContainerTitle = inputSafe.navigationContainerTitle,
                    navigationTrackList = inputSafe.navigationTrackList,
                    navigationHistory = inputSafe.navigationHistory,
                )
            }
            else -> {
                // Renames id to quoteId and copies the other fields as they are. Both enums are
                // converted by constant name, so valueOf throws IllegalArgumentException if the
                // data enum holds a name the domain enum lacks; for example, a data imagePosition
                // named X needs an ImagePosition.X to exist.
                val inputSafe = input as QuoteDetailsDataModel
                QuoteModel(
                    quoteId = inputSafe.id,
                    authorName = inputSafe.authorName,
                    authorId = inputSafe.authorId,
                    readerName = inputSafe.readerName,
                    readerId = inputSafe.readerId,
                    courseId = inputSafe.courseId,
                    courseTitle = inputSafe.courseTitle,
                    packId = inputSafe.packId,
                    packName = inputSafe.packName,
                    text = inputSafe.text,
                    imageUri = inputSafe.imageUri,
                    imagePosition = ImagePosition.valueOf(inputSafe.imagePosition.name),
                    quoteType = QuoteType.valueOf(inputSafe.quoteType.name),
                    notificationDate = inputSafe.notificationDate,
                )
            }
        }
    }
}
