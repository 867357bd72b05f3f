package app.program

/** The kind of an item of a program unit; the same constants as the stored [app.entity.ItemKind]. */
enum class ContentType {
    Action,
    Course,
    Clip,
}
