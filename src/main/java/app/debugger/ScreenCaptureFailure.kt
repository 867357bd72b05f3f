package app.debugger

import app.coroutines3.ZeroArgAction
import app.ui2.StateActionsLambda

data class ScreenCaptureFailure(val onDismiss: StateActionsLambda, val onRetry: ZeroArgAction, val error: Int) :
    ScreenCaptureState() {

    // error 1 stands for INVALID_TOKEN, any other value for no error
    override fun toString(): String {
        // Only error 1 prints as INVALID_TOKEN; every other code, zero included, prints as "null".
        return "ScreenCaptureFailure(onDismiss=" + onDismiss + ", onRetry=" + onRetry +
                ", error=" + (if (error != 1) "null" else "INVALID_TOKEN") + ")"
    }
}
