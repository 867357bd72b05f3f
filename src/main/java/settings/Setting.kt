package settings

data class Setting(
    val isEnabled: Boolean,
    val durationSeconds: InterludeDurationSeconds
) {
    companion object {
        /**
         * Interludes start off, with a five-second duration when turned on.
         */
        val DEFAULT = Setting(
            isEnabled = false,
            durationSeconds = InterludeDurationSeconds.Five
        )
    }
}
