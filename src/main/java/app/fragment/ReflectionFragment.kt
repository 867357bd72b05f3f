/*
 * Holds a reflection's id, hash and type, all of them required.
 */
package app.fragment

import app.api.input.ReflectionType

public data class ReflectionFragment(
  public val id: String,
  public val hash: String,
  public val `type`: ReflectionType,
)
