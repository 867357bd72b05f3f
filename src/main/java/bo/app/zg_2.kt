package bo.app

/**
 * Event posted when dispatch of a trigger request has started.
 */
internal class zg_2(request: w4_2) {
    @JvmField
    val a: w4_2 = request

    /**
     * Equality and hash depend only on the request, so two events for equal requests compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is zg_2) return false
        return a == other.a
    }

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "TriggerDispatchStartedEvent(request=$a)"
}
