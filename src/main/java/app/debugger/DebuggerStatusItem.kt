package app.debugger

/**
 * Only the title and statusType are required; the rest default to null or false.
 */
data class DebuggerStatusItem(
    val title: String,
    val statusType: DebuggerStatusType,
    val line1: String? = null,
    val line2: String? = null,
    val showRefreshIcon: Boolean = false,
    val tapActionType: TapActionType? = null // what action to perform when you tap on this Status item
)
