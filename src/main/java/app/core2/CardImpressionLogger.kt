package app.core2

import com.braze.models.cards.Card
import com.braze.storage.ICardStorageProvider
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope

/**
 * Logs an impression event for a single card, or a control impression
 * event if the card is a control card, and then marks the card as viewed.
 */
internal class CardImpressionLogger(
    val card: Card,
    private val cardStorage: CardStorage,
    private val storageProvider: ICardStorageProvider,
    private val listener: CardEventListener
) {

    internal companion object {
        fun impressionLogMessage(card: Card): String {
            return "Logging impression event for card with id: ${card.id}"
        }

        fun controlImpressionLogMessage(card: Card): String {
            return "Logging control impression event for card with id: ${card.id}"
        }

        fun failedImpressionLogMessage(card: Card): String {
            return "Failed to log card impression for card id: ${card.id}"
        }
    }

    /**
     * The scope is used only as the logging context.
     */
    suspend fun logImpression(scope: CoroutineScope) {
        try {
            if (!card.isControl) {
                scope.brazelog(V) { impressionLogMessage(card) }
                // A card missing from the cache dispatches no event; only a non-null cached copy
                // goes to the listener.
                cardStorage.getCachedCard(card.id)
                    ?.let { updatedCard -> listener.dispatchCardEvent(updatedCard) }
            } else {
                scope.brazelog(V) { controlImpressionLogMessage(card) }
                // Control cards dispatch a control impression event instead of a regular one
                cardStorage.getControlCachedCard(card.id)
                    ?.let { controlCard -> listener.dispatchCardEvent(controlCard) }
            }

            // Runs only after the event dispatch returns without throwing, so a card is marked
            // viewed even when no cached card was found and nothing was dispatched.
            storageProvider.markCardAsViewed(card.id)
        } catch (e: Exception) {
            // Any exception from lookup, dispatch or marking is logged as a warning and swallowed,
            // so the caller never sees a failure and marking is skipped.
            scope.brazelog(W, e) { failedImpressionLogMessage(card) }
        }
    }
}
