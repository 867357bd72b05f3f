/*
 * Defines the home query for Apollo. It asks for each home item's __typename plus the
 * widgetFragment selection, and hands the reply to HomeAdapter, which builds HomeData. The query
 * takes no variables, so serializeVariables writes nothing and all instances compare equal by
 * class.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.HomeAdapter

class HomeQuery : Query<HomeData> {
  override fun id(): String =
      "6a1305b07daaf515831b39d799cca3a5fd34f6baf45968be6161037e98cdddb9"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "home"

  /**
   * __typename is requested both on home and inside the fragment. Each inline fragment applies
   * only when the item's concrete type matches, such as WidgetCarousel or WidgetPinned, so the
   * type name decides which field set a given item carries.
   */
  override fun document(): String =
      "query home { home { __typename ...widgetFragment } }  fragment widgetFragment on Widget { __typename ... on WidgetButtonBar { active bar_items { deeplink hash label } id title type } ... on WidgetCarousel { active id items { hash caption } subtitle title type hide_progress_on_cards } ... on WidgetCollection { active collection_id id subtitle subtype title type } ... on WidgetUpNext { id title active type } ... on WidgetCTA { id title active type } ... on WidgetDownloads { id title active type } ... on WidgetShare { id cta_text share_background_image_dark_url share_background_image_light_url share_image_url subtitle title type } ... on WidgetSpotlightCarousel { active id items { subtitle release_date hash caption title cta_label cta_url image_url } title type } ... on WidgetTopAgenda { id title active type } ... on WidgetImage { active deeplink id title type url_mobile url_desktop } ... on WidgetPlaylist { active hash id title type } ... on WidgetPinned { active id title type } }"

  /**
   * false turns off buffering, so HomeAdapter reads straight from the response stream without
   * first collecting it into a map.
   */
  override fun adapter(): Adapter<HomeData> = ObjectAdapter(HomeAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
