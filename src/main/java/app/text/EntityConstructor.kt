/*
 * Returns a new, empty Entity each time it is invoked as a factory.
 */
package app.text

internal object EntityConstructor : () -> Entity {

    override fun invoke(): Entity {
        return Entity()
    }
}
