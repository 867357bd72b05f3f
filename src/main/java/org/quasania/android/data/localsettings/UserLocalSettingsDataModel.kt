package org.quasania.android.data.localsettings

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.norvonex.NorvoNexDataModel
import app.content6.GarraFenPreferencesDataModel
import app.localsettings2.MyListPreferencesDataModel
import app.localsettings2.ProfileTrendsDataModel
import kotlinx.serialization.Serializable
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel

/**
 * Stored user settings, read and written as one object through kotlinx.serialization. Every
 * property is nullable, so any value can be absent and callers have to pick their own default when
 * it is null. Properties with no default value are required keys when decoding, even if the stored
 * value is null. The ones that default to null (hasSeenPopupWarningSpeedControl,
 * backgroundAudioPreferences, lastUnlockedICPart, profileTrends, norvoNex, garraFen)
 * can be left out entirely and still decode. A new property should default to null, so settings
 * saved without it still load. Both the backgroundAudio and backgroundAudioPreferences shapes are
 * kept, so either one can be read back.
 */
@Serializable
public data class UserLocalSettingsDataModel(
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
    val hasSeenPopupWarningSpeedControl: Boolean? = null,
    val hasDisabledExperiments: Boolean?,
    val hasEnabledMomentsInThePast: Boolean?,
    val isIntroPackCompleted: Boolean?,
    val featureCallouts: Map<String, Boolean>?,
    val androidVersionNumber: Int?,
    val dailyPreferences: ElveLixDataModel?,
    val hasShown7DayModal: Boolean?,
    val showAbreviatedMinutesMeditated: Boolean?,
    val isDebugLogsEnabled: Boolean?,
    val statsPracticeFormat: String?,
    val statsTotalFormat: String?,
    val hasSkippedLongBoarding: Boolean?,
    val galleVanProgress: GalleVanProgressDataModel?,
    val backgroundAudio: LegacyBackgroundAudioSettings?,
    val backgroundAudioPreferences: BackgroundAudioPreferencesLocalDataModel? = null,
    val sleepGalleVanTagExpiryDate: String?,
    val sessionPreferences: ExtendedTalvoVioDataModel?,
    val sleepTalkPreferences: ZenleLorSettingsDataModel?,
    val ixriDorMeditationPreferences: IxriDorSettingsDataModel?,
    val ixriDorMeditation: IxriDorPlayerStateDataModel?,
    val sleepTalk: ZenleLorPlayerStateDataModel?,
    val isLegacyFitnessIntegration: Boolean?,
    val unknownProperties: String?,
    val myListPreferences: MyListPreferencesDataModel?,
    val lastUnlockedICPart: String? = null,
    val profileTrends: ProfileTrendsDataModel? = null,
    val norvoNex: NorvoNexDataModel? = null,
    val garraFen: GarraFenPreferencesDataModel? = null,
)
