package app.interruption

/** Where an interruption comes from; compared before the priority, the first constant first. */
enum class InterruptionCategory {
  UserInitiated,
}
