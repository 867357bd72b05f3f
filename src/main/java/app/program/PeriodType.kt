package app.program

/** The step a program advances by; the same constants as the stored [app.entity.ProgramLevel]. */
enum class PeriodType {
    Day,
    Phase,
    Unit,
}
