/*
 * Handles the interlude sheet's events. A tab choice changes the shown tab. An option choice
 * becomes the selected tab's setting, which is saved along with the other tab's setting before the
 * new view is emitted.
 */
package app.events

import app.backgroundaudio2.PracticeSettingsRepository
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.interlude.DurationOption
import app.interlude.InterludeChangedEvent
import app.interlude.InterludeSetting
import app.interlude.NorvoNexMapper
import app.interlude.OffOption
import app.interlude.SettingsTab
import app.interlude.TabSelectedEvent
import app.interlude.ViewLoadedEvent
import io.reactivex.rxjava3.core.Flowable
import settings.NorvoNexModel

/**
 * The interlude sheet's events: a tab choice shows that tab's setting; a picked option (off, or a
 * duration) becomes the active tab's interlude setting, saved in the practice settings.
 */
class InterludeEventProcessor(
    private val practiceSettingsRepository: PracticeSettingsRepository,
) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        // Without a loaded view, every event is ignored.
        val viewItem = (state as? ViewLoadedEvent)?.viewItem ?: return noChange<Any>()
        return when (event) {
            is TabSelectedEvent -> Flowable.just(ViewLoadedEvent(viewItem.copy(selectedTab = event.tab)))
            is InterludeChangedEvent -> {
                val active = viewItem.getActiveSetting()
                // Off keeps the active setting's duration and only disables it. A duration option
                // gives a new enabled setting; for example, 30 gives isEnabled = true and
                // durationSeconds = 30.
                val setting = when (val selection = event.selection) {
                    is OffOption -> active.copy(isEnabled = false)
                    is DurationOption -> InterludeSetting(isEnabled = true, durationSeconds = selection.value)
                }
                val updated = when (viewItem.selectedTab) {
                    SettingsTab.General -> viewItem.copy(generalSetting = setting)
                    SettingsTab.Reflections -> viewItem.copy(reflectionsSetting = setting)
                }
                // Both tabs are saved together, so the untouched tab's setting is written again as
                // it stands.
                val model = NorvoNexModel(
                    general = NorvoNexMapper.toInterludeSetting(updated.generalSetting),
                    reflections = NorvoNexMapper.toInterludeSetting(updated.reflectionsSetting),
                )
                // The new view is emitted only once the save completes. A failed save ends the
                // stream with its error and emits no new view.
                practiceSettingsRepository.saveSettings(model).andThen(Flowable.just(ViewLoadedEvent(updated)))
            }
            else -> noChange<Any>()
        }
    }
}
