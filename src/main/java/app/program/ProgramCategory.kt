package app.program

/** The pillar a program belongs to; the same constants as the stored [app.entity.ContentPillar]. */
enum class ProgramCategory {
    Life,
    Practice,
    Theory,
}
