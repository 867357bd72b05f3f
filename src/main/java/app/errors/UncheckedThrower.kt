package app.errors

/**
 * Both lock and unlock do nothing, so code that takes this as a Lockable gets no mutual exclusion
 * from it.
 */
public class UncheckedThrower public constructor() : Lockable {

    // Throws [e] unchanged; the declared return type lets callers write `throw throwUnchecked(e)`.
    public fun throwUnchecked(e: Throwable): RuntimeException {
        throw e
    }

    override fun lock() {}
    override fun unlock() {}

    public companion object {
        @JvmField
        public val DEFAULT: UncheckedThrower = UncheckedThrower()

        @JvmField
        public val ALTERNATE: UncheckedThrower = UncheckedThrower()
    }
}
