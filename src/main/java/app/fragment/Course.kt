/*
 * Pairs a type name string with its CourseFragment content, with no logic of its own.
 */
package app.fragment

public data class Course(
  public val __typename: String,
  public val courseFragment: CourseFragment,
)
