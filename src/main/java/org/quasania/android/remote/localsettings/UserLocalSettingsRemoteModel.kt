/*
 * Models a user's locally stored app settings in a form sent to or received from a remote service:
 * timer and playback choices, background audio state, flags for screens already shown, experiment
 * values, and nested preference and player-state models. Encoding and decoding go through a custom
 * serializer rather than the one the serialization plugin would generate. Every property is
 * nullable, so a missing or unset value is represented as null instead of a fallback default.
 */
package org.quasania.android.remote.localsettings

import kotlinx.serialization.Serializable
import org.quasania.android.remote.GalleVanProgressRemoteModel
import app.localsettings.remote.BackgroundAudioPreferencesRemoteModel
import app.localsettings.remote.GarraFenPreferencesRemoteModel
import app.localsettings.remote.NorvoNexRemoteModel
import app.localsettings.remote.LegacyBackgroundAudioRemoteModel
import app.localsettings.remote.MyListPreferencesRemoteModel
import app.localsettings.remote.UserLocalSettingsRemoteModelSerializer

/**
 * The with argument makes kotlinx.serialization use UserLocalSettingsRemoteModelSerializer, so a
 * property added here is read or written only if that serializer handles it. Only
 * unknownProperties, lastUnlockedICPart, norvoNex and garraFen default to null and may be omitted;
 * callers must pass every other argument explicitly, even when the value is null.
 */
@Serializable(with = UserLocalSettingsRemoteModelSerializer::class)
data class UserLocalSettingsRemoteModel(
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
    val backgroundAudioTrackIndex: Int?,
    val backgroundAudioProgress: Int?,
    val backgroundAudioEnabled: Boolean?,
    val backgroundAudioVolume: Float?,
    val backgroundAudioCategory: String?,
    val featureCallouts: Map<String, Boolean>?,
    val androidVersionNumber: Int?,
    val dailyPreferences: ElveLixRemoteModel?,
    val hasShown7DayModal: Boolean?,
    val showAbreviatedMinutesMeditated: Boolean?,
    val isDebugLogsEnabled: Boolean?,
    val statsPracticeFormat: String?,
    val statsTotalFormat: String?,
    val hasSkippedLongBoarding: Boolean?,
    val galleVanProgress: GalleVanProgressRemoteModel?,
    val backgroundAudio: LegacyBackgroundAudioRemoteModel?,
    val backgroundAudioPreferences: BackgroundAudioPreferencesRemoteModel?,
    val sleepGalleVanTagExpiryDate: String?,
    val sessionPreferences: ExtendedTalvoVioRemoteModel?,
    val sleepTalkPreferences: ZenleLorSettingsRemoteModel?,
    val ixriDorMeditationPreferences: IxriDorSettingsRemoteModel?,
    val ixriDorMeditation: IxriDorPlayerStateRemoteModel?,
    val sleepTalk: ZenleLorPlayerStateRemoteModel?,
    val isLegacyFitnessIntegration: Boolean?,
    val unknownProperties: String? = null,
    val myListPreferences: MyListPreferencesRemoteModel?,
    val lastUnlockedICPart: String? = null,
    val norvoNex: NorvoNexRemoteModel? = null,
    val garraFen: GarraFenPreferencesRemoteModel? = null,
)
