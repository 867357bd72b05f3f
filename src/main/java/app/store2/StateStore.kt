/*
 * Keeps a map in a volatile field and looks up values by ByteStrings key. A new store starts
 * empty, so get returns null for any key. An AtomicReferenceFieldUpdater is bound to that field.
 */
package app.store2

import app.notification.internal.ByteStrings
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile

class StateStore {

    companion object {
        private val atomicState = AtomicReferenceFieldUpdater.newUpdater(
            StateStore::class.java,
            Any::class.java,
            "current",
        )
    }

    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    fun get(key: ByteStrings): Any? = (current as Map<*, *>)[key]
}
