/*
 * Describes the userRecommendedPinnedItems GraphQL query, which takes no input. Each returned item
 * carries __typename plus the hash, id and type fields from recommendedPinnedItemFragment, and
 * RecommendedPinnedItemsAdapter reads them into UserRecommendedPinnedItemsData. With no variables,
 * the request body depends only on the operation, so equality and hashing are based on the class
 * alone.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.RecommendedPinnedItemsAdapter

class UserRecommendedPinnedItemsQuery : Query<UserRecommendedPinnedItemsData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "userRecommendedPinnedItems"
  override fun id(): String =
      "debf71f5cb9000c438306c872e823d3a2c4009c8845b869452a97c78f49f6684"
  /**
   * The fragment is sent after the operation in the same text, which lets the spread resolve in a
   * single request.
   */
  override fun document(): String = "query userRecommendedPinnedItems { userRecommendedPinnedItems { __typename ...recommendedPinnedItemFragment } }  fragment recommendedPinnedItemFragment on RecommendedPinnedItem { hash id type }"

  /**
   * With no variables, nothing is written and the variables object stays empty.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = Unit

  override fun adapter(): Adapter<UserRecommendedPinnedItemsData> =
      ObjectAdapter(RecommendedPinnedItemsAdapter, false)

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == UserRecommendedPinnedItemsQuery::class.java

  /**
   * Every instance returns the same value, which keeps hashCode consistent with the class-only
   * equals().
   */
  override fun hashCode(): Int = UserRecommendedPinnedItemsQuery::class.hashCode()
}
