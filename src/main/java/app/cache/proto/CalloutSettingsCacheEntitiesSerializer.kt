/*
 * Wraps a list of callout settings entities as one protobuf message; the list defaults to empty.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.CalloutSettingsCacheEntities")
class CalloutSettingsCacheEntities(
    @ProtoNumber(1) val entities: List<CalloutSettingsCacheEntity> = emptyList()
)
