/*
 * Factory returning a new StateHolder on each call; FACTORY is a shared instance.
 */
package app.player.internal

internal class NewInstanceFactory : () -> StateHolder {
    override fun invoke(): StateHolder = StateHolder()

    companion object {
        val FACTORY: () -> StateHolder = NewInstanceFactory()
    }
}
