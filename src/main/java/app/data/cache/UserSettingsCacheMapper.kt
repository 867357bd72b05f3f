package app.data.cache

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.mapper.EntityMapper2 as EntityMapper
import app.cache.proto.BackgroundAudioPreferencesCacheEntity
import app.cache.proto.ElveLixCacheEntity
import app.cache.proto.GarraFenPreferencesCacheEntity
import app.cache.proto.ExtendedTalvoVioCacheEntity
import app.cache.proto.IxriDorPlayerStateCacheEntity
import app.cache.proto.IxriDorSettingsCacheEntity
import app.cache.proto.NorvoNexCacheEntity
import app.cache.proto.LegacyBackgroundAudioProgressLocalCacheEntity
import app.cache.proto.MyListPreferencesCacheEntity
import app.cache.proto.ProfileTrendsCacheEntity
import app.cache.proto.ZenleLorPlayerStateCacheEntity
import app.cache.proto.ZenleLorSettingsCacheEntity
import app.cache.proto.GalleVanProgressCacheEntity
import app.cache.proto.UpdateLocalSettingsCacheEntity
import app.content6.GarraFenPreferencesDataModel
import app.norvonex.NorvoNexDataModel
import app.localsettings2.MyListPreferencesDataModel
import app.localsettings2.ProfileTrendsDataModel
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

/**
 * Maps the user's local settings to and from the cache entity, passing each nested settings object
 * to its own injected mapper.
 */
class UserSettingsCacheMapper(
    private val elveLixCacheEntityMapper: EntityMapper,
    private val galleVanProgressCacheEntityMapper: EntityMapper,
    private val legacyBackgroundAudioProgressCacheEntityMapper: EntityMapper,
    private val backgroundAudioPreferencesCacheEntityMapper: EntityMapper,
    private val extendedTalvoVioCacheEntityMapper: EntityMapper,
    private val zenleLorSettingsCacheEntityMapper: EntityMapper,
    private val ixriDorSettingsCacheEntityMapper: EntityMapper,
    private val ixriDorPlayerStateCacheEntityMapper: EntityMapper,
    private val zenleLorPlayerStateCacheEntityMapper: EntityMapper,
    private val norvoNexCacheEntityMapper: EntityMapper,
    private val garraFenPreferencesCacheEntityMapper: EntityMapper,
) : EntityMapper {
    @Suppress("ComplexMethod", "LongMethod")
    override fun toCacheEntity(model: Any) =
        (model as UserLocalSettingsDataModel).run {
            // Each nested model is converted only when present; a null nested value is stored as
            // null without calling its mapper. Each mapper's result is cast to the expected cache
            // type, so a mapper returning any other type throws ClassCastException here.
            UpdateLocalSettingsCacheEntity(
                lastTimerDuration = lastTimerDuration,
                lastTimerInterval = lastTimerInterval,
                dailyDurationChangeTo20Count = dailyDurationChangeTo20Count,
                playbackSpeed = playbackSpeed,
                autoplay = autoplay,
                autoplayReflections = autoplayReflections,
                lastSessionAddDuration = lastSessionAddDuration,
                hasPresentedHome = hasPresentedHome,
                hasPresentedLevelOfExperience = hasPresentedLevelOfExperience,
                firstMediaStarted = firstMediaStarted,
                experiments = experiments ?: mapOf(),
                hasSeenPopupWarningSpeedControl = hasSeenPopupWarningSpeedControl,
                hasDisabledExperiments = hasDisabledExperiments,
                hasEnabledMomentsInThePast = hasEnabledMomentsInThePast,
                isIntroPackCompleted = isIntroPackCompleted,
                featureCallouts = featureCallouts ?: mapOf(),
                androidVersionNumber = androidVersionNumber,
                dailyPreferences =
                    dailyPreferences?.let {
                        // The same injected mapper handles both directions for this field, in
                        // toCacheEntity and in toDataModel.
                        elveLixCacheEntityMapper.toCacheEntity(it) as ElveLixCacheEntity
                    },
                hasShown7DayModal = hasShown7DayModal,
                showAbbreviatedMinutesMeditated = showAbreviatedMinutesMeditated,
                isDebugLogsEnabled = isDebugLogsEnabled,
                statsPracticeFormat = statsPracticeFormat,
                statsTotalFormat = statsTotalFormat,
                unknownProperties = unknownProperties,
                galleVanProgress =
                    galleVanProgress?.let {
                        galleVanProgressCacheEntityMapper.toCacheEntity(it) as GalleVanProgressCacheEntity
                    },
                isLongBoardingSkipped = hasSkippedLongBoarding,
                legacyBackgroundAudioProgressCacheEntity =
                    backgroundAudio?.let {
                        // Cache entities for legacy background audio progress are read back in
                        // toDataModel as LegacyBackgroundAudioSettings.
                        legacyBackgroundAudioProgressCacheEntityMapper.toCacheEntity(
                            it,
                        ) as LegacyBackgroundAudioProgressLocalCacheEntity
                    },
                sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiryDate,
                extendedTalvoVioCacheEntity =
                    sessionPreferences?.let {
                        extendedTalvoVioCacheEntityMapper.toCacheEntity(it) as ExtendedTalvoVioCacheEntity
                    },
                zenleLorSettingsCacheEntity =
                    sleepTalkPreferences?.let {
                        zenleLorSettingsCacheEntityMapper.toCacheEntity(it) as ZenleLorSettingsCacheEntity
                    },
                ixriDorSettingsCacheEntity =
                    ixriDorMeditationPreferences?.let {
                        ixriDorSettingsCacheEntityMapper.toCacheEntity(it) as IxriDorSettingsCacheEntity
                    },
                ixriDorPlayerStateCacheEntity =
                    ixriDorMeditation?.let {
                        ixriDorPlayerStateCacheEntityMapper.toCacheEntity(it) as IxriDorPlayerStateCacheEntity
                    },
                zenleLorPlayerStateCacheEntity =
                    sleepTalk?.let {
                        zenleLorPlayerStateCacheEntityMapper.toCacheEntity(it) as ZenleLorPlayerStateCacheEntity
                    },
                isLegacyFitnessIntegration = isLegacyFitnessIntegration,
                myListPreferencesCacheEntity =
                    myListPreferences?.let {
                        // My list preferences are copied field by field instead of going through
                        // an injected mapper, so any new field must be added here and in
                        // toDataModel.
                        MyListPreferencesCacheEntity(
                            promptDisplayDate = it.promptDisplayDate,
                            isEmailPromptEnabled = it.isEmailPromptEnabled,
                        )
                    },
                lastUnlockedIcPart = lastUnlockedICPart?.toIntOrNull(),
                profileTrendsCacheEntity = profileTrends?.let {
                    // Profile trends are copied field by field, like my list preferences, so both
                    // directions need updating together.
                    ProfileTrendsCacheEntity(
                        visitDayCount = it.visitDayCount,
                        lastVisitedAt = it.lastVisitedAt
                    )
                },
                backgroundAudioPreferencesCacheEntity =
                backgroundAudioPreferences?.let {
                    backgroundAudioPreferencesCacheEntityMapper.toCacheEntity(it) as BackgroundAudioPreferencesCacheEntity
                },
                norvoNex = norvoNex?.let {
                    norvoNexCacheEntityMapper.toCacheEntity(it) as NorvoNexCacheEntity
                },
                garraFen = garraFen?.let {
                    garraFenPreferencesCacheEntityMapper.toCacheEntity(it) as GarraFenPreferencesCacheEntity
                },
            )
        }

    @Suppress("ComplexMethod", "LongMethod")
    override fun toDataModel(entity: Any): Any =
        (entity as UpdateLocalSettingsCacheEntity).let {
            // This must stay the mirror of toCacheEntity: a field added there but not here comes
            // back with the model's default. Renamed pairs such as isLongBoardingSkipped and
            // hasSkippedLongBoarding, and showAbbreviatedMinutesMeditated and
            // showAbreviatedMinutesMeditated, must be kept in step by hand.
            UserLocalSettingsDataModel(
                lastTimerDuration = it.lastTimerDuration,
                lastTimerInterval = it.lastTimerInterval,
                dailyDurationChangeTo20Count = it.dailyDurationChangeTo20Count,
                playbackSpeed = it.playbackSpeed,
                autoplay = it.autoplay,
                autoplayReflections = it.autoplayReflections,
                lastSessionAddDuration = it.lastSessionAddDuration,
                hasPresentedHome = it.hasPresentedHome,
                hasPresentedLevelOfExperience = it.hasPresentedLevelOfExperience,
                firstMediaStarted = it.firstMediaStarted,
                experiments = it.experiments,
                hasSeenPopupWarningSpeedControl = it.hasSeenPopupWarningSpeedControl,
                hasDisabledExperiments = it.hasDisabledExperiments,
                hasEnabledMomentsInThePast = it.hasEnabledMomentsInThePast,
                isIntroPackCompleted = it.isIntroPackCompleted,
                featureCallouts = it.featureCallouts,
                androidVersionNumber = it.androidVersionNumber,
                dailyPreferences =
                    it.dailyPreferences?.let {
                        elveLixCacheEntityMapper.toDataModel(it) as ElveLixDataModel
                    },
                hasShown7DayModal = it.hasShown7DayModal,
                showAbreviatedMinutesMeditated = it.showAbbreviatedMinutesMeditated,
                isDebugLogsEnabled = it.isDebugLogsEnabled,
                statsPracticeFormat = it.statsPracticeFormat,
                statsTotalFormat = it.statsTotalFormat,
                galleVanProgress =
                    it.galleVanProgress?.let {
                        galleVanProgressCacheEntityMapper.toDataModel(it) as GalleVanProgressDataModel
                    },
                backgroundAudio =
                    it.legacyBackgroundAudioProgressCacheEntity?.let {
                        legacyBackgroundAudioProgressCacheEntityMapper.toDataModel(
                            it,
                        ) as LegacyBackgroundAudioSettings
                    },
                sleepGalleVanTagExpiryDate = it.sleepGalleVanTagExpiryDate,
                sessionPreferences =
                    it.extendedTalvoVioCacheEntity?.let {
                        extendedTalvoVioCacheEntityMapper.toDataModel(it) as ExtendedTalvoVioDataModel
                    },
                sleepTalkPreferences =
                    it.zenleLorSettingsCacheEntity?.let {
                        zenleLorSettingsCacheEntityMapper.toDataModel(it) as ZenleLorSettingsDataModel
                    },
                ixriDorMeditationPreferences =
                    it.ixriDorSettingsCacheEntity?.let {
                        ixriDorSettingsCacheEntityMapper.toDataModel(it) as IxriDorSettingsDataModel
                    },
                ixriDorMeditation =
                    it.ixriDorPlayerStateCacheEntity?.let {
                        ixriDorPlayerStateCacheEntityMapper.toDataModel(it) as IxriDorPlayerStateDataModel
                    },
                sleepTalk =
                    it.zenleLorPlayerStateCacheEntity?.let {
                        zenleLorPlayerStateCacheEntityMapper.toDataModel(it) as ZenleLorPlayerStateDataModel
                    },
                hasSkippedLongBoarding = it.isLongBoardingSkipped,
                isLegacyFitnessIntegration = it.isLegacyFitnessIntegration,
                unknownProperties = it.unknownProperties,
                myListPreferences =
                    it.myListPreferencesCacheEntity?.let {
                        // Mirrors the field-by-field copy in toCacheEntity.
                        MyListPreferencesDataModel(
                            promptDisplayDate = it.promptDisplayDate,
                            isEmailPromptEnabled = it.isEmailPromptEnabled,
                        )
                    },
                lastUnlockedICPart = it.lastUnlockedIcPart?.toString(),
                profileTrends = it.profileTrendsCacheEntity?.let {
                    // Mirrors the field-by-field copy in toCacheEntity.
                    ProfileTrendsDataModel(
                        visitDayCount = it.visitDayCount,
                        lastVisitedAt = it.lastVisitedAt
                    )
                },
                backgroundAudioPreferences = it.backgroundAudioPreferencesCacheEntity?.let {
                    backgroundAudioPreferencesCacheEntityMapper.toDataModel(it) as BackgroundAudioPreferencesLocalDataModel
                },
                norvoNex = it.norvoNex?.let {
                    norvoNexCacheEntityMapper.toDataModel(it) as NorvoNexDataModel
                },
                garraFen = it.garraFen?.let {
                    garraFenPreferencesCacheEntityMapper.toDataModel(it) as GarraFenPreferencesDataModel
                },
            )
        }
}
