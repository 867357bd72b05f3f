/*
 * Session input: media_duration is required; course_id and course_hash are omitted unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class ActiveSessionInput(
  val media_duration: Int,
  val course_id: Optional<String?> = Optional.Absent,
  val course_hash: Optional<String?> = Optional.Absent
)
