package app.community

/** Outcome of a community call: [Success], or a [Failure] with its message. */
sealed class Result

/** The call went through. */
object Success : Result()
