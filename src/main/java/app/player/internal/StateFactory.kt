/*
 * The same pattern for FieldHolder: each call returns a new instance.
 */
package app.player.internal

internal class StateFactory : () -> FieldHolder {
    override fun invoke(): FieldHolder = FieldHolder()

    companion object {
        val FACTORY: () -> FieldHolder = StateFactory()
    }
}
