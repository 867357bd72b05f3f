/*
 * Holds a capture source, a repository and a view model, and passes them to
 * UiHelpers.screenCaptureDebuggerPanel when a composer invokes it as a two-argument function.
 */
package app.ui2

import app.capture.Capture
import androidx.compose.runtime.Composer
import app.store.ComposerHelpers
import kotlin.jvm.internal.Lambda
import app.support2.UiHelpers
import app.coroutine5.CourseViewModel

class ConstantContentLambda(
    private val captureRepo: Capture,
    private val recentCaptures: CourseRepository,
    private val ctx: CourseViewModel,
    // Accepted but not stored.
    changed: Int,
    private val outputPath: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Both outputPath branches make the same call, and the flags passed are always 585,
        // whatever value outputPath or the constructor's changed argument holds.
        when (outputPath) {
            0 -> UiHelpers.screenCaptureDebuggerPanel(captureRepo, recentCaptures, ctx, composer, ComposerHelpers.updateChangedFlags(585))
            else -> UiHelpers.screenCaptureDebuggerPanel(captureRepo, recentCaptures, ctx, composer, ComposerHelpers.updateChangedFlags(585))
        }
    }
}
