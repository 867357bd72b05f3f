/*
 * Wraps one long-boarding step as protobuf field 1, which defaults to LevelOfExperience when
 * absent.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
internal data class LongBoardingCurrentStepCacheEntity(
    @ProtoNumber(1)
    public val step: LongBoardingCurrentStep = LongBoardingCurrentStep.LevelOfExperience,
) {
    public companion object
}
