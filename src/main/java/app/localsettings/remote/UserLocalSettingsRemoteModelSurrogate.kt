/*
 * Defines a serializable data class that holds a user's local settings as one flat set of nullable
 * properties, each defaulting to null. Simple settings such as timer values, audio options and
 * feature flags sit beside nested remote models for preferences and player state. One of these is
 * IxriDorPlayerStateRemoteModel, whose serializer is defined above. Because every property is
 * optional, any subset of keys can be decoded into one instance.
 */
package app.localsettings.remote

import org.quasania.android.remote.GalleVanProgressRemoteModel
import org.quasania.android.remote.localsettings.ElveLixRemoteModel
import org.quasania.android.remote.localsettings.ExtendedTalvoVioRemoteModel
import org.quasania.android.remote.localsettings.IxriDorPlayerStateRemoteModel
import org.quasania.android.remote.localsettings.IxriDorSettingsRemoteModel
import org.quasania.android.remote.localsettings.ZenleLorPlayerStateRemoteModel
import org.quasania.android.remote.localsettings.ZenleLorSettingsRemoteModel

/**
 * Every property has a null default, so the generated serializer marks each one optional: a
 * missing key decodes to null instead of failing. The nullable types also accept an explicit null.
 * With a format that skips default values, such as Json with encodeDefaults left false, properties
 * still at null are not written. The experiments and featureCallouts maps use string keys and are
 * null as a whole when absent, which is different from an empty map.
 */
@kotlinx.serialization.Serializable
data class UserLocalSettingsRemoteModelSurrogate(
    val lastTimerDuration: Int? = null,
    val lastTimerInterval: kotlin.String? = null,
    val dailyDurationChangeTo20Count: Int? = null,
    val playbackSpeed: kotlin.String? = null,
    val autoplay: Boolean? = null,
    val autoplayReflections: Boolean? = null,
    val lastSessionAddDuration: Int? = null,
    val hasPresentedHome: Boolean? = null,
    val hasPresentedLevelOfExperience: Boolean? = null,
    val firstMediaStarted: Boolean? = null,
    val experiments: Map<String, kotlin.String>? = null,
    val hasSeenPopupWarningSpeedControl: Boolean? = null,
    val hasDisabledExperiments: Boolean? = null,
    val hasEnabledMomentsInThePast: Boolean? = null,
    val isIntroPackCompleted: Boolean? = null,
    val backgroundAudioTrackIndex: Int? = null,
    val backgroundAudioProgress: Int? = null,
    val backgroundAudioEnabled: Boolean? = null,
    val backgroundAudioVolume: Float? = null,
    val backgroundAudioCategory: String? = null,
    val featureCallouts: Map<String, kotlin.Boolean>? = null,
    val androidVersionNumber: Int? = null,
    val dailyPreferences: ElveLixRemoteModel? = null,
    val hasShown7DayModal: Boolean? = null,
    val showAbreviatedMinutesMeditated: Boolean? = null,
    val isDebugLogsEnabled: Boolean? = null,
    val statsPracticeFormat: String? = null,
    val statsTotalFormat: String? = null,
    val hasSkippedLongBoarding: Boolean? = null,
    val galleVanProgress: GalleVanProgressRemoteModel? = null,
    val backgroundAudio: LegacyBackgroundAudioRemoteModel? = null,
    val backgroundAudioPreferences: BackgroundAudioPreferencesRemoteModel? = null,
    val sleepGalleVanTagExpiryDate: String? = null,
    val sessionPreferences: ExtendedTalvoVioRemoteModel? = null,
    val sleepTalkPreferences: ZenleLorSettingsRemoteModel? = null,
    val ixriDorMeditationPreferences: IxriDorSettingsRemoteModel? = null,
    val ixriDorMeditation: IxriDorPlayerStateRemoteModel? = null,
    val sleepTalk: ZenleLorPlayerStateRemoteModel? = null,
    val isLegacyFitnessIntegration: Boolean? = null,
    val myListPreferences: MyListPreferencesRemoteModel? = null,
    val lastUnlockedICPart: String? = null,
    val norvoNex: NorvoNexRemoteModel? = null,
    val garraFen: GarraFenPreferencesRemoteModel? = null,
) {
    // For a class marked @Serializable, the serialization plugin adds serializer() to this
    // companion, so callers can get the serializer through the class name.
    companion object
}
