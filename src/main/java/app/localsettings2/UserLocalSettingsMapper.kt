/*
 * Converts user local settings between the stored data model and the domain model in both
 * directions, as an EntityMapper. toModel reads each stored field, fills defaults for missing ones
 * and hands nested sections to the injected sub-mappers. toEntity does the reverse and turns
 * enums, numbers and times back into ids and strings. Background audio has two stored shapes. When
 * only the legacy shape is present, reading builds preferences from it, and writing fills the
 * legacy shape from the general preferences whenever they exist. Two helpers pass Optional2 values
 * to the inherited conversions.
 */
package app.localsettings2

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioPreferencesMapper
import app.backgroundaudio2.BackgroundAudioTypeSettingsLocalDataModel
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio2.ExtendedTalvoVioMapper
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel
import app.callouts.FeatureCallout
import app.content6.GarraFenPreferencesMapper
import app.elvelix.ElveLixMapper
import app.ixridor.settings.IxriDorSettingsMapper
import app.norvonex.NorvoNexMapper
import app.mapper.agendasettings.GalleVanProgressMapper
import app.mapping5.EntityMapper
import app.datetime.parseOrNull
import app.onboarding.screens.ExperimentLookup
import app.model.MyListPreferencesModel
import app.model.ProfileTrendsModel
import app.model.UserLocalSettingsModel
import app.wisdom.GarraFenPreferencesModel
import app.content6.GarraFenPreferencesDataModel
import app.onboarding.screens.OnboardingScreen
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorSettingsMapper
import kotlinx.datetime.Instant
import app.util.optional.Optional2

import java.util.concurrent.TimeUnit

import org.quasania.android.data.localsettings.UserLocalSettingsDataModel
import org.quasania.android.domain.timer.IntervalTime

/**
 * Holds one sub-mapper per nested section, and each is used once in each direction. The galleVan,
 * zenleLor settings, ixriDor player state, zenleLor player state and garraFen mappers are called
 * through toEntity when reading and through toModel when writing, so a replacement must keep that
 * pairing.
 */
class UserLocalSettingsMapper(
    private val elveLixDataMapper: ElveLixMapper,
    private val galleVanProgressDataMapper: GalleVanProgressMapper,
    private val backgroundAudioPreferencesDataMapper: BackgroundAudioPreferencesMapper,
    private val sessionPreferencesDataMapper: ExtendedTalvoVioMapper,
    private val norvoNexDataMapper: NorvoNexMapper,
    private val ixriDorSettingsDataMapper: IxriDorSettingsMapper,
    private val ixriDorPlayerStateDataMapper: IxriDorPlayerStateMapper,
    private val zenleLorPlayerStateDataMapper: ZenleLorPlayerStateMapper,
    private val zenleLorSettingsDataMapper: ZenleLorSettingsMapper,
    private val garraFenPreferencesDataMapper: GarraFenPreferencesMapper,
) : EntityMapper<UserLocalSettingsDataModel, UserLocalSettingsModel> {
    /**
     * Builds the domain model field by field. Nullable stored fields either get a default here or
     * stay null and are passed through, and each nested section is mapped only when it is present.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun toModel(entity: UserLocalSettingsDataModel): UserLocalSettingsModel {
        // The stored flag is inverted into hasShown, so an entry "intro" to true becomes
        // FeatureCallout("intro", hasShown = false). A missing map stays null rather than becoming
        // empty.
        val featureCallouts =
            entity.featureCallouts?.map {
                FeatureCallout(
                    featureName = it.key,
                    hasShown = !it.value,
                )
            }

        // Missing timer values default to a duration of 1 and to the EveryMinute interval id; any
        // stored id, known or not, then goes through findByIdOrNone.
        val lastTimerDuration = entity.lastTimerDuration ?: 1
        val lastTimerInterval = (entity.lastTimerInterval ?: IntervalTime.EveryMinute.id).let {
            IntervalTime.findByIdOrNone(it)
        }

        val dailyDurationChangeTo20Count = entity.dailyDurationChangeTo20Count ?: 0

        // A stored string such as "1.5" becomes 1.5f, while null or an unparsable string such as
        // "fast" falls back to 1f.
        val playbackSpeed = entity.playbackSpeed?.toFloatOrNull() ?: 1f

        // Both autoplay flags default to true when missing, while the presented flags below are
        // passed through unchanged.
        val autoPlay = entity.autoplay ?: true
        val autoPlayReflections = entity.autoplayReflections ?: true
        val lastSessionAddDuration = entity.lastSessionAddDuration ?: 0
        val hasPresentedHome = entity.hasPresentedHome
        val hasPresentedLevelOfExperience = entity.hasPresentedLevelOfExperience
        val firstMediaStarted = entity.firstMediaStarted ?: false
        val hasDisabledExperiments = entity.hasDisabledExperiments ?: false
        val hasEnabledMomentsInThePast = entity.hasEnabledMomentsInThePast
        val isIntroPackCompleted = entity.isIntroPackCompleted
        // Only experiment keys that ExperimentLookup.findById recognises are kept; the others are
        // dropped, so they are also absent when toEntity writes the map back. A missing map
        // becomes empty.
        val experiments =
            entity.experiments
                ?.mapNotNull { ExperimentLookup.findById(it.key)?.let { screen -> screen to it.value } }
                ?.toMap() ?: emptyMap()
        val androidVersionNumber = entity.androidVersionNumber ?: 0
        val dailyPreferences = entity.dailyPreferences
        val mappedDailyPreferences = dailyPreferences?.let { elveLixDataMapper.toModel(it) }

        // Without stored preferences, they are built from the legacy background audio settings
        val backgroundAudioPreferences = (entity.backgroundAudioPreferences
            ?: entity.backgroundAudio?.let { backgroundAudio ->
                val selectedCategoryId = backgroundAudio.selectedCategory
                    ?: backgroundAudio.progress?.keys?.firstOrNull()
                // If no category is selected, the first progress key is used instead. Each volume
                // falls back to the other, so a legacy record holding only volumeWeb = 0.4 yields
                // 0.4 for both.
                val typeSettings = BackgroundAudioTypeSettingsLocalDataModel(
                    enabled = backgroundAudio.enabled,
                    volume = backgroundAudio.volume ?: backgroundAudio.volumeWeb,
                    volumeWeb = backgroundAudio.volumeWeb ?: backgroundAudio.volume,
                    selectedCategory = selectedCategoryId,
                )
                // The same type settings object serves both general and practice, and the legacy
                // progress map is carried over unchanged.
                BackgroundAudioPreferencesLocalDataModel(
                    general = typeSettings,
                    practice = typeSettings,
                    progress = backgroundAudio.progress,
                )
            })?.let {
                // Stored and rebuilt preferences both go through the same mapper; the result is
                // null only when neither stored shape exists.
                backgroundAudioPreferencesDataMapper.toModel(it)
            }
        val hasShown7DayModal = entity.hasShown7DayModal
        val isDebugLogsEnabled = entity.isDebugLogsEnabled
        // Only the exact string "time" counts as abbreviated. "minutes", null or any other value
        // gives false, and toEntity then writes "minutes".
        val isPracticeMinutesAbbreviated = entity.statsPracticeFormat == "time"
        val isTotalMinutesAbbreviated = entity.statsTotalFormat == "time"
        val hasSkippedLongBoarding = entity.hasSkippedLongBoarding ?: false
        // This mapper runs in the reverse direction, through toEntity while reading.
        val galleVanProgress = entity.galleVanProgress?.let {
            galleVanProgressDataMapper.toEntity(it)
        }

        // The expiry string is parsed with parseOrNull, as is the prompt date below, while
        // lastVisitedAt uses Instant.parse.
        val sleepGalleVanTagExpiry = entity.sleepGalleVanTagExpiryDate?.let {
            it.parseOrNull()
        }

        val sessionPreferences = entity.sessionPreferences?.let { sessionPreference ->
            sessionPreferencesDataMapper.toModel(sessionPreference)
        }

        // Like the galleVan mapper, the zenleLor settings mapper and both player state mappers are
        // called through toEntity here.
        val sleepTalkPreferences = entity.sleepTalkPreferences?.let { sleepTalkPreferences ->
            zenleLorSettingsDataMapper.toEntity(sleepTalkPreferences)
        }

        val ixriDorSettings = entity.ixriDorMeditationPreferences?.let { ixriDorTalvoVio ->
            ixriDorSettingsDataMapper.toModel(ixriDorTalvoVio)
        }

        val ixriDorMeditation = entity.ixriDorMeditation?.let { ixriDorMeditation ->
            ixriDorPlayerStateDataMapper.toEntity(ixriDorMeditation)
        }

        val sleepTalk = entity.sleepTalk?.let { sleepTalk ->
            zenleLorPlayerStateDataMapper.toEntity(sleepTalk)
        }

        val isLegacyFitnessIntegration = entity.isLegacyFitnessIntegration

        val unknownProperties = entity.unknownProperties

        // A stored "3" becomes 3, and a non-numeric string becomes null.
        val lastUnlockedICPart = entity.lastUnlockedICPart?.toIntOrNull()

        val myListPreferences = entity.myListPreferences?.let {
            // A missing email prompt flag defaults to true.
            MyListPreferencesModel(
                isEmailPromptEnabled = it.isEmailPromptEnabled ?: true,
                promptDisplayDate = it.promptDisplayDate?.parseOrNull(),
            )
        }

        val profileTrends = entity.profileTrends?.let {
            // A missing visit count defaults to 0. A malformed lastVisitedAt string makes
            // Instant.parse throw, which aborts the whole mapping.
            ProfileTrendsModel(
                visitDayCount = it.visitDayCount ?: 0,
                lastVisitedAt = it.lastVisitedAt?.let { time -> Instant.parse(time) },
            )
        }

        val norvoNex = entity.norvoNex?.let {
            norvoNexDataMapper.toModel(it)
        }

        val garraFenPreferences = entity.garraFen?.let {
            garraFenPreferencesDataMapper.toEntity(it)
        }

        // The cast on garraFen throws ClassCastException if its sub-mapper returns something other
        // than a GarraFenPreferencesModel.
        return UserLocalSettingsModel(
            lastTimerDuration = lastTimerDuration,
            lastTimerInterval = lastTimerInterval,
            dailyDurationChangeCount = dailyDurationChangeTo20Count,
            playbackSpeed = playbackSpeed,
            isAutoPlayEnabled = autoPlay,
            isAutoplayReflectionsEnabled = autoPlayReflections,
            addSessionTime = lastSessionAddDuration,
            isHomePresented = hasPresentedHome,
            isLevelOfExperiencePresented = hasPresentedLevelOfExperience,
            isFirstMediaStarted = firstMediaStarted,
            isExperimentsDisabled = hasDisabledExperiments,
            isEverEnabledMoments = hasEnabledMomentsInThePast,
            isIntroPackCompleted = isIntroPackCompleted,
            experiments = experiments,
            backgroundAudioPreferences = backgroundAudioPreferences,
            featureCallouts = featureCallouts,
            appVersionNumber = androidVersionNumber,
            dailyPreferences = mappedDailyPreferences,
            hasShown7DayModal = hasShown7DayModal,
            isDebugLogsEnabled = isDebugLogsEnabled,
            isTotalMinutesAbbreviated = isTotalMinutesAbbreviated,
            isPracticeMinutesAbbreviated = isPracticeMinutesAbbreviated,
            isLongBoardingSkipped = hasSkippedLongBoarding,
            galleVanProgress = galleVanProgress,
            sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiry,
            sessionPreferences = sessionPreferences,
            sleepTalkPreferences = sleepTalkPreferences,
            ixriDorTalvoVio = ixriDorSettings,
            ixriDorMeditation = ixriDorMeditation,
            zenleLorPlayerState = sleepTalk,
            isLegacyFitnessIntegration = isLegacyFitnessIntegration,
            unknownProperties = unknownProperties,
            myListPreferences = myListPreferences,
            lastForceUnlockedICPart = lastUnlockedICPart,
            profileTrends = profileTrends,
            norvoNex = norvoNex,
            garraFen = garraFenPreferences as GarraFenPreferencesModel?,
        )
    }

    /**
     * Writes every model field back to its stored form. It applies no defaults, so nullable model
     * fields stay null in the result.
     */
    @Suppress("LongMethod", "ComplexMethod")
    override fun toEntity(model: UserLocalSettingsModel): UserLocalSettingsDataModel {
        // hasShown is inverted again, so a round trip keeps the stored flag. Any element that is
        // not a FeatureCallout throws ClassCastException.
        val featureCalloutsEntity = model.featureCallouts?.associate {
            (it as FeatureCallout).featureName to !it.hasShown
        }

        val lastTimerDuration = model.lastTimerDuration
        // The interval is stored as its id, the same value toModel hands to findByIdOrNone.
        val timerInterval = model.lastTimerInterval.id
        val dailyDurationChangeTo20Count = model.dailyDurationChangeCount
        // 1.5f is written as "1.5", which toFloatOrNull in toModel reads back to the same value.
        val playbackSpeed = model.playbackSpeed.toString()
        val autoPlay = model.isAutoPlayEnabled
        val autoPlayReflections = model.isAutoplayReflectionsEnabled
        val lastSessionAddDuration = model.addSessionTime
        val hasPresentedHome = model.isHomePresented
        val hasPresentedLevelOfExperience = model.isLevelOfExperiencePresented
        val firstMediaStarted = model.isFirstMediaStarted
        // Keys are written as OnboardingScreen ids and values as strings; the casts throw if the
        // map holds any other types.
        val experiments = model.experiments
            .map { (it.key as OnboardingScreen).id to it.value as String }
            .toMap()
        val hasDisabledExperiments = model.isExperimentsDisabled
        val hasEnabledMomentsInThePast = model.isEverEnabledMoments
        val isIntroPackCompleted = model.isIntroPackCompleted
        val androidVersionNumber = model.appVersionNumber
        val dailyPreferences = model.dailyPreferences
        val mappedDailyPreferences = dailyPreferences?.let { elveLixDataMapper.toEntity(it) }

        val hasShown7DayModal = model.hasShown7DayModal
        val isDebugLogsEnabled = model.isDebugLogsEnabled
        // true writes "time" and false writes "minutes", matching the check in toModel.
        val statsPracticeFormat = model.isPracticeMinutesAbbreviated.let {
            if (it) "time" else "minutes"
        }
        val statsTotalFormat = model.isTotalMinutesAbbreviated.let {
            if (it) "time" else "minutes"
        }
        val hasSkippedLongBoarding = model.isLongBoardingSkipped
        // This mapper runs in the reverse direction, through toModel while writing.
        val galleVanProgress = model.galleVanProgress?.let {
            galleVanProgressDataMapper.toModel(it)
        }

        // In the legacy progress, an empty map is written as null. Each entry's milliseconds are
        // truncated to whole seconds, so 90_500 ms becomes 90. Both volume fields receive the same
        // general volume.
        val backgroundAudioPreferences = model.backgroundAudioPreferences
        // Only the general type settings feed the legacy shape, and practice settings are not
        // written to it. Without general preferences, the legacy field is null.
        val general = backgroundAudioPreferences?.general
        // The legacy background audio settings are still written alongside the preferences
        val backgroundAudio = general?.let { generalSettings ->
            LegacyBackgroundAudioSettings(
                enabled = generalSettings.isEnabled,
                volume = generalSettings.volume,
                volumeWeb = generalSettings.volume,
                selectedCategory = generalSettings.category.id,
                progress = backgroundAudioPreferences.backgroundAudiosProgressForEachCategory
                    .takeIf { it.isNotEmpty() }
                    ?.entries?.associate { (category, value) ->
                        category.id to BackgroundAudioProgressDataModel(
                            progress = TimeUnit.MILLISECONDS
                                .toSeconds((value as BackgroundAudioModel).progressInMillis),
                            trackIndex = value.index,
                        )
                    },
            )
        }
        // The full preferences are also stored, and toModel reads them ahead of the legacy field.
        val backgroundAudioDataModelPreferences = backgroundAudioPreferences?.let {
            backgroundAudioPreferencesDataMapper.toEntity(it)
        }

        val sessionPreferences = model.sessionPreferences?.let { sessionPreferences ->
            sessionPreferencesDataMapper.toEntity(sessionPreferences)
        }

        // The zenleLor settings mapper and both player state mappers are called through toModel
        // here, mirroring toEntity in toModel.
        val sleepTalkPreferences = model.sleepTalkPreferences?.let { sleepTalkPreferences ->
            zenleLorSettingsDataMapper.toModel(sleepTalkPreferences)
        }

        val ixriDorSettings = model.ixriDorTalvoVio?.let { sleepTalvoVio ->
            ixriDorSettingsDataMapper.toEntity(sleepTalvoVio)
        }

        val ixriDorMeditation = model.ixriDorMeditation?.let { ixriDorMeditation ->
            ixriDorPlayerStateDataMapper.toModel(ixriDorMeditation)
        }

        val sleepTalk = model.zenleLorPlayerState?.let { sleepTalk ->
            zenleLorPlayerStateDataMapper.toModel(sleepTalk)
        }

        val isLegacyFitnessIntegration = model.isLegacyFitnessIntegration

        val unknownProperties = model.unknownProperties

        val sleepGalleVanTagExpiry = model.sleepGalleVanTagExpiryDate

        // The expiry, prompt date and last visit are written with toString. toModel reads the
        // first two through parseOrNull and the last through Instant.parse.
        val sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiry
            ?.let {
                it.toString()
            }

        val myListPreferences = model.myListPreferences?.let {
            MyListPreferencesDataModel(
                promptDisplayDate = it.promptDisplayDate?.toString(),
                isEmailPromptEnabled = it.isEmailPromptEnabled,
            )
        }

        // The integer is written as its decimal string, for example 3 as "3", which toIntOrNull
        // reads back.
        val lastUnlockedICPart = model.lastForceUnlockedICPart?.toString()

        val profileTrends = model.profileTrends?.let {
            ProfileTrendsDataModel(
                visitDayCount = it.visitDayCount,
                lastVisitedAt = it.lastVisitedAt?.toString(),
            )
        }

        val norvoNex = model.norvoNex?.let {
            norvoNexDataMapper.toEntity(it)
        }

        // The cast throws ClassCastException if the sub-mapper returns something other than a
        // GarraFenPreferencesDataModel.
        val garraFenPreferences = model.garraFen?.let {
            garraFenPreferencesDataMapper.toModel(it) as GarraFenPreferencesDataModel
        }

        // Both backgroundAudio and backgroundAudioPreferences are set together, and either both
        // are null or both are filled, depending on whether general settings exist.
        return UserLocalSettingsDataModel(
            lastTimerDuration = lastTimerDuration,
            lastTimerInterval = timerInterval,
            dailyDurationChangeTo20Count = dailyDurationChangeTo20Count,
            playbackSpeed = playbackSpeed,
            autoplay = autoPlay,
            autoplayReflections = autoPlayReflections,
            lastSessionAddDuration = lastSessionAddDuration,
            hasPresentedHome = hasPresentedHome,
            hasPresentedLevelOfExperience = hasPresentedLevelOfExperience,
            firstMediaStarted = firstMediaStarted,
            experiments = experiments,
            backgroundAudio = backgroundAudio,
            backgroundAudioPreferences = backgroundAudioDataModelPreferences,
            hasDisabledExperiments = hasDisabledExperiments,
            hasEnabledMomentsInThePast = hasEnabledMomentsInThePast,
            isIntroPackCompleted = isIntroPackCompleted,
            featureCallouts = featureCalloutsEntity,
            androidVersionNumber = androidVersionNumber,
            dailyPreferences = mappedDailyPreferences,
            hasShown7DayModal = hasShown7DayModal,
            // The model keeps the abbreviation in the stats formats only.
            showAbreviatedMinutesMeditated = null,
            sleepTalkPreferences = sleepTalkPreferences,
            isDebugLogsEnabled = isDebugLogsEnabled,
            statsPracticeFormat = statsPracticeFormat,
            statsTotalFormat = statsTotalFormat,
            hasSkippedLongBoarding = hasSkippedLongBoarding,
            galleVanProgress = galleVanProgress,
            sessionPreferences = sessionPreferences,
            sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiryDate,
            ixriDorMeditationPreferences = ixriDorSettings,
            ixriDorMeditation = ixriDorMeditation,
            sleepTalk = sleepTalk,
            isLegacyFitnessIntegration = isLegacyFitnessIntegration,
            unknownProperties = unknownProperties,
            myListPreferences = myListPreferences,
            lastUnlockedICPart = lastUnlockedICPart,
            profileTrends = profileTrends,
            norvoNex = norvoNex,
            garraFen = garraFenPreferences,
        )
    }

    /**
     * Passes an Optional2 of stored settings to the inherited mapToModel.
     */
    fun mapOptionalToModel(optionalModel: Optional2<UserLocalSettingsDataModel>) =
        mapToModel(optionalModel)

    /**
     * Passes an Optional2 of domain settings to the inherited mapToEntity.
     */
    fun mapOptionalToEntity(optionalEntity: Optional2<UserLocalSettingsModel>) =
        mapToEntity(optionalEntity)
}
