package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.BackgroundSoundsAdapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Query
import json.JsonWriter

/**
 * Query listing background audios grouped by category; no variables.
 */
class BackgroundAudiosQuery : Query {
  override fun operationId(): String =
      "cf662bf50c2a4fda952c83408a10a2b0b430156c3da243e208f33d1bb5559e76"

  override fun name(): String = "backgroundAudios"

  /**
   * Each audio returns id, length and url; the category value maps to BackgroundSoundCategory.
   */
  override fun document(): String =
      "query backgroundAudios { backgroundSounds { audios { id length url } category } }"

  override fun adapter(): ModeWrapper = Adapters.adapterFor(BackgroundSoundsAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Stateless query: any two instances are equal and share a hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
