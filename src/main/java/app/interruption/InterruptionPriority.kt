package app.interruption

/** How urgent an interruption is within its category; the first constant is shown first. */
enum class InterruptionPriority {
  Immediate,
  Standard,
}
