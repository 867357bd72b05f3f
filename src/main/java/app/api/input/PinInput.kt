package app.api.input

import hh.AbsentInput

/**
 * type defaults to AbsentInput, so only email is supplied by callers.
 */
data class PinInput(
    val email: String,
    val type: AbsentInput = AbsentInput
)
