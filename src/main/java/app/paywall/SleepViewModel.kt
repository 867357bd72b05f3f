package app.paywall

import androidx.lifecycle.LiveData as f0_2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.content9.MeditationSelector
import app.backgroundaudio.z_2
class SleepViewModel(
    eventProcessor: PlayerContext,
    val strategy: MeditationSelector,
    val domainMapper: Mapper
) : BaseViewModel() {

    override val eventProcessor: EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2<*> {
        // Load only once, while no state has been published yet
        if (state.d() == null) {
            val disposables = this.disposables
            disposables.d()
            val selection = strategy.select().t()
            // Index 26 maps the selection and index 27 receives the result; an error goes to
            // LambdaDispatcher(0), which only logs it.
            val mapped = selection.map(z_2(p_2(this, 0), 26))
            disposables.a(
                tq0.a.u(
                    mapped,
                    z_2(p_2(this, 1), 27),
                    z_2(LambdaDispatcher(0), 28)
                )
            )
        }
        // Always delegates, whether or not a load was started.
        return super.attachNavigator(navigator)
    }
}
