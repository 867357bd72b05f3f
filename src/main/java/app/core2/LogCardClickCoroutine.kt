/*
 * Logs a card click inside a coroutine by asking the storage for a click event, dispatching it if
 * one comes back, and then marking the card as clicked in the provider. Any Exception is logged as
 * a warning and not rethrown.
 */
package app.core2

import com.braze.models.cards.Card
import com.braze.storage.ICardStorageProvider
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope

internal class LogCardClickCoroutine(
  private val storage: CardStorage,
  private val card: Card,
  private val cardStorage: ICardStorageProvider,
  private val eventPublisher: CardEventListener
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    try {
      // Build the click event for this card and pass it on when one is produced
      val updatedCard = storage.createCardClickEvent(card.id)
      if (updatedCard != null) {
        eventPublisher.dispatch(updatedCard)
      }

      // This runs even when no event was produced.
      cardStorage.markCardAsClicked(card.id)

      coroutineScope.brazelog { "Logged click for card with id: ${card.id}" }
    } catch (throwable: Exception) {
      coroutineScope.brazelog(
        BrazeLogger.Priority.W,
        throwable
      ) { "Failed to log card as clicked for id: ${card.id}" }
    }
  }
}
