/*
 * Query response payload that holds the contentHistory list. Equality uses List equality, so
 * element order and each ContentHistory's equals both matter, and two empty lists are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


class ContentHistoryData(
    val contentHistory: List<ContentHistory>
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ContentHistoryData) {
      return false
    }
    if (contentHistory != other.contentHistory) {
      return false
    }
    return true
  }

  override fun hashCode(): Int{
    var result = contentHistory.hashCode()
    return result
  }

  override fun toString(): String = "Data(contentHistory=$contentHistory)"
}
