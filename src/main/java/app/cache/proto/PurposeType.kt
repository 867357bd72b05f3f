/*
 * Serializable enum of purposes whose wire values are fixed by explicit proto numbers 0 to 6, with
 * 0 on the unspecified entry, so renumbering changes how stored data decodes.
 */
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("org.quasania.android.cache.model.proto.PurposeType")
enum class PurposeType {
    @ProtoNumber(0) PurposeTypeUnspecified,
    @ProtoNumber(1) ManagingAnxiety,
    @ProtoNumber(2) ExploringMindfulness,
    @ProtoNumber(3) ImproveSleep,
    @ProtoNumber(4) ReduceStress,
    @ProtoNumber(5) FeelContentment,
    @ProtoNumber(6) SomethingElse;
}
