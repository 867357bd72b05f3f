package app.api.input

import hh.AbsentInput
import hh.OptionalInput

/**
 * AbsentInput fields default to absent; only names, city and username carry values, and city may
 * be explicitly null.
 */
data class UserInput(
    val daily_duration_type: AbsentInput = AbsentInput,
    val first_name: OptionalInput<String>,
    val last_name: OptionalInput<String>,
    val city: OptionalInput<String?>,
    val appsflyer_id: AbsentInput = AbsentInput,
    val settings: AbsentInput = AbsentInput,
    val avatar_id: AbsentInput = AbsentInput,
    val username: OptionalInput<String>
)
