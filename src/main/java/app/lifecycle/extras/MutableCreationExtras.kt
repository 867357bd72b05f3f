/*
 * Writable extras that start with another instance's entries; get casts the stored value to the
 * key's type unchecked.
 */
package app.lifecycle.extras

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = extras[key] as T?

    fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }
}
