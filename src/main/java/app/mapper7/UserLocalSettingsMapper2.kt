/*
 * Converts the full user local settings between the data model and the cache model, in both
 * directions. Flat fields are copied unchanged. Each optional nested group is handed to one of
 * eleven injected mappers, and that mapper's result is cast to the expected type. The my-list
 * preferences and profile trends groups are rebuilt inline, and a null group stays null without
 * calling any mapper. Several fields change name between the layers, and the unlocked-part field
 * changes from string to integer and back.
 */
package app.mapper7

import app.agenda.settings.GalleVanProgressCacheModel
import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.cache.localsettings.BackgroundAudioPreferencesCacheModel
import app.cache.localsettings.ExtendedTalvoVioCacheModel
import app.cache.localsettings.GarraFenPreferencesCacheModel
import app.cache.localsettings.NorvoNexCacheModel
import app.cache.localsettings.LegacyBackgroundAudioCacheModel
import app.cache.localsettings.MyListPreferencesCacheModel
import app.cache.localsettings.ProfileTrendsCacheModel
import app.cache.localsettings.ZenleLorPlayerStateCacheModel
import app.content6.GarraFenPreferencesDataModel
import app.norvonex.NorvoNexDataModel
import app.localsettings2.MyListPreferencesDataModel
import app.localsettings2.ProfileTrendsDataModel
import app.mapper.EntityMapper2
import app.mapping5.DataMapper
import org.quasania.android.cache.daily.elvelix.ElveLixCacheModel
import org.quasania.android.cache.localsettings.IxriDorPlayerStateCacheModel
import org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel
import org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel
import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

/**
 * Every injected mapper is typed DataMapper<Any, Any>, so passing the wrong mapper for a slot is
 * only caught at runtime, by the cast on its result. backgroundAudioProgressMapper must return the
 * whole LegacyBackgroundAudioCacheModel, not just progress.
 */
class UserLocalSettingsMapper2(
    val elveLixMapper: DataMapper<Any, Any>,
    val galleVanProgressMapper: DataMapper<Any, Any>,
    val backgroundAudioProgressMapper: DataMapper<Any, Any>,
    val backgroundAudioSettingsDataModelMapper: DataMapper<Any, Any>,
    val sessionPreferencesMapper: DataMapper<Any, Any>,
    val norvoNexMapper: DataMapper<Any, Any>,
    val zenleLorSettingsMapper: DataMapper<Any, Any>,
    val ixriDorSettingsEntityMapper: DataMapper<Any, Any>,
    val ixriDorPlayerStateMapper: DataMapper<Any, Any>,
    val zenleLorPlayerStateMapper: DataMapper<Any, Any>,
    val garraFenPreferencesMapper: DataMapper<Any, Any>,
) : EntityMapper2 {
    /**
     * Data to cache. Renamed fields include hasSkippedLongBoarding to isLongBoardingSkipped,
     * backgroundAudio to legacyBackgroundAudioCacheModel, sleepTalkPreferences to
     * zenleLorSettingsCacheModel, ixriDorMeditationPreferences to ixriDorSettingsCacheModel,
     * sleepTalk to zenleLorPlayerStateCacheModel, and lastUnlockedICPart to
     * lastForceUnlockedICPart.
     */
    override fun toEntity(model: Any): Any {
        // Any other argument type throws ClassCastException before any field is read.
        model as UserLocalSettingsDataModel

        // lastUnlockedICPart is parsed with toIntOrNull. For example, "07" is stored as 7 and "x1"
        // as null, so a non-numeric value is dropped instead of failing the conversion.
        return UserLocalSettingsCacheModel(
            lastTimerDuration = model.lastTimerDuration,
            lastTimerInterval = model.lastTimerInterval,
            dailyDurationChangeTo20Count = model.dailyDurationChangeTo20Count,
            playbackSpeed = model.playbackSpeed,
            autoplay = model.autoplay,
            autoplayReflections = model.autoplayReflections,
            lastSessionAddDuration = model.lastSessionAddDuration,
            hasPresentedHome = model.hasPresentedHome,
            hasPresentedLevelOfExperience = model.hasPresentedLevelOfExperience,
            firstMediaStarted = model.firstMediaStarted,
            experiments = model.experiments,
            hasSeenPopupWarningSpeedControl = model.hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = model.hasDisabledExperiments,
            hasEnabledMomentsInThePast = model.hasEnabledMomentsInThePast,
            isIntroPackCompleted = model.isIntroPackCompleted,
            featureCallouts = model.featureCallouts,
            androidVersionNumber = model.androidVersionNumber,
            dailyPreferences = model.dailyPreferences?.let { elveLixMapper.toEntity(it) as ElveLixCacheModel },
            hasShown7DayModal = model.hasShown7DayModal,
            showAbreviatedMinutesMeditated = model.showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = model.isDebugLogsEnabled,
            statsPracticeFormat = model.statsPracticeFormat,
            statsTotalFormat = model.statsTotalFormat,
            isLongBoardingSkipped = model.hasSkippedLongBoarding,
            galleVanProgress = model.galleVanProgress?.let { galleVanProgressMapper.toEntity(it) as GalleVanProgressCacheModel },
            legacyBackgroundAudioCacheModel = model.backgroundAudio?.let { backgroundAudioProgressMapper.toEntity(it) as LegacyBackgroundAudioCacheModel },
            backgroundAudioPreferencesCacheModel = model.backgroundAudioPreferences?.let {
                // A null backgroundAudioPreferences skips the mapper. Otherwise its result must be
                // a BackgroundAudioPreferencesCacheModel, or the cast throws and no cache model is
                // returned.
                backgroundAudioSettingsDataModelMapper.toEntity(it) as BackgroundAudioPreferencesCacheModel
            },
            sleepGalleVanTagExpiryDate = model.sleepGalleVanTagExpiryDate,
            sessionPreferences = model.sessionPreferences?.let { sessionPreferencesMapper.toEntity(it) as ExtendedTalvoVioCacheModel },
            zenleLorSettingsCacheModel = model.sleepTalkPreferences?.let { zenleLorSettingsMapper.toEntity(it) as ZenleLorSettingsCacheModel },
            ixriDorSettingsCacheModel = model.ixriDorMeditationPreferences?.let { ixriDorSettingsEntityMapper.toEntity(it) as IxriDorSettingsCacheModel },
            ixriDorMeditation = model.ixriDorMeditation?.let {
                // This data field and its cache field share the name ixriDorMeditation, unlike
                // the other player-state group, which is renamed to
                // zenleLorPlayerStateCacheModel.
                ixriDorPlayerStateMapper.toEntity(it) as IxriDorPlayerStateCacheModel
            },
            zenleLorPlayerStateCacheModel = model.sleepTalk?.let {
                // The data field sleepTalk is stored under zenleLorPlayerStateCacheModel, and
                // toModel reads it back from there.
                zenleLorPlayerStateMapper.toEntity(it) as ZenleLorPlayerStateCacheModel
            },
            isLegacyFitnessIntegration = model.isLegacyFitnessIntegration,
            unknownProperties = model.unknownProperties,
            myListPreferencesCacheModel = model.myListPreferences?.let {
                // No injected mapper handles this group; both fields are copied into the cache
                // type here. toModel does the reverse inline.
                MyListPreferencesCacheModel(
                    isEmailPromptEnabled = it.isEmailPromptEnabled,
                    promptDisplayDate = it.promptDisplayDate,
                )
            },
            lastForceUnlockedICPart = model.lastUnlockedICPart?.toIntOrNull(),
            profileTrends = model.profileTrends?.let {
                // Profile trends are also rebuilt inline, copying visitDayCount and lastVisitedAt.
                ProfileTrendsCacheModel(
                    visitDayCount = it.visitDayCount,
                    lastVisitedAt = it.lastVisitedAt,
                )
            },
            norvoNex = model.norvoNex?.let { norvoNexMapper.toEntity(it) as NorvoNexCacheModel },
            garraFen = model.garraFen?.let { garraFenPreferencesMapper.toEntity(it) as GarraFenPreferencesCacheModel },
        )
    }

    /**
     * Cache to data, mirroring toEntity field for field. A field added to one direction needs
     * matching handling in the other, or it is lost on a round trip.
     */
    override fun toModel(entity: Any): Any {
        // Any other argument type throws ClassCastException.
        entity as UserLocalSettingsCacheModel

        // lastForceUnlockedICPart goes back through toString, so 7 becomes "7". A round trip
        // therefore turns "07" into "7" and "x1" into null, while the other copied fields come
        // back unchanged.
        return UserLocalSettingsDataModel(
            lastTimerDuration = entity.lastTimerDuration,
            lastTimerInterval = entity.lastTimerInterval,
            dailyDurationChangeTo20Count = entity.dailyDurationChangeTo20Count,
            playbackSpeed = entity.playbackSpeed,
            autoplay = entity.autoplay,
            autoplayReflections = entity.autoplayReflections,
            lastSessionAddDuration = entity.lastSessionAddDuration,
            hasPresentedHome = entity.hasPresentedHome,
            hasPresentedLevelOfExperience = entity.hasPresentedLevelOfExperience,
            firstMediaStarted = entity.firstMediaStarted,
            experiments = entity.experiments,
            hasSeenPopupWarningSpeedControl = entity.hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = entity.hasDisabledExperiments,
            hasEnabledMomentsInThePast = entity.hasEnabledMomentsInThePast,
            isIntroPackCompleted = entity.isIntroPackCompleted,
            featureCallouts = entity.featureCallouts,
            androidVersionNumber = entity.androidVersionNumber,
            dailyPreferences = entity.dailyPreferences?.let { elveLixMapper.toModel(it) as ElveLixDataModel },
            hasShown7DayModal = entity.hasShown7DayModal,
            showAbreviatedMinutesMeditated = entity.showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = entity.isDebugLogsEnabled,
            statsPracticeFormat = entity.statsPracticeFormat,
            statsTotalFormat = entity.statsTotalFormat,
            hasSkippedLongBoarding = entity.isLongBoardingSkipped,
            galleVanProgress = entity.galleVanProgress?.let { galleVanProgressMapper.toModel(it) as GalleVanProgressDataModel },
            backgroundAudio = entity.legacyBackgroundAudioCacheModel?.let { backgroundAudioProgressMapper.toModel(it) as LegacyBackgroundAudioSettings },
            backgroundAudioPreferences = entity.backgroundAudioPreferencesCacheModel?.let {
                // The result of the injected mapper must be a
                // BackgroundAudioPreferencesLocalDataModel, or the cast throws.
                backgroundAudioSettingsDataModelMapper.toModel(it) as BackgroundAudioPreferencesLocalDataModel
            },
            sleepGalleVanTagExpiryDate = entity.sleepGalleVanTagExpiryDate,
            sessionPreferences = entity.sessionPreferences?.let { sessionPreferencesMapper.toModel(it) as ExtendedTalvoVioDataModel },
            sleepTalkPreferences = entity.zenleLorSettingsCacheModel?.let {
                // Cache-side name zenleLorSettingsCacheModel maps back to sleepTalkPreferences.
                zenleLorSettingsMapper.toModel(it) as ZenleLorSettingsDataModel
            },
            ixriDorMeditationPreferences = entity.ixriDorSettingsCacheModel?.let {
                // Cache-side name ixriDorSettingsCacheModel maps back to
                // ixriDorMeditationPreferences.
                ixriDorSettingsEntityMapper.toModel(it) as IxriDorSettingsDataModel
            },
            ixriDorMeditation = entity.ixriDorMeditation?.let {
                // Unlike the other player-state group, this field keeps the same name on both
                // sides.
                ixriDorPlayerStateMapper.toModel(it) as IxriDorPlayerStateDataModel
            },
            sleepTalk = entity.zenleLorPlayerStateCacheModel?.let {
                // Cache-side name zenleLorPlayerStateCacheModel maps back to sleepTalk.
                zenleLorPlayerStateMapper.toModel(it) as ZenleLorPlayerStateDataModel
            },
            isLegacyFitnessIntegration = entity.isLegacyFitnessIntegration,
            unknownProperties = entity.unknownProperties,
            myListPreferences = entity.myListPreferencesCacheModel?.let {
                // This rebuilds the data-side type from the two fields that toEntity copied
                // inline.
                MyListPreferencesDataModel(
                    isEmailPromptEnabled = it.isEmailPromptEnabled,
                    promptDisplayDate = it.promptDisplayDate,
                )
            },
            lastUnlockedICPart = entity.lastForceUnlockedICPart?.toString(),
            profileTrends = entity.profileTrends?.let {
                // This inline rebuild mirrors the one in toEntity. A null profileTrends stays
                // null.
                ProfileTrendsDataModel(
                    visitDayCount = it.visitDayCount,
                    lastVisitedAt = it.lastVisitedAt,
                )
            },
            norvoNex = entity.norvoNex?.let { norvoNexMapper.toModel(it) as NorvoNexDataModel },
            garraFen = entity.garraFen?.let { garraFenPreferencesMapper.toModel(it) as GarraFenPreferencesDataModel },
        )
    }
}
