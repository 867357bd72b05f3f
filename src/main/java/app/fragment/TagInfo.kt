/*
 * Pairs a tag id with its TagType and gives the pair value equality, a hash of 31 * tag_id hash +
 * type hash, and a readable toString.
 */
package app.fragment

import app.api.input.TagType

class Tags_info(
  val tag_id: String,
  val type: TagType
) {
  override
  fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Tags_info) return false

    if (tag_id != other.tag_id) return false
    if (type != other.type) return false

    return true
  }

  override
  fun hashCode(): Int {
    var result = tag_id.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override
  fun toString(): String = "Tags_info(tag_id=$tag_id, type=$type)"
}
