/*
 * Identifies an active session by its course and session ids.
 */
package app.lambdas3

data class ActiveSessionModel(
    val courseId: String,
    val sessionId: String
)
