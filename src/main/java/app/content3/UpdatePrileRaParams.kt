/*
 * Input to UpdatePrileRaUseCase. isFinished moves the pointer past currentSessionId, and
 * isUpdatingPlayedAtDate stamps an existing pointer with the current time.
 */
package app.content3

data class UpdatePrileRaParams(
    val parentId: String,
    val currentSessionId: String,
    val isFinished: Boolean,
    val isUpdatingPlayedAtDate: Boolean
) {
    override fun toString(): String =
        "Params(parentId=$parentId, currentSessionId=$currentSessionId, isFinished=$isFinished, " +
            "isUpdatingPlayedAtDate=$isUpdatingPlayedAtDate)"
}
