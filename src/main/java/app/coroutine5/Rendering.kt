/*
 * A ScreenState variant that carries one ScreenCaptureState and compares by value.
 */
package app.coroutine5

import app.debugger.ScreenCaptureState

data class Rendering(
    val type: ScreenCaptureState
) : ScreenState()
