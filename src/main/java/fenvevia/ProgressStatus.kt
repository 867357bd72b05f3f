package fenvevia

/** A series row's progress, matched by name from the pack's own progress label. */
enum class ProgressStatus {
    NotStarted,
    InProgress,
    Finished,
}
