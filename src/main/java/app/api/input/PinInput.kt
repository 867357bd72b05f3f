/*
 * Email-bearing PIN input whose type field can only be absent.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class PinInput(
    val email: String,
    val type: Optional.Absent = Optional.Absent
)
