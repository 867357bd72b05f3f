/*
 * A ScreenCaptureState variant that carries a display name together with an onDismiss lambda.
 */
package app.debugger

import app.ui2.StateActionsLambda

data class ScreenCaptureSuccess(val displayName: String, val onDismiss: StateActionsLambda) : ScreenCaptureState()
