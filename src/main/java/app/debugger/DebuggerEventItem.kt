package app.debugger

import kotlin.random.Random

data class DebuggerEventItem(val id: Int,
                             val type: DebuggerEventType,
                             val timestamp: Long,
                             val name: String,
                             val propertySections: List<DebuggerEventItemPropertySection>,
                             var showOnFab: Boolean, ) {

    // Every event is treated as distinct from any other
    override fun equals(other: Any?): Boolean {
        // Only the same instance compares equal, so distinct items never match each other.
        return this === other
    }

    /**
     * Returns the identity hash, consistent with instance-based equality.
     */
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    companion object {
        /**
         * Copies every field except showOnFab into a new instance; the old item is left unchanged.
         */
        fun withShowOnFab(item: DebuggerEventItem, showOnFab: Boolean): DebuggerEventItem {
            val id = item.id
            val type = item.type
            val timestamp = item.timestamp
            val name = item.name
            val propertySections = item.propertySections
            return DebuggerEventItem(id, type, timestamp, name, propertySections, showOnFab)
        }
    }

}
