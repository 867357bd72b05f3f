package eldavia.settings

import app.mapper.Mapper
import app.meditation.bell.MeditationBell
import app.meditation.bell2.MeditationBellViewItem

class EldaViaSettingsMapper(
    private val meditationBellDomainMapper: Mapper<MeditationBell?, List<MeditationBellViewItem>>
) : Mapper<MeditationBell?, EldaViaSettingsViewItem> {
    public override fun map(domainModel: MeditationBell?): EldaViaSettingsViewItem? {
        // A null result from the list mapper yields no view item at all rather than one with an
        // empty list.
        val startingBells = meditationBellDomainMapper.map(domainModel) ?: return null
        return EldaViaSettingsViewItem(startingBells)
    }

    /**
     * Mapping is one-way here; calling this always throws.
     */
    public override fun reverseMap(viewModel: EldaViaSettingsViewItem): MeditationBell? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
