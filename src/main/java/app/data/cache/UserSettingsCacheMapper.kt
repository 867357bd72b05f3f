/*
 * Converts user local settings between the in-memory data model and the cache entity, in both
 * directions, behind the untyped EntityMapper contract. Flat fields are copied straight across,
 * sometimes under a different name. Each optional nested section is handed to its own injected
 * DataMapper, and the Any result is cast to the expected type. Two small sections, my-list
 * preferences and profile trends, are rebuilt inline instead. A null section on either side stays
 * null, so the nested mappers only ever see non-null input. toEntity and toModel must list the
 * same fields for a settings object to survive a write and a read.
 */
package app.data.cache

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.mapper.EntityMapper2 as EntityMapper
import app.mapping5.DataMapper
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
 * Takes eleven nested mappers, all typed DataMapper<Any?, Any>. Nothing in the types ties a mapper
 * to its section, so passing them in the wrong order compiles and only fails at run time, the
 * first time that section is non-null.
 */
@Suppress("UNCHECKED_CAST")
class UserSettingsCacheMapper(
    private val elveLixCacheEntityMapper: DataMapper<Any?, Any>,
    private val galleVanProgressCacheEntityMapper: DataMapper<Any?, Any>,
    private val legacyBackgroundAudioProgressCacheEntityMapper: DataMapper<Any?, Any>,
    private val backgroundAudioPreferencesCacheEntityMapper: DataMapper<Any?, Any>,
    private val extendedTalvoVioCacheEntityMapper: DataMapper<Any?, Any>,
    private val zenleLorSettingsCacheEntityMapper: DataMapper<Any?, Any>,
    private val ixriDorSettingsCacheEntityMapper: DataMapper<Any?, Any>,
    private val ixriDorPlayerStateCacheEntityMapper: DataMapper<Any?, Any>,
    private val zenleLorPlayerStateCacheEntityMapper: DataMapper<Any?, Any>,
    private val norvoNexCacheEntityMapper: DataMapper<Any?, Any>,
    private val garraFenPreferencesCacheEntityMapper: DataMapper<Any?, Any>,
) : EntityMapper {
    /**
     * Casts the argument to UserLocalSettingsDataModel, so any other type throws
     * ClassCastException; run makes the model's properties readable unqualified inside the
     * builder.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun toEntity(model: Any): Any =
        (model as UserLocalSettingsDataModel).run {
            // Null experiments and featureCallouts are stored as empty maps, so after a round trip
            // a null map reads back as empty. lastUnlockedICPart is a string here but an Int in
            // the cache: "7" is stored as 7 and reads back as "7", "07" also reads back as "7",
            // and a non-numeric value such as "x" is stored as null. Several fields are renamed on
            // the way; for example, hasSkippedLongBoarding becomes isLongBoardingSkipped and
            // backgroundAudio becomes legacyBackgroundAudioProgressCacheEntity.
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
                        // ?.let skips the nested mapper when the section is absent, so a missing
                        // daily section stays null rather than reaching the mapper; the same
                        // pattern guards every nested section below.
                        elveLixCacheEntityMapper.toEntity(it) as ElveLixCacheEntity
                    },
                hasShown7DayModal = hasShown7DayModal,
                showAbreviatedMinutesMeditated = showAbreviatedMinutesMeditated,
                isDebugLogsEnabled = isDebugLogsEnabled,
                statsPracticeFormat = statsPracticeFormat,
                statsTotalFormat = statsTotalFormat,
                unknownProperties = unknownProperties,
                galleVanProgress =
                    galleVanProgress?.let {
                        galleVanProgressCacheEntityMapper.toEntity(it) as GalleVanProgressCacheEntity
                    },
                isLongBoardingSkipped = hasSkippedLongBoarding,
                legacyBackgroundAudioProgressCacheEntity =
                    backgroundAudio?.let {
                        // The model's backgroundAudio holds legacy progress and is written to the
                        // legacy entity field; the newer backgroundAudioPreferences section is
                        // mapped separately further down with its own mapper.
                        legacyBackgroundAudioProgressCacheEntityMapper.toEntity(
                            it,
                        ) as LegacyBackgroundAudioProgressLocalCacheEntity
                    },
                sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiryDate,
                extendedTalvoVio =
                    sessionPreferences?.let {
                        // sessionPreferences is stored under extendedTalvoVio, and toModel reads
                        // it back from that field, so both names must change together.
                        extendedTalvoVioCacheEntityMapper.toEntity(it) as ExtendedTalvoVioCacheEntity
                    },
                zenleLorSettingsCacheEntity =
                    sleepTalkPreferences?.let {
                        // sleepTalkPreferences (settings) and sleepTalk (player state, below) go
                        // to two different entities through two mappers; swapping those mappers in
                        // the constructor would make these casts fail.
                        zenleLorSettingsCacheEntityMapper.toEntity(it) as ZenleLorSettingsCacheEntity
                    },
                ixriDorSettingsCacheEntity =
                    ixriDorMeditationPreferences?.let {
                        // ixriDorMeditationPreferences and ixriDorMeditation follow the same split
                        // between settings and player state.
                        ixriDorSettingsCacheEntityMapper.toEntity(it) as IxriDorSettingsCacheEntity
                    },
                ixriDorPlayerStateCacheEntity =
                    ixriDorMeditation?.let {
                        ixriDorPlayerStateCacheEntityMapper.toEntity(it) as IxriDorPlayerStateCacheEntity
                    },
                zenleLorPlayerStateCacheEntity =
                    sleepTalk?.let {
                        zenleLorPlayerStateCacheEntityMapper.toEntity(it) as ZenleLorPlayerStateCacheEntity
                    },
                isLegacyFitnessIntegration = isLegacyFitnessIntegration,
                myListPreferencesCacheEntity =
                    myListPreferences?.let {
                        // My-list preferences have no injected mapper; the two fields are copied
                        // directly, so a field added to either class must be added here and in
                        // toModel.
                        MyListPreferencesCacheEntity(
                            promptDisplayDate = it.promptDisplayDate,
                            isEmailPromptEnabled = it.isEmailPromptEnabled,
                        )
                    },
                lastUnlockedIcPart = lastUnlockedICPart?.toIntOrNull(),
                profileTrends = profileTrends?.let {
                    // Profile trends are likewise rebuilt inline from visitDayCount and
                    // lastVisitedAt.
                    ProfileTrendsCacheEntity(
                        visitDayCount = it.visitDayCount,
                        lastVisitedAt = it.lastVisitedAt
                    )
                },
                backgroundAudioPreferencesCacheEntity =
                backgroundAudioPreferences?.let {
                    backgroundAudioPreferencesCacheEntityMapper.toEntity(it) as BackgroundAudioPreferencesCacheEntity
                },
                norvoNex = norvoNex?.let {
                    norvoNexCacheEntityMapper.toEntity(it) as NorvoNexCacheEntity
                },
                garraFen = garraFen?.let {
                    garraFenPreferencesCacheEntityMapper.toEntity(it) as GarraFenPreferencesCacheEntity
                },
            )
        }

    /**
     * Inverse of toEntity: casts to UpdateLocalSettingsCacheEntity, which throws
     * ClassCastException for any other type, and rebuilds the data model inside let, so the entity
     * is it.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun toModel(entity: Any): Any =
        (entity as UpdateLocalSettingsCacheEntity).let {
            // This must stay the mirror of toCacheEntity: a field added there but not here comes
            // back with the model's default. Renamed pairs such as isLongBoardingSkipped and
            // hasSkippedLongBoarding must be kept in step by hand.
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
                        // Inside each nested let the inner it shadows the outer entity, so the
                        // mapper receives only the nested section, never the whole entity.
                        elveLixCacheEntityMapper.toModel(it) as ElveLixDataModel
                    },
                hasShown7DayModal = it.hasShown7DayModal,
                showAbreviatedMinutesMeditated = it.showAbreviatedMinutesMeditated,
                isDebugLogsEnabled = it.isDebugLogsEnabled,
                statsPracticeFormat = it.statsPracticeFormat,
                statsTotalFormat = it.statsTotalFormat,
                galleVanProgress =
                    it.galleVanProgress?.let {
                        // Like dailyPreferences, this section keeps the same name on both sides.
                        galleVanProgressCacheEntityMapper.toModel(it) as GalleVanProgressDataModel
                    },
                backgroundAudio =
                    it.legacyBackgroundAudioProgressCacheEntity?.let {
                        // The legacy progress entity maps back into backgroundAudio as
                        // LegacyBackgroundAudioSettings; its mapper must produce that exact type
                        // or the cast throws.
                        legacyBackgroundAudioProgressCacheEntityMapper.toModel(
                            it,
                        ) as LegacyBackgroundAudioSettings
                    },
                sleepGalleVanTagExpiryDate = it.sleepGalleVanTagExpiryDate,
                sessionPreferences =
                    it.extendedTalvoVio?.let {
                        extendedTalvoVioCacheEntityMapper.toModel(it) as ExtendedTalvoVioDataModel
                    },
                sleepTalkPreferences =
                    it.zenleLorSettingsCacheEntity?.let {
                        zenleLorSettingsCacheEntityMapper.toModel(it) as ZenleLorSettingsDataModel
                    },
                ixriDorMeditationPreferences =
                    it.ixriDorSettingsCacheEntity?.let {
                        ixriDorSettingsCacheEntityMapper.toModel(it) as IxriDorSettingsDataModel
                    },
                ixriDorMeditation =
                    it.ixriDorPlayerStateCacheEntity?.let {
                        // This cast, and the one for sleepTalk, allow null, so a mapper that
                        // returns null leaves the section null; the non-null casts on the other
                        // sections throw if their mapper returns null.
                        ixriDorPlayerStateCacheEntityMapper.toModel(it) as IxriDorPlayerStateDataModel?
                    },
                sleepTalk =
                    it.zenleLorPlayerStateCacheEntity?.let {
                        zenleLorPlayerStateCacheEntityMapper.toModel(it) as ZenleLorPlayerStateDataModel?
                    },
                hasSkippedLongBoarding = it.isLongBoardingSkipped,
                isLegacyFitnessIntegration = it.isLegacyFitnessIntegration,
                unknownProperties = it.unknownProperties,
                myListPreferences =
                    it.myListPreferencesCacheEntity?.let {
                        MyListPreferencesDataModel(
                            promptDisplayDate = it.promptDisplayDate,
                            isEmailPromptEnabled = it.isEmailPromptEnabled,
                        )
                    },
                lastUnlockedICPart = it.lastUnlockedIcPart?.toString(),
                profileTrends = it.profileTrends?.let {
                    ProfileTrendsDataModel(
                        visitDayCount = it.visitDayCount,
                        lastVisitedAt = it.lastVisitedAt
                    )
                },
                backgroundAudioPreferences = it.backgroundAudioPreferencesCacheEntity?.let {
                    // Comes from the newer preferences entity, not from
                    // legacyBackgroundAudioProgressCacheEntity, which fills backgroundAudio above.
                    backgroundAudioPreferencesCacheEntityMapper.toModel(it) as BackgroundAudioPreferencesLocalDataModel
                },
                norvoNex = it.norvoNex?.let {
                    // norvoNex likewise keeps its name on both sides; the cast throws if the
                    // injected mapper returns anything else.
                    norvoNexCacheEntityMapper.toModel(it) as NorvoNexDataModel
                },
                garraFen = it.garraFen?.let {
                    garraFenPreferencesCacheEntityMapper.toModel(it) as GarraFenPreferencesDataModel
                },
            )
        }
}
