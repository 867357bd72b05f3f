/*
 * Turns one input into either a state stream or a new state, depending on a mode fixed by which
 * constructor was used. In mode 0 a boolean decides whether to show the daily settings callout
 * through the snack bar controller. If the callout is shown, the function observes the
 * controller's snack bars and maps each one through a mode-1 instance built from the same state
 * and processor; otherwise it emits the state once. Mode 1 takes an optional snack bar request,
 * resets the controller's subject to empty and copies the request's data into the view item.
 */
package app.player.effects

import app.addtime.FunctionAdapter
import app.fitness.ProcessStep
import app.lambdas4.CaseDispatcher
import app.meditation.settings.ViewLoaded
import app.runtime.actions.SnackBarController
import app.snackbar.SnackBarData
import app.snackbar.SnackBarPayload
import app.snackbar.SnackBarStyle
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.R

/**
 * Mode 0 shows the daily settings callout (when requested) and waits for its snack bar request,
 * mode 1 maps that snack bar request onto the state.
 */
class CalloutSnackBarFunction private constructor(
    val mode: Int,
    val processor: ProcessStep,
    val state: ViewLoaded,
) : Function1<Any?, Any?> {

    /**
     * Argument order alone picks the mode: processor first gives mode 0.
     */
    constructor(processor: ProcessStep, state: ViewLoaded) : this(0, processor, state)

    /**
     * State first gives mode 1, which is the instance the mode-0 stream maps through.
     */
    constructor(state: ViewLoaded, processor: ProcessStep) : this(1, processor, state)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val controller = processor.snackBarController as SnackBarController
                // A null or non-Boolean input makes this cast throw.
                val showCallout = p1 as Boolean
                if (showCallout) {
                    controller.showSnackBar(
                        SnackBarData(
                            text = R.string.daily_settings_callout_description,
                            icon = R.drawable.ic_sliders,
                            style = SnackBarStyle.Default,
                        ),
                        null,
                    )

                    // Filtered snack bar events go through a mode-1 instance, so each one becomes
                    // a copy of the state carrying that snack bar's data.
                    controller.observeSnackBars()
                        .filter(FunctionAdapter(4, CaseDispatcher(2)))
                        .map(FunctionAdapter(5, CalloutSnackBarFunction(state, processor)))
                        .t()
                        .toFlowable()
                } else {
                    // With no callout, the unchanged state is still emitted once, so downstream
                    // receives a value either way.
                    Flowable.just(
                        state,
                    )
                }
            }

            else -> {
                // Any input that is not an Optional2 makes the cast throw.
                val snackBarRequestOp = p1 as Optional2
                var result = state
                // An empty request returns the state untouched; a present one first pushes
                // Optional2.Empty into the controller's subject, then updates the state.
                if (snackBarRequestOp !is Optional2.Empty) {
                    (processor.snackBarController as SnackBarController).snackBarSubject.onNext(Optional2.Empty)
                    // Only snackBarData changes, and the value must be a SnackBarPayload or the
                    // cast throws.
                    result = state.copy(
                        viewItem = state.viewItem.copy(
                            snackBarData = (snackBarRequestOp.value as SnackBarPayload).data,
                        ),
                    )
                }
                result
            }
        }
    }
}
