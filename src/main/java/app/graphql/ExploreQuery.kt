/*
 * Describes the explore GraphQL query, which takes no input and returns a list of polymorphic
 * Widget objects. The document asks for __typename on each widget, and ExploreAdapter uses it to
 * pick the matching fragment branch when building ExploreData. Because there are no variables,
 * serializeVariables() writes nothing, and equality depends only on the class.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ExploreAdapter

class ExploreQuery : Query<ExploreData> {
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "explore"

  override fun id(): String =
      "ab0a2f208eb7120e75fd733efd1c803e176b0861135a3325ec1a6d68cbfb2727"

  /**
   * Each "... on" branch is read only when the widget's __typename matches that type. A widget of
   * a type with no branch gets only __typename.
   */
  override fun document(): String =
      "query explore { explore { __typename ...widgetFragment } }  fragment widgetFragment on Widget { __typename ... on WidgetButtonBar { active bar_items { deeplink hash label } id title type } ... on WidgetCarousel { active id items { hash caption } subtitle title type hide_progress_on_cards } ... on WidgetCollection { active collection_id id subtitle subtype title type } ... on WidgetUpNext { id title active type } ... on WidgetCTA { id title active type } ... on WidgetDownloads { id title active type } ... on WidgetShare { id cta_text share_background_image_dark_url share_background_image_light_url share_image_url subtitle title type } ... on WidgetSpotlightCarousel { active id items { subtitle release_date hash caption title cta_label cta_url image_url } title type } ... on WidgetTopAgenda { id title active type } ... on WidgetImage { active deeplink id title type url_mobile url_desktop } ... on WidgetPlaylist { active hash id title type } ... on WidgetPinned { active id title type } }"

  /**
   * With no variables, the variables object is left empty.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = Unit

  override fun adapter(): Adapter<ExploreData> = ObjectAdapter(ExploreAdapter, false)

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == ExploreQuery::class.java

  /**
   * Matches equals(): every instance returns the same class-based hash.
   */
  override fun hashCode(): Int = ExploreQuery::class.hashCode()
}
