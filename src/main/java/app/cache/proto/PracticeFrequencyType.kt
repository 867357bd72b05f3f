/*
 * Serializable frequency choices encoded as ProtoNumber 0 to 4, with 0 on
 * PracticeFrequencyTypeUnspecified. Changing a number changes what already stored bytes decode to.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.PracticeFrequencyType")
enum class PracticeFrequencyType {
    @ProtoNumber(number = 0) PracticeFrequencyTypeUnspecified,
    @ProtoNumber(number = 1) EveryDay,
    @ProtoNumber(number = 2) WeekdaysOnly,
    @ProtoNumber(number = 3) FewTimesAWeek,
    @ProtoNumber(number = 4) OnceAWeek,
}
