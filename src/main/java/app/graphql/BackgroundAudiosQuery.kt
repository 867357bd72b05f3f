/*
 * Defines the backgroundAudios query for the Apollo client, which takes no parameters. document()
 * supplies the query text, and adapter() turns the reply into BackgroundSoundsData through
 * BackgroundSoundsAdapter. Each category in the reply carries its audios with id, length and url.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.BackgroundSoundsAdapter

class BackgroundAudiosQuery : Query<BackgroundSoundsData> {
  override fun id(): String =
      "cf662bf50c2a4fda952c83408a10a2b0b430156c3da243e208f33d1bb5559e76"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "backgroundAudios"

  override fun document(): String =
      "query backgroundAudios { backgroundSounds { audios { id length url } category } }"

  override fun adapter(): Adapter<BackgroundSoundsData> = ObjectAdapter(BackgroundSoundsAdapter, false)

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * With no variables, every instance is interchangeable, so equality and hashCode depend only on
   * the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
