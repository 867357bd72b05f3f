/*
 * Names a parent's pointer and its current session for SkipUpNextSessionUseCase.
 */
package app.content3

data class PointerParams(
    val parentId: String,
    val currentSessionId: String
) {
    override fun toString(): String = "Params(parentId=$parentId, currentSessionId=$currentSessionId)"
}
