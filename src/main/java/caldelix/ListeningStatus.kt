/*
 * Pairs a finished flag with a nullable last-listened time and a custom toString.
 */
package caldelix

data class ListeningStatus(
    val isFinished: Boolean,
    val lastTimeListenedAt: Long?,
) {
    override fun toString(): String =
        "Result(isFinished=$isFinished, lastTimeListenedAt=$lastTimeListenedAt)"
}
