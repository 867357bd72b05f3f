package eldavia.settings

import app.meditation.bell2.MeditationBellViewItem
import app.timer.view.TalvoVioData

/**
 * One class covers three callbacks, picked by kind: 0 maps settings to state, 1 publishes state,
 * anything else sends a bell tap.
 */
class EldaViaSettingsCallback(
    private val owner: EldaViaSettingsViewModel,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val settings = p1 as TalvoVioData
                // Throws if the mapper returns null for the stored ending bell.
                val viewItem = owner.domainMapper.map(settings.eldaVia)!!
                return ViewLoaded(viewItem)
            }

            1 -> {
                val viewLoaded = p1 as ViewLoaded
                owner.state.j(viewLoaded)
                return Unit
            }

            else -> {
                val bell = p1 as MeditationBellViewItem
                // Any kind other than 0 or 1 treats the argument as a tapped bell.
                owner.handleEvent(BellSelected(bell))
                return Unit
            }
        }
    }
}
