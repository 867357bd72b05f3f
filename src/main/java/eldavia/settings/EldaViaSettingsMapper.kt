/*
 * Builds the screen's view item by passing the optional bell to the injected bell mapper, which
 * yields the list of choices; a null bell is passed through unchanged. The reverse direction is
 * not supported and always throws.
 */
package eldavia.settings

import app.mapper.Mapper
import app.content5.ContentType as MeditationBell
import app.meditation.bell2.MeditationBellViewItem

class EldaViaSettingsMapper(
    private val meditationBellDomainMapper: Mapper<MeditationBell?, List<MeditationBellViewItem>>
) : Mapper<MeditationBell?, EldaViaSettingsViewItem> {
    public override fun map(domainModel: MeditationBell?): EldaViaSettingsViewItem {
        val startingBells = meditationBellDomainMapper.map(domainModel)
        return EldaViaSettingsViewItem(startingBells)
    }

    public override fun reverseMap(viewModel: EldaViaSettingsViewItem): MeditationBell? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
