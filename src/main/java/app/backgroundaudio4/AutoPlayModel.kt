package app.backgroundaudio4

/**
 * Whether the next session plays on its own when one ends.
 */
data class AutoPlayModel(
    val isEnabled: Boolean,
)
