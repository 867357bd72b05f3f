/*
 * User update input: names, city and username are Optional, city may hold null; the remaining
 * fields can only be absent.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class UserInput(
    val daily_duration_type: Optional.Absent = Optional.Absent,
    val first_name: Optional<String>,
    val last_name: Optional<String>,
    val city: Optional<String?>,
    val appsflyer_id: Optional.Absent = Optional.Absent,
    val settings: Optional.Absent = Optional.Absent,
    val avatar_id: Optional.Absent = Optional.Absent,
    val username: Optional<String>
)
