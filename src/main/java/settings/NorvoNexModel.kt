package settings

data class NorvoNexModel(
    val general: Setting,
    val reflections: Setting,
) {
    companion object {
        /**
         * Both interlude kinds start from the same disabled five-second setting.
         */
        val DEFAULT = NorvoNexModel(
            general = Setting.DEFAULT,
            reflections = Setting.DEFAULT,
        )
    }
}
