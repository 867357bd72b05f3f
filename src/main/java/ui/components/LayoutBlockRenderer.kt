/*
 * Function object that draws a slider track from the captured progress and orientation states, the
 * seek fraction, the event type and the seek callback.
 */
package ui.components

import app.ui.compose5.ComposeUtils
import app.debugger.DebuggerEventType
import app.store.ComposeHelpers
import app.store.ComposerHolder
import androidx.compose.runtime.MutableState

class LayoutBlockRenderer(private val progressHolder: MutableState<Float>, private val orientationHolder: MutableState<Float>, private val seekFraction: Float, private val themeColor: DebuggerEventType, private val onSeekCallback: (Float) -> Unit, private val baseChanged: Int) : (ComposerHolder, Int) -> Unit {
    override fun invoke(composer: ComposerHolder, changed: Int) {
        // The incoming changed argument is not used here; the flags are built from baseChanged
        // with its lowest bit set.
        ComposeUtils.sliderTrack(progressHolder, orientationHolder, seekFraction, themeColor, onSeekCallback, composer, ComposeHelpers.updateChangedFlags(baseChanged or 1))
    }
}
