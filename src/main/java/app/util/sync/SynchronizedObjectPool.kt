/*
 * Object pool whose acquire and release both run under one private lock, so concurrent callers use
 * it one at a time.
 */
package app.util.sync

import pool.SimpleObjectPool

class SynchronizedObjectPool(
    size: Int
) : SimpleObjectPool<Any>(size) {
    private val lock = Any()
    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
}
