/*
 * Connects the event processor to the base view model and loads the initial screen state when a
 * navigator is attached. The first stored settings are mapped into a ViewLoaded by
 * EldaViaSettingsCallback kind 0, and kind 1 then writes it to state.
 */
package eldavia.settings

import androidx.lifecycle.LiveData
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.content5.ContentType as MeditationBell
import app.util3.subscribeSingle

class EldaViaSettingsViewModel(private val eventProcessor: EldaViaEventProcessor,
                                  private val strategy: MeditationSelector,
                                  val domainMapper: Mapper<MeditationBell?, EldaViaSettingsViewItem>
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    public override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Loads the initial state only once
        if (state.value == null) {
            // Drops any earlier subscriptions before starting the load.
            disposables.clear()
            val bells = strategy.observeSettings().firstOrError()
            val toViewLoaded = EldaViaSettingsCallback(this, 0)
            val viewLoaded = bells.map { toViewLoaded(it) }
            val onViewLoaded = EldaViaSettingsCallback(this, 1)
            // Load errors are swallowed, which leaves state null, so a later attach tries again.
            disposables.add(viewLoaded.subscribeSingle({ onViewLoaded(it) }, { }))
        }
        return super.attachNavigator(navigator)
    }
}
