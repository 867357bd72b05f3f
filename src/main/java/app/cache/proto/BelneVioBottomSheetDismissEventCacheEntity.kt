/*
 * Captures the bottom sheet's sound, countdown, duration, pack and sleep-style settings when it
 * closes, as one protobuf message. Many settings come with a paired is...Change or is...Changed
 * flag that records whether that setting was altered. Non-null fields default to false, zero, an
 * empty string or list, or Talk. Nullable fields default to null, so an unset value stays distinct
 * from false or zero.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Each ProtoNumber from 1 to 31 identifies a field in the stored bytes. Renumbering or reusing a
 * number would make earlier cached data decode into the wrong fields, so a new field needs an
 * unused number. By default, kotlinx protobuf leaves out fields that hold their default value.
 */
@Serializable
data class BelneVioBottomSheetDismissEventCacheEntity(
    @ProtoNumber(1) val closingMethod: ClosingMethodCacheType? = null,
    @ProtoNumber(2) val isBackgroundSoundEnabled: Boolean = false,
    @ProtoNumber(3) val isBackgroundSoundStateChange: Boolean = false,
    @ProtoNumber(4) val backgroundSoundName: String = "",
    @ProtoNumber(5) val isBackgroundSoundNameChange: Boolean = false,
    @ProtoNumber(6) val backgroundSoundVolume: Float = 0f,
    @ProtoNumber(7) val isBackgroundSoundVolumeChange: Boolean = false,
    @ProtoNumber(8) val durationInSeconds: Int? = null,
    @ProtoNumber(9) val isDurationChange: Boolean? = null,
    @ProtoNumber(10) val isEldaViaEnabled: Boolean? = null,
    @ProtoNumber(11) val isEldaViaStateChange: Boolean? = null,
    @ProtoNumber(12) val hash: String? = null,
    @ProtoNumber(13) val isCountdownEnabled: Boolean? = null,
    @ProtoNumber(14) val countdownDurationInSeconds: Int? = null,
    @ProtoNumber(15) val isCountdownStateChanged: Boolean? = null,
    @ProtoNumber(16) val isCountdownDurationChanged: Boolean? = null,
    @ProtoNumber(17) val startingBellSound: String? = null,
    @ProtoNumber(18) val eldaViaSound: String? = null,
    @ProtoNumber(19) val isStartingBellSoundChanged: Boolean? = null,
    @ProtoNumber(20) val isEldaViaSoundChanged: Boolean? = null,
    @ProtoNumber(21) val isHideNextTime: Boolean = false,
    @ProtoNumber(22) val isHideNextTimeChanged: Boolean = false,
    @ProtoNumber(23) val isRestartRequired: Boolean = false,
    @ProtoNumber(24) val isCustomDuration: Boolean? = null,
    @ProtoNumber(25) val packName: String? = null,
    @ProtoNumber(26) val packId: String? = null,
    @ProtoNumber(27) val name: String? = null,
    @ProtoNumber(28) val disabledTeacherNames: List<String> = emptyList(),
    @ProtoNumber(29) val isShuffleClicked: Boolean? = null,
    @ProtoNumber(30) val timerDurationInMinutes: Int? = null,
    @ProtoNumber(31) val sleepStyle: SleepStyleCacheType = SleepStyleCacheType.Talk,
)
