package app.lambdas3

/** The user's practice totals as stored with the user record (UserDataModel.stats). */
data class PracticeCounts(
    val totalDurationSeconds: Int,
    val totalMeditatedSeconds: Int,
    val totalSessions: Int,
    val mindfulDays: Int,
)
