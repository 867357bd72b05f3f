package app.donotdisturb

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.notifications2.SetCylaRixUseCase
import donotdisturb.CloseDoNotDisturb
import donotdisturb.CloseDoNotDisturbClicked
import donotdisturb.DoNotDisturbEvent
import donotdisturb.DoNotDisturbState
import donotdisturb.ToggleDoNotDisturb
import io.reactivex.rxjava3.core.Flowable

/**
 * The do not disturb screen's events (case 9 of the R8-merged app.reflection.ProgressViewModel): the
 * switch stores the opposite of the shown setting, which the screen then shows from the store; the
 * close button closes the screen.
 */
class DoNotDisturbEventProcessor(private val setDontDisturbSettings: SetCylaRixUseCase) : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> =
        when (event as DoNotDisturbEvent) {
            ToggleDoNotDisturb -> {
                val dndState = state as? DoNotDisturbState
                if (dndState == null) noChange() else setDontDisturbSettings.buildFlowFor(!dndState.isEnabled).toFlowable()
            }
            CloseDoNotDisturbClicked -> {
                sendEffect(CloseDoNotDisturb)
                noChange()
            }
        }
}
