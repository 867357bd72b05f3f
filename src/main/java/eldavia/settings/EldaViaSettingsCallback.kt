/*
 * One callback type whose kind picks its job: 0 maps loaded settings to a ViewLoaded, 1 stores a
 * ViewLoaded into the owner's state, and any other kind forwards a bell item as a BellSelected
 * event. The argument is cast without a check, so a wrong type throws ClassCastException.
 */
package eldavia.settings

import app.meditation.bell2.MeditationBellViewItem
import app.timer.view.TalvoVioData

class EldaViaSettingsCallback(
    private val owner: EldaViaSettingsViewModel,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val settings = p1 as TalvoVioData
                // A turned-off ending bell shows as Off.
                val viewItem = owner.domainMapper.map(settings.endBell.takeIf { settings.isEndBellEnabled })
                return ViewLoaded(viewItem)
            }

            1 -> {
                val viewLoaded = p1 as ViewLoaded
                owner.state.value = viewLoaded
                return Unit
            }

            else -> {
                val bell = p1 as MeditationBellViewItem
                owner.handleEvent(BellSelected(bell))
                return Unit
            }
        }
    }
}
