/*
 * Extras with no entries; every lookup returns null.
 */
package app.lifecycle.extras

object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null
}
