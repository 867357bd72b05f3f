package app.callbacks3

import app.agenda2.UserAgendaItemModel
import home.cards.CardClickedEvent
import home.cards.HeroCardViewModel
import home.cards.ViewLoadedEvent

/**
 * Callback shared by the hero card list; [kind] selects the action: 0 reports a clicked item, 1 maps agenda items to
 * a loaded state, any other value posts a loaded state.
 */
class ItemListHandler(private val viewModel: HeroCardViewModel, private val kind: Int): (Any?) -> Any? {
    /**
     * Casts are unchecked; a value of the wrong type for kind fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            viewModel.handleEvent(CardClickedEvent(value as PlayerContext))
            Unit
        }
        1 -> {
            val items = value as List<UserAgendaItemModel>
            // Items the mapper maps to null are dropped, so the loaded list can be shorter than
            // the input.
            ViewLoadedEvent(items.mapNotNullTo(ArrayList()) { viewModel.heroCardTypeMapper.map(it) as PlayerContext? })
        }
        else -> {
            // Any kind other than 0 or 1 expects a ViewLoadedEvent and posts it as state.
            viewModel.state.postEvent(value as ViewLoadedEvent)
            Unit
        }
    }
}
