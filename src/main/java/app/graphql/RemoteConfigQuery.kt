/*
 * Defines the remoteConfig query, which takes no parameters. document() requests six configuration
 * fields, and adapter() parses the reply through RemoteConfigAdapter into RemoteConfigData.
 * rootField() marks the result root as data of type Query.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.RemoteConfigAdapter

class RemoteConfigQuery : Query<RemoteConfigData> {
  override fun id(): String =
      "5ef71c87347d78149230668b9c106f792f734501a05013bb4e332238d28d2f3b"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "remoteConfig"

  /**
   * The six fields requested here match the six properties of RemoteConfig one to one.
   */
  override fun document(): String =
      "query remoteConfig { remoteConfig { android_preferred_build_number android_critical_build_number android_preferred_os_version share_welcome_image_url sleep_talks_id guided_sleep_meditation_id } }"

  override fun adapter(): Adapter<RemoteConfigData> = ObjectAdapter(RemoteConfigAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Equality rests on the class alone, since there are no variables to compare.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
