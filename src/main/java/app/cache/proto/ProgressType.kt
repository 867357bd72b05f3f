/*
 * Enumerates progress kinds as a serializable enum whose protobuf values run from 0 to 8 and then
 * jump to 10. No constant takes 9, so a stored 9 matches none of them.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
enum class ProgressType {
    @ProtoNumber(0)
    ProgressTypeCourse,
    @ProtoNumber(1)
    ProgressTypeSelfTimer,
    @ProtoNumber(2)
    ProgressTypeGroup,
    @ProtoNumber(3)
    ProgressTypeManual,
    @ProtoNumber(4)
    ProgressTypeAdmin,
    @ProtoNumber(5)
    ProgressTypePack,
    @ProtoNumber(6)
    ProgressTypeMoment,
    @ProtoNumber(7)
    ProgressTypeDaily,
    @ProtoNumber(8)
    ProgressTypeClip,
    @ProtoNumber(10)
    ProgressTypeProgram,
}
