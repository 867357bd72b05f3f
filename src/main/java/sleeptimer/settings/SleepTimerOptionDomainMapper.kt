/*
 * Converts, one to one by matching names, between the app's SleepTimer model values and the
 * settings screen's SleepTimerOption values. map and reverseMap are exact inverses of each other,
 * so a round trip returns the starting value.
 */
package sleeptimer.settings

import app.sleep.model.SleepTimer
import app.mapper.Mapper

class SleepTimerOptionDomainMapper : Mapper<SleepTimer, SleepTimerOption> {
    /**
     * Each model value becomes the option with the same name. A new SleepTimer value needs a
     * branch here and a matching branch in reverseMap.
     */
    override fun map(model: SleepTimer): SleepTimerOption {
        // The when is exhaustive over SleepTimer.
        return when (model) {
            SleepTimer.Off -> SleepTimerOption.Off
            SleepTimer.TenMinutes -> SleepTimerOption.TenMinutes
            SleepTimer.FifteenMinutes -> SleepTimerOption.FifteenMinutes
            SleepTimer.ThirtyMinutes -> SleepTimerOption.ThirtyMinutes
            SleepTimer.FortyFiveMinutes -> SleepTimerOption.FortyFiveMinutes
            SleepTimer.SixtyMinutes -> SleepTimerOption.SixtyMinutes
            SleepTimer.NinetyMinutes -> SleepTimerOption.NinetyMinutes
            SleepTimer.OneHundredTwentyMinutes -> SleepTimerOption.OneHundredTwentyMinutes
            SleepTimer.EndOfEpisode -> SleepTimerOption.EndOfEpisode
        }
    }

    /**
     * Undoes map, so each option gives back the model value of the same name. For example,
     * SleepTimerOption.NinetyMinutes gives SleepTimer.NinetyMinutes.
     */
    override fun reverseMap(viewModel: SleepTimerOption): SleepTimer {
        return when (viewModel) {
            SleepTimerOption.Off -> SleepTimer.Off
            SleepTimerOption.TenMinutes -> SleepTimer.TenMinutes
            SleepTimerOption.FifteenMinutes -> SleepTimer.FifteenMinutes
            SleepTimerOption.ThirtyMinutes -> SleepTimer.ThirtyMinutes
            SleepTimerOption.FortyFiveMinutes -> SleepTimer.FortyFiveMinutes
            SleepTimerOption.SixtyMinutes -> SleepTimer.SixtyMinutes
            SleepTimerOption.NinetyMinutes -> SleepTimer.NinetyMinutes
            SleepTimerOption.OneHundredTwentyMinutes -> SleepTimer.OneHundredTwentyMinutes
            SleepTimerOption.EndOfEpisode -> SleepTimer.EndOfEpisode
        }
    }
}
