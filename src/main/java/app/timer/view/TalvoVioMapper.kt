/*
 * Converts between TalvoVioModel and TalvoVioData in both directions, copying every field
 * unchanged except the interval bell. Toward the view, the interval bell goes through
 * IntervalOptionMapper to become an id and label item. Both directions pass every argument
 * explicitly, so the defaults declared on TalvoVioData never apply here.
 */
package app.timer.view

import app.mapper.Mapper
import app.meditation.settings.IntervalOptionMapper
import meditation.TalvoVioModel
import org.quasania.android.domain.timer.IntervalTime

class TalvoVioMapper(
    private val intervalTimeDomainMapper: IntervalOptionMapper
) : Mapper<TalvoVioData, TalvoVioModel>() {
    override fun map(dataSource: TalvoVioModel): TalvoVioData {
        return TalvoVioData(
            durationSeconds = dataSource.durationSeconds,
            isEndBellEnabled = dataSource.isEndBellEnabled,
            endBell = dataSource.endBell,
            isCountdownEnabled = dataSource.isCountdownEnabled,
            countdownDurationSeconds = dataSource.countdownDurationSeconds,
            startBell = dataSource.startBell,
            isSettingsDismissed = dataSource.isSettingsDismissed,
            isShuffleButtonVisible = dataSource.isShuffleButtonVisible,
            isDurationPickerVisible = dataSource.isDurationPickerVisible,
            isDismissCheckboxVisible = dataSource.isDismissCheckboxVisible,
            intervalBell = dataSource.intervalBell?.let {
                // A null interval bell stays null; otherwise the model's interval is turned into
                // its view item.
                intervalTimeDomainMapper.toIntervalViewModel(it)
            },
            sleepTimer = dataSource.sleepTimer
        )
    }

    override fun unmap(dataSource: TalvoVioData): TalvoVioModel {
        // On the way back only the view item's id is kept, looked up through
        // IntervalTime.findByIdOrNone, so a changed label is not carried back, and a null item
        // stays null.
        return TalvoVioModel(
            durationSeconds = dataSource.durationSeconds,
            isEndBellEnabled = dataSource.isEndBellEnabled,
            endBell = dataSource.endBell,
            isCountdownEnabled = dataSource.isCountdownEnabled,
            countdownDurationSeconds = dataSource.countdownDurationSeconds,
            startBell = dataSource.startBell,
            isSettingsDismissed = dataSource.isSettingsDismissed,
            isShuffleButtonVisible = dataSource.isShuffleButtonVisible,
            isDurationPickerVisible = dataSource.isDurationPickerVisible,
            isDismissCheckboxVisible = dataSource.isDismissCheckboxVisible,
            intervalBell = dataSource.intervalBell?.let { IntervalTime.findByIdOrNone(it.id) },
            sleepTimer = dataSource.sleepTimer
        )
    }
}
