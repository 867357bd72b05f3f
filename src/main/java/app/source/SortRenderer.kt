package app.source

/** The longest custom name the rename screen takes for a session. */
class SortRenderer {
    fun getCharacterLengthLimit(): Int = CUSTOM_NAME_MAX_LENGTH

    companion object {
        const val CUSTOM_NAME_MAX_LENGTH = 50
    }
}
