/*
 * Pairs a course's GraphQL __typename with its CourseFragment fields.
 */
package app.graphql

import app.fragment.CourseFragment

data class Course(
  val __typename: String,
  val courseFragment: CourseFragment,
)
