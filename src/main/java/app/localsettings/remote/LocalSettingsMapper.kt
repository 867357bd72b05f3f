/*
 * Converts the user's local settings from their remote form into the app's data model in one pass
 * that keeps no state between calls. First, map derives a legacy background-audio object from
 * either the nested backgroundAudio block or the older flat backgroundAudio fields. It then builds
 * the result and reuses that legacy object twice: as the backgroundAudio field, and as the
 * fallback source for backgroundAudioPreferences when that block is absent. Most other fields are
 * copied straight across. Nested remote blocks become data models only when they are present, and
 * some of them fill defaults for missing inner values.
 */
package app.localsettings.remote

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.content6.GarraFenPreferencesDataModel
import app.norvonex.CounterModel
import app.norvonex.NorvoNexDataModel
import app.json.Jsons
import app.localsettings2.MyListPreferencesDataModel
import app.mapper.Mapper
import app.graphql.RemoteConfig
import app.remotesettings.mapping.RemoteSettingsDataModel
import app.util.optional.Success
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.android.remote.localsettings.UserLocalSettingsRemoteModel

/**
 * Maps remote local settings models to data models
 */
internal class LocalSettingsMapper : Mapper<UserLocalSettingsRemoteModel, UserLocalSettingsDataModel> {
    /**
     * When a nested remote block is null, its result field is also null. Inside a present block,
     * the player states, the norvoNex counters, the garraFen lists and the background-audio type
     * settings replace missing values with defaults instead of leaving them null.
     */
    override fun map(data: UserLocalSettingsRemoteModel): UserLocalSettingsDataModel {
        // The nested backgroundAudio block wins whenever it is non-null; the flat fields are read
        // only when it is null. Example: nested block null, flat enabled true, progress 12,
        // trackIndex 3 and category null gives a progress map with a single entry, keyed by an
        // empty category string, holding progress 12L and trackIndex 3.
        val legacyBackgroundAudio = if (data.backgroundAudio != null) {
            // Copies the nested block field by field. Each progress map entry is turned into a
            // BackgroundAudioProgressDataModel under its original key, and a null progress map
            // stays null.
            LegacyBackgroundAudioSettings(
                enabled = data.backgroundAudio.enabled,
                volume = data.backgroundAudio.volume,
                volumeWeb = data.backgroundAudio.volumeWeb,
                selectedCategory = data.backgroundAudio.selectedCategory,
                progress = data.backgroundAudio.progress?.mapValues { (_, remote) ->
                    BackgroundAudioProgressDataModel(
                        progress = remote.progress,
                        trackIndex = remote.trackIndex,
                    )
                },
            )
        } else if (data.backgroundAudioEnabled != null && data.backgroundAudioVolume != null && data.backgroundAudioProgress != null && data.backgroundAudioTrackIndex != null) {
            // This branch needs enabled, volume, progress and trackIndex all to be non-null, but
            // the category may be missing. A missing category is replaced by an empty string,
            // which then serves both as selectedCategory and as the only key of the progress map.
            val category = data.backgroundAudioCategory.orEmpty()
            // The flat format has no web volume, so volumeWeb is null here. The preferences
            // fallback below later copies volume into it.
            LegacyBackgroundAudioSettings(
                enabled = data.backgroundAudioEnabled,
                volume = data.backgroundAudioVolume,
                volumeWeb = null,
                selectedCategory = category,
                progress = mapOf(category to BackgroundAudioProgressDataModel(progress = data.backgroundAudioProgress.toLong(), trackIndex = data.backgroundAudioTrackIndex)),
            )
        } else {
            // When neither format is complete, no legacy settings exist. In that case
            // backgroundAudioPreferences can only come from its own remote block and otherwise
            // stays null.
            null
        }

        // Each nested let yields null when its remote block is missing, so the result mirrors
        // which blocks the remote model carried, apart from the defaults noted per field.
        return UserLocalSettingsDataModel(
            lastTimerDuration = data.lastTimerDuration,
            lastTimerInterval = data.lastTimerInterval,
            dailyDurationChangeTo20Count = data.dailyDurationChangeTo20Count,
            playbackSpeed = data.playbackSpeed,
            autoPlay = data.autoplay,
            autoPlayReflections = data.autoplayReflections,
            lastSessionAddDuration = data.lastSessionAddDuration,
            hasPresentedHome = data.hasPresentedHome,
            hasPresentedLevelOfExperience = data.hasPresentedLevelOfExperience,
            isFirstMediaStarted = data.firstMediaStarted,
            experiments = data.experiments,
            hasSeenPopupWarningSpeedControl = data.hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = data.hasDisabledExperiments,
            hasEnabledMomentsInThePast = data.hasEnabledMomentsInThePast,
            isIntroPackCompleted = data.isIntroPackCompleted,
            featureCallouts = data.featureCallouts,
            androidVersionNumber = data.androidVersionNumber,
            extendedElveLix = data.dailyPreferences?.let { remote ->
                ElveLixDataModel(
                    durationSeconds = remote.durationSeconds,
                    isEldaViaEnabled = remote.eldaViaEnabled,
                    eldaViaName = remote.eldaViaName,
                    isCountdownStartingBellEnabled = remote.countdownStartingBellEnabled,
                    startingCountdownDurationSeconds = remote.startingCountdownDurationSeconds,
                    startingBellName = remote.startingBellName,
                    isDontShowSettings = remote.dontShowSettings,
                )
            },
            hasShown7DayModal = data.hasShown7DayModal,
            isShowAbreviatedMinutesMeditated = data.showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = data.isDebugLogsEnabled,
            statsPracticeFormat = data.statsPracticeFormat,
            statsTotalFormat = data.statsTotalFormat,
            hasSkippedLongBoarding = data.hasSkippedLongBoarding,
            galleVanProgress = data.galleVanProgress?.let { remote ->
                GalleVanProgressDataModel(
                    selfTimer = remote.selfTimer,
                    moment = remote.moment,
                    quote = remote.quote,
                    reflection = remote.reflection,
                    daily = remote.daily,
                    caldeLix = remote.caldeLix,
                    reflectionCompletedDate = remote.reflectionCompletedDate,
                    sleep = remote.sleep,
                    sleepCompletedDate = remote.sleepCompletedDate,
                )
            },
            backgroundAudio = legacyBackgroundAudio,
            backgroundAudioPreferences = data.backgroundAudioPreferences?.let { remote ->
                BackgroundAudioPreferencesLocalDataModel(
                    general = remote.general?.let { general ->
                        BackgroundAudioTypeSettingsLocalDataModel(
                            isEnabled = general.enabled,
                            volume = general.volume,
                            volumeWeb = general.volumeWeb,
                            selectedCategory = general.selectedCategory,
                        )
                    } ?: BackgroundAudioTypeSettingsLocalDataModel(
                        isEnabled = null,
                        volume = null,
                        volumeWeb = null,
                        selectedCategory = null,
                    ),
                    practice = remote.practice?.let { practice ->
                        BackgroundAudioTypeSettingsLocalDataModel(
                            isEnabled = practice.enabled,
                            volume = practice.volume,
                            volumeWeb = practice.volumeWeb,
                            selectedCategory = practice.selectedCategory,
                        )
                    } ?: BackgroundAudioTypeSettingsLocalDataModel(
                        isEnabled = null,
                        volume = null,
                        volumeWeb = null,
                        selectedCategory = null,
                    ),
                    progress = remote.progress?.mapValues { (_, remote) ->
                        BackgroundAudioProgressDataModel(
                            progress = remote.progress,
                            trackIndex = remote.trackIndex,
                        )
                    },
                )
            } ?: legacyBackgroundAudio?.let { legacy ->
                // The legacy settings apply to both general and practice audio; each volume falls back to the other.
                val selectedCategory = legacy.selectedCategory ?: legacy.progress?.keys?.firstOrNull()
                // If only one volume is set, both fields end up with that value; for example, a
                // web volume w with no plain volume gives volume w and volumeWeb w. If both are
                // null, both stay null.
                val volume = legacy.volume ?: legacy.volumeWeb
                val volumeWeb = legacy.volumeWeb ?: legacy.volume
                // If no category was stored, the first key of the progress map is used instead;
                // for settings built from the flat fields, that key is the same category string. A
                // single settings object is shared as both the general and the practice settings,
                // so the two always start out identical.
                val typeSettings = BackgroundAudioTypeSettingsLocalDataModel(
                    isEnabled = legacy.enabled,
                    volume = volume,
                    volumeWeb = volumeWeb,
                    selectedCategory = selectedCategory,
                )
                // The progress map is passed through unchanged, because the legacy object already
                // holds it in data-model form.
                BackgroundAudioPreferencesLocalDataModel(
                    general = typeSettings,
                    practice = typeSettings,
                    progress = legacy.progress,
                )
            },
            sleepGalleVanTagExpiryDate = data.sleepGalleVanTagExpiryDate,
            extendedTalvoVio = data.sessionPreferences?.let { remote ->
                ExtendedTalvoVioDataModel(
                    0,
                    isEldaViaEnabled = remote.eldaViaEnabled == true,
                    eldaViaName = remote.eldaViaName,
                    isCountdownStartingBellEnabled = remote.countdownStartingBellEnabled,
                    startingCountdownDurationSeconds = remote.startingCountdownDurationSeconds,
                    startingBellName = remote.startingBellName,
                    isDontShowSettings = remote.dontShowSettings,
                )
            },
            zenleLorSettings = data.sleepTalkPreferences?.let { remote ->
                ZenleLorSettingsDataModel.fromRemoteModel(
                    sleepTimer = remote.sleepTimer,
                    sleepTimerEnabled = remote.sleepTimerEnabled,
                    isDontShowSettings = remote.dontShowSettings,
                    disabledTeachers = remote.disabledTeachers,
                )
            },
            ixriDorSettings = data.ixriDorMeditationPreferences?.let { remote ->
                IxriDorSettingsDataModel(
                    eldaViaName = remote.eldaViaName,
                    isDontShowSettings = remote.dontShowSettings,
                    startingBellName = remote.startingBellName,
                    isEldaViaEnabled = remote.eldaViaEnabled,
                    isCountdownStartingBellEnabled = remote.countdownStartingBellEnabled,
                    startingCountdownDurationSeconds = remote.startingCountdownDurationSeconds,
                )
            },
            ixriDorPlayerState = data.ixriDorMeditation?.let { remote ->
                IxriDorPlayerStateDataModel(
                    index = remote.index,
                    updatedAtDate = remote.updatedAtDate ?: Jsons.serializeToString(f10.r_2(-999999999, 1, 1)),
                )
            },
            zenleLorPlayerState = data.sleepTalk?.let { remote ->
                // Without a last played date there is no player state to restore
                if (remote.lastPlayedDate == null) {
                    // The whole sleepTalk block is dropped in this case, including its index and
                    // updatedAtDate.
                    null
                } else {
                    // A missing updatedAtDate is replaced with the string Jsons.serializeToString
                    // produces for the fixed value from f10.r_2. The IxriDor player state above
                    // uses the same fallback, so updatedAtDate is never null in either player
                    // state.
                    ZenleLorPlayerStateDataModel(
                        index = remote.index,
                        lastPlayedDate = remote.lastPlayedDate,
                        updatedAtDate = remote.updatedAtDate ?: Jsons.serializeToString(f10.r_2(-999999999, 1, 1)),
                    )
                }
            },
            isLegacyFitnessIntegration = data.isLegacyFitnessIntegration,
            unknownProperties = data.unknownProperties,
            myListPreferences = data.myListPreferences?.let { remote ->
                MyListPreferencesDataModel(
                    promptDisplayDate = remote.promptDisplayDate,
                    isEmailPromptEnabled = remote.isEmailPromptEnabled,
                )
            },
            lastUnlockedICPart = data.lastUnlockedICPart,
            norvoNex = data.norvoNex?.let {
                // A missing general or reflections block becomes a disabled counter with 0
                // seconds. A block that is present but has null fields defaults to enabled with 5
                // seconds. For example, general with isEnabled null and durationSeconds 10 maps to
                // enabled with 10 seconds, while general absent maps to disabled with 0 seconds.
                NorvoNexDataModel(
                    general = it.general?.let { general ->
                        CounterModel(
                            isEnabled = general.isEnabled ?: true,
                            durationSeconds = general.durationSeconds ?: 5,
                        )
                    } ?: CounterModel(
                        isEnabled = false,
                        durationSeconds = 0,
                    ),
                    reflections = it.reflections?.let { reflections ->
                        CounterModel(
                            isEnabled = reflections.isEnabled ?: true,
                            durationSeconds = reflections.durationSeconds ?: 5,
                        )
                    } ?: CounterModel(
                        isEnabled = false,
                        durationSeconds = 0,
                    ),
                )
            },
            garraFen = data.garraFen?.let {
                // Several names change here: enabledSections becomes selectedThemes, and index and
                // progress become teacherIndex and teacherProgress. Null lists become empty lists,
                // whereas index, progress and expiryDate keep their nulls.
                GarraFenPreferencesDataModel(
                    disabledTeachers = it.disabledTeachers.orEmpty(),
                    selectedThemes = it.enabledSections.orEmpty(),
                    teacherIndex = it.index,
                    teacherProgress = it.progress,
                    expiryDate = it.expiryDate,
                )
            },
        )
    }
}
