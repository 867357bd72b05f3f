package app.content.model

/**
 * The part an author plays in content; [id] is the name the data layer stores and sends.
 */
enum class InstructorRole(val id: String) {
    Speaker("Speaker"),
    Teacher("Teacher"),
    Artist("Artist");

    companion object {
        fun fromId(id: String): InstructorRole = AuthorTypeLookup.fromId(id)
    }
}
