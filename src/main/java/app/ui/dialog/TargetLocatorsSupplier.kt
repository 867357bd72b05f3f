/*
 * Hands back the locator factory object itself, uncalled, typed only as Any.
 */
package app.ui.dialog

internal object TargetLocatorsSupplier : () -> Any {

    override fun invoke(): Any {
        return TargetLocatorsFactory
    }

}
