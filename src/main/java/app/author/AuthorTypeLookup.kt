package app.author

object AuthorTypeLookup {
    @JvmStatic
    fun findTypeById(id: String): SpeakerRole? = SpeakerRole.entries.find { it.id.equals(id, ignoreCase = true) }
}
