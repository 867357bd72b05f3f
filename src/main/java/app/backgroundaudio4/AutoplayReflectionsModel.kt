package app.backgroundaudio4

/**
 * Whether reflections play on their own after a session.
 */
data class AutoplayReflectionsModel(
    val isEnabled: Boolean,
)
