/*
 * Builds objects for many dependency definitions that share one construction routine: the id fixed
 * at creation picks a branch of invoke. Each branch pulls its collaborators from the given Scope2
 * by class, casts each one to the type the constructor expects, and returns the new object as Any.
 * Many branches consume types that other branches construct. For example, the
 * UserLocalSettingsMapper2 from id 12 feeds ids 13 and 20, and id 25 gathers results of ids 19,
 * 20, 22, 23 and 24 into a UserProgressRepository. Ids 20, 22, 23 and 26 read isIoExperimentBucket
 * from the InjectionMarker binding while building, and pick constructor arguments from it.
 */
package app.di8

import app.backgroundaudio2.BackgroundAudioPreferencesMapper
import app.cache.query.PlaybackSyncDao
import app.cache.query.UserProgressDao
import app.cache2.FunctionAdapter6
import app.cache2.PlaybackHistoryRepository
import app.cache2.UserProgressCache
import app.cache2.UserRepository
import app.card.mapper.CardDataMapper
import app.content6.GarraFenPreferencesMapper
import app.zenmetro.MeditationCache
import app.zenmetro.Tagged
import app.elvelix.ElveLixMapper
import app.mapper.EntityMapper2
import app.enums.EnumMetadata
import io.IoExperimentProvider
import app.functions4.CourseDataStore
import app.ixridor.settings.IxriDorSettingsMapper
import app.norvonex.NorvoNexMapper
import app.localsettings.remote.JsonBackedSettingsRepository
import app.localsettings.remote.LocalSettingsMapper
import app.localsettings2.IxriDorPlayerStateMapper
import app.localsettings2.UserLocalSettingsMapper
import app.log.ForestTree
import app.log.Logger2
import app.mapper.agendasettings.GalleVanProgressMapper
import app.mapper7.BackgroundAudioMapper
import app.mapper7.BackgroundAudioPreferenceMapper
import app.mapper7.ChapterOneWayMapper
import app.mapper7.CounterMapper
import app.mapper7.ElveLixEntityMapper
import app.mapper7.ExtendedTalvoVioMapper
import app.mapper7.PairMapper
import app.mapper7.ReadOnlyEventMapper
import app.mapper7.SettingsEntryMapper
import app.mapper7.GalleVanMapper
import app.mapper7.TrackProgressMapper
import app.mapper7.UserLocalSettingsJsonMapper
import app.mapper7.UserLocalSettingsMapper2
import app.mapper7.ViewModelMapper
import app.mapping.ItemDataStore
import app.mapping.ItemStore
import app.mapping.ProgressDataStore
import app.mapping5.DataMapper
import app.mapping5.EntityMapper
import app.markers3.InjectionMarker
import app.agenda.settings.TodaysProgressEntry
import app.lambdas3.Network2
import app.lambdas3.UserMapper
import app.lambdas3.UserProgressRepository
import app.lambdas3.UserSettingsRepository
import app.logging4.WafBlockLogger
import app.mode.RecentlyPlayedMapper
import app.mode.UserProgressMapper
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.parameters.ParametersHolder
import app.placeholder.Placeholder
import app.velvonex.PlaybackProgressScheduler
import app.quote3.QuoteSettingsDataMapper
import app.repository.Repository
import app.scope.Scope2
import app.sessionpreferences.SessionPreferencesMapper
import app.settings.SettingsMapper
import app.settings6.BillingClient
import app.settings6.BillingSource
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorSettingsMapper
import app.belnevio.ZenleLorSettingsCacheMapper
import app.zalrilio.ZenleLorPlayerStateEntityMapper
import app.sync.work.WorkCompletionWaiter
import app.upnext.mapping.ContentTypeMapper
import app.user.UserDetailsMapper
import androidx.work.WorkManager as AppContext
import kotlin.jvm.functions.Function2
import org.quasania.android.cache.addsession.AddSessionTimeCacheImpl
import org.quasania.android.cache.lessons.CoursesFinishedCounterCacheImpl
import org.quasania.android.cache.log.AnalyticsIdentifierCacheImpl

// Shared body of several dependency definitions; id selects which instance is built.
class DefinitionFactory3(val id: Int) : Function2<Scope2, ParametersHolder, Any> {

    /**
     * Dispatches on id alone. Inside a branch, lookups run top to bottom, so the first lookup or
     * cast that throws stops the build before any later lookup and before the constructor runs.
     * Each branch ends in a constructor call, so every call to invoke builds a fresh object.
     * Whether invoke runs once or many times per scope is decided by the caller, not here.
     */
    override fun invoke(scope: Scope2, it: ParametersHolder): Any {
        when (id) {
            // Needs no collaborators. Id 12 later resolves this class and uses it as its third
            // EntityMapper2 argument.
            0 -> return BackgroundAudioMapper()

            // Has no dependencies and is the only input that id 2 resolves.
            1 -> return TrackProgressMapper()

            2 -> {
                // The type argument is already non-null, so the cast only narrows the declared
                // type. It throws a ClassCastException if the TrackProgressMapper binding holds an
                // object of another class.
                val trackProgressMapper = scope.get<TrackProgressMapper>(
                    TrackProgressMapper::class,
                    null,
                    null
                ) as TrackProgressMapper
                // Id 12 resolves this result by its class, BackgroundAudioPreferenceMapper, and
                // casts it to EntityMapper2 as its fourth argument.
                return BackgroundAudioPreferenceMapper(trackProgressMapper)
            }

            3 -> {
                // The lookup key is Repository, but the value is cast to DataMapper. The object
                // bound under Repository must also implement DataMapper, or a ClassCastException
                // is thrown here and UserSettingsRepository is never constructed.
                val repository =
                    scope.get<Any>(Repository::class, null, null) as DataMapper
                return UserSettingsRepository(repository)
            }

            4 -> {
                // This is the app.mapper7 ExtendedTalvoVioMapper, which id 12 resolves as its
                // fifth argument. Id 21 uses a different class with the same simple name from
                // app.backgroundaudio2.
                return ExtendedTalvoVioMapper()
            }

            5 -> {
                // Id 6 depends on this type, so the CounterMapper binding must be resolvable
                // before a PairMapper can be built.
                return CounterMapper()
            }

            6 -> {
                // The nullable type argument does not change the outcome. A null from the scope
                // fails the non-null cast and throws before PairMapper is constructed.
                val counterMapper =
                    scope.get<CounterMapper?>(
                        CounterMapper::class,
                        null,
                        null
                    ) as CounterMapper
                // Id 12 resolves the PairMapper by class as its sixth EntityMapper2 argument.
                return PairMapper(counterMapper)
            }

            7 -> {
                // Needs no collaborators. Id 12 takes it as its seventh argument.
                return ZenleLorSettingsCacheMapper()
            }

            8 -> {
                // Needs no collaborators. Id 12 takes it as its eighth argument, right after the
                // ZenleLorSettingsCacheMapper.
                return SettingsMapper()
            }

            9 -> {
                // Needs no collaborators. Id 12 takes it as its tenth argument. The ninth,
                // SettingsEntryMapper, is not built by any branch here.
                return ZenleLorPlayerStateEntityMapper()
            }

            10 -> {
                // Id 21 resolves IxriDorPlayerStateMapper and passes it seventh to the
                // app.localsettings2 UserLocalSettingsMapper.
                return IxriDorPlayerStateMapper()
            }

            11 -> {
                // Id 12 resolves this as its eleventh and last argument.
                return SessionPreferencesMapper()
            }

            12 -> {
                // All eleven lookups in this branch are cast to EntityMapper2, so each bound class
                // must implement that interface. The first one that does not stops the build with
                // a ClassCastException. ElveLixEntityMapper, GalleVanMapper and
                // SettingsEntryMapper are not built by any branch of this factory.
                val entityMapper =
                    scope.get<ElveLixEntityMapper?>(
                        ElveLixEntityMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper2 =
                    scope.get<GalleVanMapper?>(
                        GalleVanMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper3 =
                    scope.get<BackgroundAudioMapper?>(
                        BackgroundAudioMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper4 =
                    scope.get<BackgroundAudioPreferenceMapper?>(
                        BackgroundAudioPreferenceMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper5 =
                    scope.get<ExtendedTalvoVioMapper?>(
                        ExtendedTalvoVioMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper6 =
                    scope.get<PairMapper?>(
                        PairMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper7 =
                    scope.get<ZenleLorSettingsCacheMapper?>(
                        ZenleLorSettingsCacheMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper8 =
                    scope.get<SettingsMapper?>(
                        SettingsMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper9 =
                    scope.get<SettingsEntryMapper?>(
                        SettingsEntryMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper10 =
                    scope.get<ZenleLorPlayerStateEntityMapper?>(
                        ZenleLorPlayerStateEntityMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper11 =
                    scope.get<SessionPreferencesMapper?>(
                        SessionPreferencesMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                // Arguments go in the order they were resolved. For example, entityMapper3 is the
                // BackgroundAudioMapper from id 0 and entityMapper6 is the PairMapper from id 6.
                // Every argument is typed EntityMapper2, so swapping two of them still compiles.
                // The constructor's parameter order is the only thing that ties each mapper to its
                // slot.
                return UserLocalSettingsMapper2(
                    entityMapper,
                    entityMapper2,
                    entityMapper3,
                    entityMapper4,
                    entityMapper5,
                    entityMapper6,
                    entityMapper7,
                    entityMapper8,
                    entityMapper9,
                    entityMapper10,
                    entityMapper11
                )
            }

            13 -> {
                // UserLocalSettingsJsonMapper and ReadOnlyEventMapper are not built by any branch
                // here. ChapterOneWayMapper comes from id 17 and UserLocalSettingsMapper2 from id
                // 12. All four are cast to EntityMapper2.
                val entityMapper12 =
                    scope.get<UserLocalSettingsJsonMapper?>(
                        UserLocalSettingsJsonMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper13 =
                    scope.get<ReadOnlyEventMapper?>(
                        ReadOnlyEventMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper14 =
                    scope.get<ChapterOneWayMapper?>(
                        ChapterOneWayMapper::class,
                        null,
                        null
                    ) as EntityMapper2
                val entityMapper15 =
                    scope.get<UserLocalSettingsMapper2?>(
                        UserLocalSettingsMapper2::class,
                        null,
                        null
                    ) as EntityMapper2
                // Builds the app.mapper7 UserLocalSettingsMapper. The class is written out in full
                // because the unqualified name in this file refers to the app.localsettings2 class
                // that id 21 builds. Both branches of id 20 look this result up by the same
                // qualified class.
                return app.mapper7.UserLocalSettingsMapper(
                    entityMapper12,
                    entityMapper13,
                    entityMapper14,
                    entityMapper15
                )
            }

            14 -> {
                // The argument 0 is passed as shown. Id 16 reuses this instance as an
                // Mapper.
                return LocalSettingsMapper(0)
            }

            15 -> {
                // Needs no collaborators, so building it cannot fail on a missing binding.
                return QuoteSettingsDataMapper()
            }

            16 -> {
                // Needs no cast because the type argument already names EnumMetadata.
                val enumMetadata =
                    scope.get<EnumMetadata>(EnumMetadata::class, null, null)
                // The instance bound to LocalSettingsMapper (built by id 14) is used here as an
                // Mapper. That binding must therefore implement Mapper, or the
                // cast fails.
                val authTokenSource =
                    scope.get<LocalSettingsMapper>(
                        LocalSettingsMapper::class,
                        null,
                        null
                    ) as Mapper
                // Every constructor argument of this adapter is fixed in place, including the
                // Logger2 object and ForestTree's Java class. None of them come from the scope.
                // The adapter becomes the third argument of UserDetailsMapper.
                val wrapper =
                    FunctionAdapter6(1, Logger2, ForestTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 28)
                // The resulting object is what id 23 retrieves under UserDetailsMapper as its
                // authTokenSource in both branches.
                return UserDetailsMapper(enumMetadata, authTokenSource, wrapper)
            }

            17 -> {
                // Id 13 takes this as its third EntityMapper2.
                return ChapterOneWayMapper()
            }

            18 -> {
                // Both branches of id 22 resolve ViewModelMapper and cast it to EntityMapper2
                // before passing it last to UserProgressCache.
                return ViewModelMapper()
            }

            19 -> {
                // AppContext is the import alias for androidx.work.WorkManager, so this looks up
                // the WorkManager binding. The final else branch looks up the same binding.
                val appContext = scope.get<AppContext>(
                    AppContext::class,
                    null,
                    null
                ) as AppContext
                val network =
                    scope.get<Network2>(
                        Network2::class,
                        null,
                        null
                    ) as Network2
                // Id 25 later resolves the result as PlaybackProgressScheduler and passes it
                // eleventh to UserProgressRepository.
                return PlaybackProgressScheduler(appContext, network)
            }

            20 -> {
                // The marker is resolved as InjectionMarker and then cast to IoExperimentProvider.
                // The bound object must implement both, or one of the two casts throws before any
                // branch-specific lookup runs.
                val marker =
                    scope.get<InjectionMarker>(
                        InjectionMarker::class,
                        null,
                        null
                    ) as InjectionMarker
                // The flag is read once, while this definition builds its object, so the chosen
                // variant stays with that instance. Both variants are app.cache2.UserRepository
                // and differ only in the second argument: MeditationCache when the flag is true,
                // Tagged when it is false.
                return if ((marker as IoExperimentProvider).isIoExperimentBucket) {
                    val userProgressDao = scope.get<UserProgressDao>(
                        UserProgressDao::class,
                        null,
                        null
                    ) as UserProgressDao
                    val meditationCache =
                        scope.get<MeditationCache>(
                            MeditationCache::class,
                            null,
                            null
                        ) as MeditationCache
                    // This is the qualified app.mapper7 class that id 13 builds, not the
                    // app.localsettings2 class of the same simple name.
                    val entityMapper16 =
                        scope.get<app.mapper7.UserLocalSettingsMapper>(
                            app.mapper7.UserLocalSettingsMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    val entityMapper17 =
                        scope.get<UserLocalSettingsJsonMapper?>(
                            UserLocalSettingsJsonMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    val entityMapper18 =
                        scope.get<UserLocalSettingsMapper2?>(
                            UserLocalSettingsMapper2::class,
                            null,
                            null
                        ) as EntityMapper2
                    // Argument order is the DAO, then the branch-specific store, then the three
                    // mappers in the order they were resolved.
                    UserRepository(
                        userProgressDao,
                        meditationCache,
                        entityMapper16,
                        entityMapper17,
                        entityMapper18
                    )
                } else {
                    // Resolves the same DAO and the same three mappers as the true branch, in the
                    // same order. Only Tagged takes the place of MeditationCache.
                    val userProgressDao2 = scope.get<UserProgressDao>(
                        UserProgressDao::class,
                        null,
                        null
                    ) as UserProgressDao
                    val tagged =
                        scope.get<Tagged>(
                            Tagged::class,
                            null,
                            null
                        ) as Tagged
                    val entityMapper19 =
                        scope.get<app.mapper7.UserLocalSettingsMapper>(
                            app.mapper7.UserLocalSettingsMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    val entityMapper20 =
                        scope.get<UserLocalSettingsJsonMapper?>(
                            UserLocalSettingsJsonMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    val entityMapper21 =
                        scope.get<UserLocalSettingsMapper2?>(
                            UserLocalSettingsMapper2::class,
                            null,
                            null
                        ) as EntityMapper2
                    UserRepository(
                        userProgressDao2,
                        tagged,
                        entityMapper19,
                        entityMapper20,
                        entityMapper21
                    )
                }
            }

            21 -> {
                // Comes from id 27, which builds ElveLixMapper from the billing source and billing
                // client.
                val elveLixMapper =
                    scope.get<ElveLixMapper>(
                        ElveLixMapper::class,
                        null,
                        null
                    ) as ElveLixMapper
                // GalleVanProgressMapper is not built here. Id 25 resolves the same binding again,
                // but casts it to app.mapping5 EntityMapper.
                val galleVanProgressMapper = scope.get<GalleVanProgressMapper>(
                    GalleVanProgressMapper::class,
                    null,
                    null
                ) as GalleVanProgressMapper
                val backgroundAudioPreferencesMapper = scope.get<BackgroundAudioPreferencesMapper>(
                    BackgroundAudioPreferencesMapper::class,
                    null,
                    null
                ) as BackgroundAudioPreferencesMapper
                // This ExtendedTalvoVioMapper is the app.backgroundaudio2 class, not the
                // app.mapper7 one that id 4 builds. The type argument and the cast both name the
                // package so the two cannot be mixed up.
                val extendedTalvoVioMapper = scope.get<app.backgroundaudio2.ExtendedTalvoVioMapper>(
                    app.backgroundaudio2.ExtendedTalvoVioMapper::class,
                    null,
                    null
                ) as app.backgroundaudio2.ExtendedTalvoVioMapper
                val zenleLorSettingsMapper = scope.get<ZenleLorSettingsMapper>(
                    ZenleLorSettingsMapper::class,
                    null,
                    null
                ) as ZenleLorSettingsMapper
                val ixriDorSettingsMapper = scope.get<IxriDorSettingsMapper>(
                    IxriDorSettingsMapper::class,
                    null,
                    null
                ) as IxriDorSettingsMapper
                // IxriDorPlayerStateMapper is the object id 10 builds with no collaborators.
                val ixriDorPlayerStateMapper =
                    scope.get<IxriDorPlayerStateMapper>(
                        IxriDorPlayerStateMapper::class,
                        null,
                        null
                    ) as IxriDorPlayerStateMapper
                val zenleLorPlayerStateMapper = scope.get<ZenleLorPlayerStateMapper>(
                    ZenleLorPlayerStateMapper::class,
                    null,
                    null
                ) as ZenleLorPlayerStateMapper
                // NorvoNexMapper and GarraFenPreferencesMapper use nullable type arguments but
                // non-null casts, so a null binding throws at this point rather than reaching the
                // constructor.
                val norvoNexMapper =
                    scope.get<NorvoNexMapper?>(
                        NorvoNexMapper::class,
                        null,
                        null
                    ) as NorvoNexMapper
                val garraFenPreferencesMapper =
                    scope.get<GarraFenPreferencesMapper?>(
                        GarraFenPreferencesMapper::class,
                        null,
                        null
                    ) as GarraFenPreferencesMapper
                // The arguments are passed in a different order from the order they were resolved
                // in. norvoNexMapper goes fifth and zenleLorSettingsMapper goes ninth.
                // Keep this order in step with the constructor's parameter list, not with the
                // lines above.
                return UserLocalSettingsMapper(
                    elveLixMapper,
                    galleVanProgressMapper,
                    backgroundAudioPreferencesMapper,
                    extendedTalvoVioMapper,
                    norvoNexMapper,
                    ixriDorSettingsMapper,
                    ixriDorPlayerStateMapper,
                    zenleLorPlayerStateMapper,
                    zenleLorSettingsMapper,
                    garraFenPreferencesMapper
                )
            }

            22 -> {
                // Same marker lookup and IoExperimentProvider cast as id 20. An unsuitable marker
                // binding fails here in the same way.
                val marker =
                    scope.get<InjectionMarker>(
                        InjectionMarker::class,
                        null,
                        null
                    ) as InjectionMarker
                // True builds UserProgressCache(playbackSyncDao, meditationCache,
                // viewModelMapper). False swaps MeditationCache for Tagged. This mirrors the split
                // in id 20, which reads the same flag.
                return if ((marker as IoExperimentProvider).isIoExperimentBucket) {
                    val playbackSyncDao = scope.get<PlaybackSyncDao?>(
                        PlaybackSyncDao::class,
                        null,
                        null
                    ) as PlaybackSyncDao
                    val meditationCache =
                        scope.get<MeditationCache>(
                            MeditationCache::class,
                            null,
                            null
                        ) as MeditationCache
                    val viewModelMapper =
                        scope.get<ViewModelMapper?>(
                            ViewModelMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    UserProgressCache(playbackSyncDao, meditationCache, viewModelMapper)
                } else {
                    // Repeats the DAO and mapper lookups of the true branch. Only the second
                    // constructor argument differs.
                    val playbackSyncDao2 = scope.get<PlaybackSyncDao?>(
                        PlaybackSyncDao::class,
                        null,
                        null
                    ) as PlaybackSyncDao
                    val tagged =
                        scope.get<Tagged>(
                            Tagged::class,
                            null,
                            null
                        ) as Tagged
                    val viewModelMapper2 =
                        scope.get<ViewModelMapper?>(
                            ViewModelMapper::class,
                            null,
                            null
                        ) as EntityMapper2
                    UserProgressCache(playbackSyncDao2, tagged, viewModelMapper2)
                }
            }

            23 -> {
                // A third definition that branches on the same isIoExperimentBucket flag.
                val marker =
                    scope.get<InjectionMarker>(
                        InjectionMarker::class,
                        null,
                        null
                    ) as InjectionMarker
                // Worked example: with isIoExperimentBucket true this yields
                // app.user.UserRepository(0, ...), and with false it yields
                // app.user.UserRepository(1, ...). The other four arguments come from the same
                // bindings in both branches.
                return if ((marker as IoExperimentProvider).isIoExperimentBucket) {
                    val apolloWrapper =
                        scope.get<ApolloWrapper>(
                            ApolloWrapper::class,
                            null,
                            null
                        ) as ApolloWrapper
                    val responseValidator = scope.get<ResponseValidator>(
                        ResponseValidator::class,
                        null,
                        null
                    ) as ResponseValidator
                    val wafBlockLogger =
                        scope.get<WafBlockLogger>(
                            WafBlockLogger::class,
                            null,
                            null
                        ) as WafBlockLogger
                    // The instance bound to UserDetailsMapper (built by id 16) serves as the
                    // Mapper here. That makes it a dependency of both branches of this
                    // definition.
                    val authTokenSource = scope.get<UserDetailsMapper?>(
                        UserDetailsMapper::class,
                        null,
                        null
                    ) as Mapper
                    // Constructor order is the int, ApolloWrapper, WafBlockLogger, Mapper,
                    // ResponseValidator. In the lookups, ResponseValidator comes second, so keep
                    // this call in step with the parameter list, not with the lookups.
                    app.user.UserRepository(
                        0,
                        apolloWrapper,
                        wafBlockLogger,
                        authTokenSource,
                        responseValidator
                    )
                } else {
                    val apolloWrapper2 =
                        scope.get<ApolloWrapper>(
                            ApolloWrapper::class,
                            null,
                            null
                        ) as ApolloWrapper
                    val responseValidator2 = scope.get<ResponseValidator>(
                        ResponseValidator::class,
                        null,
                        null
                    ) as ResponseValidator
                    val wafBlockLogger2 =
                        scope.get<WafBlockLogger>(
                            WafBlockLogger::class,
                            null,
                            null
                        ) as WafBlockLogger
                    val authTokenSource2 = scope.get<UserDetailsMapper?>(
                        UserDetailsMapper::class,
                        null,
                        null
                    ) as Mapper
                    // Same argument order as the true branch, with 1 in place of 0.
                    app.user.UserRepository(
                        1,
                        apolloWrapper2,
                        wafBlockLogger2,
                        authTokenSource2,
                        responseValidator2
                    )
                }
            }

            24 -> {
                // Id 25 resolves this and casts it to DataMapper as its third data mapper.
                return RecentlyPlayedMapper()
            }

            25 -> {
                // Two different UserRepository classes are needed here: app.user.UserRepository
                // from id 23, and the unqualified app.cache2.UserRepository from id 20.
                val userRepository =
                    scope.get<app.user.UserRepository>(
                        app.user.UserRepository::class,
                        null,
                        null
                    ) as app.user.UserRepository
                val userRepository2 =
                    scope.get<UserRepository>(
                        UserRepository::class,
                        null,
                        null
                    ) as UserRepository
                val courseDataStore =
                    scope.get<CourseDataStore>(
                        CourseDataStore::class,
                        null,
                        null
                    ) as CourseDataStore
                // UserProgressCache comes from id 22, so its variant was fixed by the marker flag
                // when that object was built.
                val userProgressCache =
                    scope.get<UserProgressCache>(
                        UserProgressCache::class,
                        null,
                        null
                    ) as UserProgressCache
                val playbackHistoryRepository =
                    scope.get<PlaybackHistoryRepository?>(
                        PlaybackHistoryRepository::class,
                        null,
                        null
                    ) as PlaybackHistoryRepository
                // These four lookups by concrete class are each cast to DataMapper. Their argument
                // positions, sixth to ninth, therefore depend only on the order of the call below.
                val dataMapper =
                    scope.get<UserMapper>(
                        UserMapper::class,
                        null,
                        null
                    ) as DataMapper
                val dataMapper2 =
                    scope.get<UserProgressMapper>(
                        UserProgressMapper::class,
                        null,
                        null
                    ) as DataMapper
                val dataMapper3 =
                    scope.get<RecentlyPlayedMapper?>(
                        RecentlyPlayedMapper::class,
                        null,
                        null
                    ) as DataMapper
                // The Placeholder binding must implement DataMapper for this cast to succeed.
                val dataMapper4 =
                    scope.get<Placeholder>(
                        Placeholder::class,
                        null,
                        null
                    ) as DataMapper
                // The binding is resolved as GalleVanProgressMapper but cast to EntityMapper
                // from app.mapping5, not EntityMapper2.
                val entityMapper22 =
                    scope.get<GalleVanProgressMapper>(
                        GalleVanProgressMapper::class,
                        null,
                        null
                    ) as EntityMapper
                // PlaybackProgressScheduler is the object id 19 builds from the WorkManager and
                // Network2 bindings.
                val playbackProgressScheduler =
                    scope.get<PlaybackProgressScheduler?>(
                        PlaybackProgressScheduler::class,
                        null,
                        null
                    ) as PlaybackProgressScheduler
                val addSessionTimeCacheImpl =
                    scope.get<AddSessionTimeCacheImpl?>(
                        AddSessionTimeCacheImpl::class,
                        null,
                        null
                    ) as AddSessionTimeCacheImpl
                val itemDataStore =
                    scope.get<ItemDataStore>(
                        ItemDataStore::class,
                        null,
                        null
                    ) as ItemDataStore
                val progressDataStore =
                    scope.get<ProgressDataStore?>(
                        ProgressDataStore::class,
                        null,
                        null
                    ) as ProgressDataStore
                val analyticsIdentifierCacheImpl = scope.get<AnalyticsIdentifierCacheImpl>(
                    AnalyticsIdentifierCacheImpl::class,
                    null,
                    null
                ) as AnalyticsIdentifierCacheImpl
                val cardDataMapper =
                    scope.get<CardDataMapper>(
                        CardDataMapper::class,
                        null,
                        null
                    ) as CardDataMapper
                val itemStore =
                    scope.get<ItemStore>(
                        ItemStore::class,
                        null,
                        null
                    ) as ItemStore
                val coursesFinishedCounterCacheImpl = scope.get<CoursesFinishedCounterCacheImpl>(
                    CoursesFinishedCounterCacheImpl::class,
                    null,
                    null
                ) as CoursesFinishedCounterCacheImpl
                val todaysProgressEntry =
                    scope.get<TodaysProgressEntry?>(
                        TodaysProgressEntry::class,
                        null,
                        null
                    ) as TodaysProgressEntry
                // The nineteen arguments are passed in exactly the order they were resolved, from
                // the two repositories through to todaysProgressEntry.
                return UserProgressRepository(
                    userRepository,
                    userRepository2,
                    courseDataStore,
                    userProgressCache,
                    playbackHistoryRepository,
                    dataMapper,
                    dataMapper2,
                    dataMapper3,
                    dataMapper4,
                    entityMapper22,
                    playbackProgressScheduler,
                    addSessionTimeCacheImpl,
                    itemDataStore,
                    progressDataStore,
                    analyticsIdentifierCacheImpl,
                    cardDataMapper,
                    itemStore,
                    coursesFinishedCounterCacheImpl,
                    todaysProgressEntry
                )
            }

            26 -> {
                // Fourth definition that branches on isIoExperimentBucket. It uses the same marker
                // lookup and cast as ids 20, 22 and 23.
                val marker =
                    scope.get<InjectionMarker>(
                        InjectionMarker::class,
                        null,
                        null
                    ) as InjectionMarker
                // Here the flag selects the last argument: 0 when true, 1 when false. The first
                // four arguments come from the same bindings either way.
                return if ((marker as IoExperimentProvider).isIoExperimentBucket) {
                    val enumMetadata =
                        scope.get<EnumMetadata>(
                            EnumMetadata::class,
                            null,
                            null
                        ) as EnumMetadata
                    val apolloWrapper =
                        scope.get<ApolloWrapper>(
                            ApolloWrapper::class,
                            null,
                            null
                        ) as ApolloWrapper
                    val responseValidator = scope.get<ResponseValidator>(
                        ResponseValidator::class,
                        null,
                        null
                    ) as ResponseValidator
                    val wafBlockLogger =
                        scope.get<WafBlockLogger>(
                            WafBlockLogger::class,
                            null,
                            null
                        ) as WafBlockLogger
                    JsonBackedSettingsRepository(
                        enumMetadata,
                        apolloWrapper,
                        responseValidator,
                        wafBlockLogger,
                        0
                    )
                } else {
                    // Repeats the four lookups of the true branch in the same order. Only the
                    // trailing int differs.
                    val enumMetadata2 =
                        scope.get<EnumMetadata>(
                            EnumMetadata::class,
                            null,
                            null
                        ) as EnumMetadata
                    val apolloWrapper2 =
                        scope.get<ApolloWrapper>(
                            ApolloWrapper::class,
                            null,
                            null
                        ) as ApolloWrapper
                    val responseValidator2 = scope.get<ResponseValidator>(
                        ResponseValidator::class,
                        null,
                        null
                    ) as ResponseValidator
                    val wafBlockLogger2 =
                        scope.get<WafBlockLogger>(
                            WafBlockLogger::class,
                            null,
                            null
                        ) as WafBlockLogger
                    JsonBackedSettingsRepository(
                        enumMetadata2,
                        apolloWrapper2,
                        responseValidator2,
                        wafBlockLogger2,
                        1
                    )
                }
            }

            27 -> {
                // Both billing dependencies are resolved with a nullable type argument, but then
                // cast to non-null types. An absent or null binding would make the cast throw
                // rather than pass null to ElveLixMapper.
                val billingSource = scope.get<BillingSource?>(
                    BillingSource::class,
                    null,
                    null
                ) as BillingSource
                val billingClient = scope.get<BillingClient?>(
                    BillingClient::class,
                    null,
                    null
                ) as BillingClient
                // The resulting ElveLixMapper is what id 21 resolves as the first argument of the
                // app.localsettings2 UserLocalSettingsMapper.
                return ElveLixMapper(billingSource, billingClient)
            }

            28 -> {
                // Needs no collaborators.
                return ContentTypeMapper()
            }

            else -> {
                // Any id outside 0 to 28, such as 29 or -1, lands here and builds a
                // WorkCompletionWaiter rather than raising an error.
                val appContext = scope.get<AppContext>(
                    AppContext::class,
                    null,
                    null
                ) as AppContext
                // Uses the same WorkManager binding that id 19 resolves.
                return WorkCompletionWaiter(appContext)
            }
        }
    }
}
