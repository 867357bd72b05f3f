package app.model

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.ExtendedTalvoVioModel
import app.ixridor.IxriDorPlayerStateModel
import app.ixridor.IxriDorSettingsModel
import app.settings6.ExtendedElveLix
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.ZenleLorSettingsModel
import app.wisdom.GarraFenPreferencesModel
import kotlinx.datetime.Instant
import app.settings.model.GalleVanProgressModel as TodaysSettingsProgressModel
import org.quasania.android.domain.timer.IntervalTime
import settings.NorvoNexModel

/**
 * A class that represents user local settings stored on device.
 */
data class UserLocalSettingsModel(
    val lastTimerDuration: Int,
    val lastTimerInterval: IntervalTime,
    val dailyDurationChangeCount: Int,
    val playbackSpeed: Float,
    val isAutoPlayEnabled: Boolean,
    val isAutoplayReflectionsEnabled: Boolean,
    val addSessionTime: Int,
    val isHomePresented: Boolean?,
    val isLevelOfExperiencePresented: Boolean?,
    val isFirstMediaStarted: Boolean,
    val isExperimentsDisabled: Boolean,
    val isEverEnabledMoments: Boolean?,
    val isIntroPackCompleted: Boolean?,
    val experiments: Map<*, *>,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel?,
    val featureCallouts: List<*>?,
    val appVersionNumber: Int,

    val dailyPreferences: ExtendedElveLix?,
    val hasShown7DayModal: Boolean?,
    val isDebugLogsEnabled: Boolean?,
    val isTotalMinutesAbbreviated: Boolean,
    val isPracticeMinutesAbbreviated: Boolean,
    val isLongBoardingSkipped: Boolean,
    val galleVanProgress: TodaysSettingsProgressModel?,
    val sleepGalleVanTagExpiryDate: Instant?,
    val sessionPreferences: ExtendedTalvoVioModel?,
    val sleepTalkPreferences: ZenleLorSettingsModel?,
    val ixriDorTalvoVio: IxriDorSettingsModel?,
    val ixriDorMeditation: IxriDorPlayerStateModel?,
    val zenleLorPlayerState: ZenleLorPlayerStateModel?,
    val isLegacyFitnessIntegration: Boolean?,
    val unknownProperties: String?,
    val myListPreferences: MyListPreferencesModel?,
    val lastForceUnlockedICPart: Int?,
    val profileTrends: ProfileTrendsModel?,
    val norvoNex: NorvoNexModel?,
    val garraFen: GarraFenPreferencesModel?,
)
