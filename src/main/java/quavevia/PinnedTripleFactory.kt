/*
 * Combiner for combineLatest in PinnedItemsViewModel. It packs the latest value of each source
 * into a Triple in source order, and QuaveViaFunction kind 0 destructures that Triple.
 */
package quavevia

import app.agenda2.UserAgendaItemModel
import app.content.kind.ContentKind
import widget2.WidgetId

object PinnedTripleFactory : Function3<List<ContentKind>, WidgetId, List<UserAgendaItemModel>, Triple<List<ContentKind>, WidgetId, List<UserAgendaItemModel>>> {
    override fun invoke(
        userItems: List<ContentKind>,
        feedWidgetId: WidgetId,
        agendaItems: List<UserAgendaItemModel>
    ): Triple<List<ContentKind>, WidgetId, List<UserAgendaItemModel>> =
        Triple(userItems, feedWidgetId, agendaItems)
}
