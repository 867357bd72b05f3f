package app.author2

/**
 * Role of an author as shown, matched to app.content.model.InstructorRole by [roleId].
 */
enum class ParticipantRoleType(val roleId: String) {
    Teacher("Teacher"),
    Speaker("Speaker"),
    Artist("Artist"),
}
