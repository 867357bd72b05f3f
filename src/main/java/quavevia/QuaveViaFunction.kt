/*
 * Lets PinnedItemsViewModel use one class as its Rx mapper, its subscriber and its click
 * callbacks. Each branch casts p1 without a check, so a kind paired with the wrong input fails
 * with ClassCastException.
 */
package quavevia

import app.agenda2.AgendaListType
import app.agenda2.UserAgendaItemModel
import app.content.kind.ContentKind
import org.quasania.android.R
import widget2.FeedWidgetId
import widget2.WidgetId

// Kind 0 maps the combined load result, 1 posts the state, 2 and above forward item clicks
class QuaveViaFunction(
    private val owner: PinnedItemsViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The Triple order must match PinnedTripleFactory: pinned content, then widget id,
                // then agenda items.
                val (userItems, feedWidgetId, agendaItems) = p1 as Triple<List<ContentKind>, WidgetId, List<UserAgendaItemModel>>

                // Rows are built only if some agenda entry is an active MyList. Otherwise
                // PackDataStore is returned and the mapper never runs.
                if (agendaItems.any { it.type == AgendaListType.MyList && it.isActive }) {
                    // Falls back to pinned_series_title when the id is not a FeedWidgetId, or when
                    // its widget or title is null.
                    val feedTitle = (feedWidgetId as? FeedWidgetId)?.widget?.title
                        ?: owner.stringProvider.getString2(R.string.pinned_series_title)

                    val itemsLoadedEffect =
                        owner.domainMapper.mapToViewModel(QuaveViaModel(feedTitle, userItems))!!
                            .let { ViewLoaded(it) }
                    itemsLoadedEffect
                } else {
                    PackDataStore
                }
            }
            1 -> {
                val partialState = p1 as PartialState
                owner.state.j(partialState)
            }
            2 -> {
                val viewItem = p1 as PinnedViewItem
                owner.handleEvent(OnSeriesClick(viewItem))
            }
            else -> {
                // Negative kinds and all kinds from 3 upward reach this branch.
                val viewItem = p1 as PinnedViewItem
                owner.handleEvent(OnSeriesThreeDotsMenuClick(viewItem))
            }
        }
    }
}
