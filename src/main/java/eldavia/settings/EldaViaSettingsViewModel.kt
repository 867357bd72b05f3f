package eldavia.settings

import androidx.lifecycle.LiveData as f0_2
import app.content9.MeditationSelector
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.meditation.bell.MeditationBell
import app.util3.subscribeSingle

class EldaViaSettingsViewModel(private val eventProcessor: EldaViaEventProcessor,
                                  private val strategy: MeditationSelector,
                                  val domainMapper: Mapper<MeditationBell?, EldaViaSettingsViewItem>
) : BaseViewModel<ViewLoaded, CacheOwner, DismissDialog>() {
    override fun eventProcessor(): EventProcessor<ViewLoaded, CacheOwner> {
        return eventProcessor
    }

    public override fun attachNavigator(navigator: Navigator<DismissDialog>): f0_2<ViewLoaded> {
        // Loads the initial state only once
        if (state.d() == null) {
            // Earlier subscriptions are dropped before the initial load starts.
            subscriptions.clear()
            val bells = strategy.source().bells()
            val toViewLoaded = EldaViaSettingsCallback(this, 0)
            val viewLoaded = bells.map { toViewLoaded(it) }
            val onViewLoaded = EldaViaSettingsCallback(this, 1)
            // Load errors are ignored, so the state stays empty when loading fails.
            subscriptions.add(subscribeSingle(viewLoaded, { onViewLoaded(it) }, { }))
        }
        return super.attachNavigator(navigator)
    }
}
