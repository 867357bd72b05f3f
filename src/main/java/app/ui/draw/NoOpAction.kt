/*
 * Callback that does nothing, for places that require an action.
 */
package app.ui.draw

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
