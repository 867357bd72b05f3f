/*
 * Pairs the real remaining fade-out milliseconds with a ComposerHolder requirement.
 */
package app.fade

internal data class FadeOutBoundary(
    val realRemainingMillis: Long,
    val requirement: ComposerHolder,
)
