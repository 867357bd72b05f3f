/*
 * Immutable pairing of a tag id with its TagType.
 */
package app.fragment

import app.api.input.TagType

data class TagsInfo(
    val tagId: String,
    val type: TagType,
) {
  override fun toString(): String = "Tags_info(tag_id=$tagId, type=$type)"
}
