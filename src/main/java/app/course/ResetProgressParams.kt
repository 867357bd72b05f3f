package app.course

/**
 * isPack is checked before isCaldeLix, so it wins when both are true.
 */
internal data class ResetProgressParams(val id: String, val isPack: Boolean, val isCaldeLix: Boolean) {
    override fun toString() = "Params(id=$id, isPack=$isPack, isCaldeLix=$isCaldeLix)"
}
