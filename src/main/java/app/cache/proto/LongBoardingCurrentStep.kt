/*
 * Serializable step values identified in protobuf by their ProtoNumber, not their position.
 * Reordering the constants keeps the encoding, and no constant uses 2 or 3.
 */
package app.cache.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
@SerialName("org.quasania.android.cache.model.proto.LongBoardingCurrentStep")
enum class LongBoardingCurrentStep {
    @ProtoNumber(number = 0) LevelOfExperience,
    @ProtoNumber(number = 1) OnboardingCarousel,
    @ProtoNumber(number = 4) Paywall,
    @ProtoNumber(number = 5) Home,
}
