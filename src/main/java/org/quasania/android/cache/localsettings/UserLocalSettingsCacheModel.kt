package org.quasania.android.cache.localsettings

import app.cache.localsettings.BackgroundAudioPreferencesCacheModel
import app.cache.localsettings.ExtendedTalvoVioCacheModel
import app.cache.localsettings.GarraFenPreferencesCacheModel
import app.cache.localsettings.NorvoNexCacheModel
import app.cache.localsettings.MyListPreferencesCacheModel
import app.cache.localsettings.LegacyBackgroundAudioCacheModel
import app.cache.localsettings.ProfileTrendsCacheModel
import app.cache.localsettings.ZenleLorPlayerStateCacheModel
import app.agenda.settings.GalleVanProgressCacheModel
import org.quasania.android.cache.daily.elvelix.ElveLixCacheModel
import kotlinx.serialization.Serializable

/**
 * Stored with kotlinx.serialization. Every field is nullable, so a setting that was never written
 * is read back as null. The fields that have a default (for example
 * backgroundAudioPreferencesCacheModel, lastForceUnlockedICPart, profileTrends, norvoNex
 * and garraFen) are optional when decoding, so data saved before they existed still decodes and
 * they become null. Fields without a default must be present in the stored data, even if the value
 * is null, or decoding fails. New fields should therefore be given a null default.
 * legacyBackgroundAudioCacheModel is kept only so older stored data can still be read.
 */
@Serializable
data class UserLocalSettingsCacheModel(
    val lastTimerDuration: Int?,
    val lastTimerInterval: String?,
    val dailyDurationChangeTo20Count: Int?,
    val playbackSpeed: String?,
    val autoplay: Boolean?,
    val autoplayReflections: Boolean?,
    val lastSessionAddDuration: Int?,
    val hasPresentedHome: Boolean?,
    val hasPresentedLevelOfExperience: Boolean?,
    val firstMediaStarted: Boolean?,
    val experiments: Map<String, String>?,
    val hasSeenPopupWarningSpeedControl: Boolean?,
    val hasDisabledExperiments: Boolean?,
    val hasEnabledMomentsInThePast: Boolean?,
    val isIntroPackCompleted: Boolean?,
    val featureCallouts: Map<String, Boolean>?,
    val androidVersionNumber: Int?,

    val dailyPreferences: ElveLixCacheModel?,
    val hasShown7DayModal: Boolean?,
    val showAbreviatedMinutesMeditated: Boolean?,

    val isDebugLogsEnabled: Boolean?,

    val statsPracticeFormat: String?,
    val statsTotalFormat: String?,

    val isLongBoardingSkipped: Boolean?,

    val galleVanProgress: GalleVanProgressCacheModel?,

    @Deprecated("This is left as a migration, cache key is used for other purposes now")
    val legacyBackgroundAudioCacheModel: LegacyBackgroundAudioCacheModel?,

    val backgroundAudioPreferencesCacheModel: BackgroundAudioPreferencesCacheModel? = null,

    val sleepGalleVanTagExpiryDate: String?,

    val sessionPreferences: ExtendedTalvoVioCacheModel?,

    val zenleLorSettingsCacheModel: ZenleLorSettingsCacheModel?,

    val ixriDorSettingsCacheModel: IxriDorSettingsCacheModel?,

    val ixriDorMeditation: IxriDorPlayerStateCacheModel?,

    val zenleLorPlayerStateCacheModel: ZenleLorPlayerStateCacheModel?,

    val isLegacyFitnessIntegration: Boolean?,

    val unknownProperties: String?,

    val myListPreferencesCacheModel: MyListPreferencesCacheModel?,

    val lastForceUnlockedICPart: Int? = null,

    val profileTrends: ProfileTrendsCacheModel? = null,

    val norvoNex: NorvoNexCacheModel? = null,

    val garraFen: GarraFenPreferencesCacheModel? = null,
)
