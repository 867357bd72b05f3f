/*
 * Couples a `__typename` string with a `TagFragment`. Equality covers both fields, and the hash is
 * the typename hash times 31 plus the fragment hash, so equal tags always hash alike.
 */
package app.fragment

public data class Tag(
  public val typename: String,
  public val tagFragment: TagFragment,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is Tag -> false
    this.typename != other.typename -> false
    this.tagFragment != other.tagFragment -> false
    else -> true
  }

  public override fun hashCode(): Int = typename.hashCode() * 31 + tagFragment.hashCode()

  public override fun toString(): String = "Tag(__typename=$typename, tagFragment=$tagFragment)"
}
