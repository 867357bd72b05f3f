/*
 * A fixed-size stack of reusable objects. Release pushes at count and acquire pops from the top,
 * so slots 0 until count are occupied and the rest are null. The default capacity is 256.
 */
package pool

import sync.Pool

open class SimpleObjectPool : Pool {

    constructor(
        maxPoolSize: Int
    ) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any?>(maxPoolSize)
    }

    constructor() {
        pool = arrayOfNulls<Any?>(256)
    }

    @JvmField
    var count = 0

    @JvmField
    val pool: Array<Any?>

    override fun release(instance: Any): Boolean {
        // An identity scan of the occupied slots; releasing an instance that is already held
        // throws IllegalStateException.
        check(
            value = (0 until count).none { pool[it] === instance },
            lazyMessage = { "Already in the pool!" }
        )

        // When the pool is full, the instance is not kept and release returns false.
        if (count < pool.size) {
            pool[count] = instance
            count++
            return true
        }

        return false
    }

    override fun acquire(): Any? {
        return if (count > 0) {
            val result = pool[count - 1] as Any
            // Clearing the slot means the pool no longer holds a reference to an object it has
            // handed out.
            pool[count - 1] = null
            count--
            result
        } else {
            null
        }
    }

    // Adds the element without the duplicate check; does nothing when the pool is full
    open fun releaseUnchecked(
        element: DomainMapper
    ) {
        if (count < pool.size) {
            pool[count] = element
            count++
        }
    }
}
