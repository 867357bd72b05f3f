/*
 * Turns GalleVanParams into a GalleVanViewItem by deciding, for each of seven agenda item types,
 * whether the user has an active agenda item of that type. map calls the private extension
 * buildItemState once per field, and each call scans the whole list. Only the sleep entry takes
 * its isNew flag from the params; the other six fall back to false. reverseMap always throws, so
 * the mapping runs in one direction only.
 */
package app.gallevan.ui

import app.agenda2.UserAgendaItemModel
import app.agenda.item.ContentType as UserAgendaItemType
import app.mapper.Mapper

class GalleVanMapper :
    Mapper<GalleVanParams, GalleVanViewItem> {
    override fun map(model: GalleVanParams): GalleVanViewItem =
        GalleVanViewItem(
            introductoryCourse = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.CaldeLix,
            ),
            reflections = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.Reflection,
            ),
            meditationTimer = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.MeditationTimer,
            ),
            moment = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.Moment,
            ),
            quotes = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.Quote,
            ),
            sleep = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.Sleep,
                isNew = model.isSleepFeatureNew,
            ),
            myList = model.userAgendaItems.buildItemState(
                type = UserAgendaItemType.MyList,
            ),
        )

    override fun reverseMap(viewModel: GalleVanViewItem): GalleVanParams =
        throw UnsupportedOperationException("This operation is not supported")

    companion object {
        // An empty list gives false for every type. For example, with items [Sleep inactive, Quote
        // active], quotes is selected and sleep is not, even when isNew is true.
        private fun List<UserAgendaItemModel>.buildItemState(
            type: UserAgendaItemType,
            isNew: Boolean = false,
        ): DurationOptionsState =
            DurationOptionsState(
                // selected only when an active agenda item of this type exists
                isSelected = this.any {
                    // A matching type alone is not enough: an inactive item of that type leaves
                    // isSelected false.
                    it.type ==
                        type
                    &&
                    it.isActive
                },
                isNew = isNew,
            )
    }
}
