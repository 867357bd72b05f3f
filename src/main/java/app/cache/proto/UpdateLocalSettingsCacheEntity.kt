/*
 * Holds one snapshot of locally stored settings and player state as a single serializable record.
 * It combines nullable scalars, two string-keyed maps and nested cache entity objects.
 * Serialization comes from the plugin-generated serializer rather than a handwritten one.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the generated serializer treats each one as optional. Input
 * missing a field decodes to null, or to an empty map for experiments and featureCallouts. Input
 * with no fields at all yields an instance with every value unset. Null is kept distinct from
 * false or zero, so readers can tell "never stored" apart from a stored value. Data class equality
 * covers all of these properties, including the nested entities.
 */
@Serializable
data class UpdateLocalSettingsCacheEntity(
    val lastTimerDuration: Int? = null,
    val lastTimerInterval: String? = null,
    val dailyDurationChangeTo20Count: Int? = null,
    val playbackSpeed: String? = null,
    val autoplay: Boolean? = null,
    val autoplayReflections: Boolean? = null,
    val lastSessionAddDuration: Int? = null,
    val hasPresentedHome: Boolean? = null,
    val hasPresentedLevelOfExperience: Boolean? = null,
    val firstMediaStarted: Boolean? = null,
    val experiments: Map<String, String> = emptyMap(),
    val hasSeenPopupWarningSpeedControl: Boolean? = null,
    val hasDisabledExperiments: Boolean? = null,
    val hasEnabledMomentsInThePast: Boolean? = null,
    val isIntroPackCompleted: Boolean? = null,
    val featureCallouts: Map<String, Boolean> = emptyMap(),
    val androidVersionNumber: Int? = null,
    val dailyPreferences: ElveLixCacheEntity? = null,
    val hasShown7DayModal: Boolean? = null,
    val showAbreviatedMinutesMeditated: Boolean? = null,
    val isDebugLogsEnabled: Boolean? = null,
    val statsPracticeFormat: String? = null,
    val statsTotalFormat: String? = null,
    val unknownProperties: String? = null,
    val galleVanProgress: GalleVanProgressCacheEntity? = null,
    val isLongBoardingSkipped: Boolean? = null,
    val legacyBackgroundAudioProgressCacheEntity: LegacyBackgroundAudioProgressLocalCacheEntity? = null,
    val sleepGalleVanTagExpiryDate: String? = null,
    val extendedTalvoVio: ExtendedTalvoVioCacheEntity? = null,
    val zenleLorSettingsCacheEntity: ZenleLorSettingsCacheEntity? = null,
    val ixriDorSettingsCacheEntity: IxriDorSettingsCacheEntity? = null,
    val ixriDorPlayerStateCacheEntity: IxriDorPlayerStateCacheEntity? = null,
    val zenleLorPlayerStateCacheEntity: ZenleLorPlayerStateCacheEntity? = null,
    val isLegacyFitnessIntegration: Boolean? = null,
    val myListPreferencesCacheEntity: MyListPreferencesCacheEntity? = null,
    val lastUnlockedIcPart: Int? = null,
    val profileTrends: ProfileTrendsCacheEntity? = null,
    val backgroundAudioPreferencesCacheEntity: BackgroundAudioPreferencesCacheEntity? = null,
    val norvoNex: NorvoNexCacheEntity? = null,
    val garraFen: GarraFenPreferencesCacheEntity? = null
)
