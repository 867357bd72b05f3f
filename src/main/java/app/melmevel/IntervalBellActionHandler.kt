package app.melmevel

import app.timer.view.TalvoVioData
import org.quasania.android.domain.timer.IntervalTime

class IntervalBellActionHandler(
    val owner: IntervalBellViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * kind picks the action: 0 maps settings to ViewLoaded, 1 stores it in state, and 2 reports a
     * picked item. Any other kind reads value as the picker's scrolling flag.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val talvoVio = value as TalvoVioData
            val interval = talvoVio.intervalBell

            // Without an interval bell, null is passed on, which IntervalBellMapper treats as
            // None.
            val intervalTime = if (interval != null) {
                IntervalTime.findByIdOrNone(interval.id)
            } else {
                null
            }

            val domainedIntervalTime = owner.domainMapper.map(intervalTime)
            ViewLoaded(viewItem = domainedIntervalTime as IntervalBellSettingsViewItem)
        }
        1 -> {
            val loaded = value as ViewLoaded
            owner.state.value = loaded
        }
        2 -> {
            val intervalItem = value as IntervalItem
            owner.handleEvent(event = IntervalSelected(interval = intervalItem))
        }
        else -> {
            val isScrolling = (value as Boolean)
            owner.handleEvent(event = IntervalPickerScrolling(isScrolling))
        }
    }

}
