package app.fragment

/**
 * Item with a required hash and an optional caption.
 */
public data class Item2(
  public val hash: String,
  public val caption: String?,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is Item2 -> false
    this.hash != other.hash -> false
    this.caption != other.caption -> false
    else -> true
  }

  /**
   * A null caption contributes 0, so Item("a", null) hashes to "a".hashCode() * 31.
   */
  public override fun hashCode(): Int = hash.hashCode() * 31 +
      (caption?.hashCode() ?: 0)

  public override fun toString(): String = "Item(hash=$hash, caption=$caption)"
}
