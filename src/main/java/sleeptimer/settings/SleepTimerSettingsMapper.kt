/*
 * Builds the settings screen content for the current SleepTimer and reads the chosen timer back
 * out of it. map lists every SleepTimer entry as an OptionItem with display text, then marks the
 * entry that matches the current model as selected. reverseMap turns the selected option back into
 * a model value through the same option mapper.
 */
package sleeptimer.settings

import app.resources2.ResourceReader
import app.sleep.model.SleepTimer
import app.mapper.Mapper
import org.quasania.android.R

class SleepTimerSettingsMapper(
    private val stringProvider: ResourceReader,
    private val sleepTimerOptionMapper: Mapper<SleepTimer, SleepTimerOption>,
) : Mapper<SleepTimer, SleepTimerSettingsViewItem> {
    override fun map(model: SleepTimer): SleepTimerSettingsViewItem {
        val sleepTimerModel = model as SleepTimer
        // Items follow the SleepTimer declaration order, and index is each entry's position in
        // that order, so the first entry gets index 0.
        val options = SleepTimer.entries.mapIndexed { index, sleepTimer ->
            val optionInMinutes = when (sleepTimer) {
                // Off and EndOfEpisode get fixed texts. Every other entry fills the minutes string
                // with its own value.
                SleepTimer.Off -> stringProvider.getString(R.string.off)
                SleepTimer.EndOfEpisode -> stringProvider.getString(R.string.sleep_talks_settings_picker_end_of_session)
                else -> stringProvider.getFormattedString(R.string.sleep_timer_settings_minutes, sleepTimer.value)
            }
            val option = (
                    sleepTimerOptionMapper.map(sleepTimer) as SleepTimerOption?
                        ?: SleepTimerOption.Off
                    )
            OptionItem(
                title = optionInMinutes,
                contentDescription = stringProvider.getFormattedString(R.string.content_description_item, optionInMinutes),
                index = index,
                option = option,
            )
        }

        // If no item matches the model's option, the first item is selected instead.
        val selectedTimerOption = sleepTimerOptionMapper.map(sleepTimerModel) as SleepTimerOption?
        val selectedOption = options.find { it.option == selectedTimerOption } ?: options.first()

        return SleepTimerSettingsViewItem(
            options = options as ArrayList<OptionItem>,
            selectedOption = selectedOption,
            isCloseButtonEnabled = true,
        )
    }

    override fun reverseMap(viewModel: SleepTimerSettingsViewItem): SleepTimer {
        return sleepTimerOptionMapper.reverseMap(viewModel.selectedOption.option)
    }
}
