package app.graphql

import app.core.ModeWrapper
import app.graphql.adapter.RemoteConfigAdapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Query
import json.JsonWriter

/**
 * Query fetching app remote configuration, parsed by RemoteConfigAdapter.
 */
class RemoteConfigQuery : Query {
  override fun operationId(): String =
      "5ef71c87347d78149230668b9c106f792f734501a05013bb4e332238d28d2f3b"

  override fun name(): String = "remoteConfig"

  /**
   * Selected fields must stay in step with the properties of RemoteConfig.
   */
  override fun document(): String =
      "query remoteConfig { remoteConfig { android_preferred_build_number android_critical_build_number android_preferred_os_version share_welcome_image_url sleep_talks_id guided_sleep_meditation_id } }"

  override fun adapter(): ModeWrapper = Adapters.adapterFor(RemoteConfigAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Instances carry no state, so they compare equal by class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()
}
