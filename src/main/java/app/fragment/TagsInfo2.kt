package app.fragment

import app.api.input.TagType

/**
 * Holds a tag identifier and its type.
 */
data class TagsInfo2(
  val tag_id: String,
  val type: TagType
) {
  /**
   * The label says Tags_info rather than the class name.
   */
  override fun toString(): String = "Tags_info(tag_id=" + tag_id + ", type=" + type + ")"
}
