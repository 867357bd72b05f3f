/*
 * Converts sleep timer options between the app.sleep.model SleepTimer and the sleeptimer
 * SleepTimer. The nine listed cases pair one to one in both directions.
 */
package sleeptimer

import app.mapper.Mapper
import app.sleep.model.SleepTimer as SleepTimerModel

class SleepTimerOptionMapper : Mapper<SleepTimerModel, SleepTimer> {
    /**
     * The when has no else, so it must cover every model case; adding a model case breaks
     * compilation until it is mapped here.
     */
    override fun map(model: SleepTimerModel): SleepTimer {
        return when (model) {
            SleepTimerModel.Off -> SleepTimer.OFF
            SleepTimerModel.TenMinutes -> SleepTimer.TEN_MIN
            SleepTimerModel.FifteenMinutes -> SleepTimer.FIFTEEN_MIN
            SleepTimerModel.ThirtyMinutes -> SleepTimer.THIRTY_MIN
            SleepTimerModel.FortyFiveMinutes -> SleepTimer.FORTY_FIVE_MIN
            SleepTimerModel.SixtyMinutes -> SleepTimer.SIXTY_MIN
            SleepTimerModel.NinetyMinutes -> SleepTimer.NINETY_MIN
            SleepTimerModel.OneHundredTwentyMinutes -> SleepTimer.ONE_HUNDRED_TWENTY
            SleepTimerModel.EndOfEpisode -> SleepTimer.END_OF_EPISODE
        }
    }

    /**
     * Unlike map, this when has an else branch, so extra SleepTimer values compile unchanged and
     * come back as Off. For such a value, map(reverseMap(x)) returns OFF rather than x.
     */
    override fun reverseMap(viewModel: SleepTimer): SleepTimerModel {
        return when (viewModel) {
            SleepTimer.OFF -> SleepTimerModel.Off
            SleepTimer.TEN_MIN -> SleepTimerModel.TenMinutes
            SleepTimer.FIFTEEN_MIN -> SleepTimerModel.FifteenMinutes
            SleepTimer.THIRTY_MIN -> SleepTimerModel.ThirtyMinutes
            SleepTimer.FORTY_FIVE_MIN -> SleepTimerModel.FortyFiveMinutes
            SleepTimer.SIXTY_MIN -> SleepTimerModel.SixtyMinutes
            SleepTimer.NINETY_MIN -> SleepTimerModel.NinetyMinutes
            SleepTimer.ONE_HUNDRED_TWENTY -> SleepTimerModel.OneHundredTwentyMinutes
            SleepTimer.END_OF_EPISODE -> SleepTimerModel.EndOfEpisode
            // any remaining option maps to Off as well
            else -> SleepTimerModel.Off
        }
    }
}
