/*
 * Builds the objects of a Koin dependency graph, one kind per dispatchId: invoke receives the
 * resolving Scope, runs the branch for its id and returns the new object as Any. Each branch first
 * looks up its dependencies with scope.get by class, with no qualifier and no parameters, then
 * passes them to a constructor, so a missing definition fails in the lookup before any constructor
 * runs. Several branches read the scope's InjectionMarker, cast it to AppInjectionMarker and pass
 * a trailing 0 when useMocks is true or 1 when it is false. Many lookups ask for types that other
 * branches here construct, such as branch 0 needing the SyncDataSource of branch 7 and the
 * ExperimentCache of branch 6. The parameters argument is never read.
 */
package app.di8

import app.cache.query.CourseMoreInfoDao
import app.cache.query.CaldeLixPostContentDaoImpl
import app.cache.query.PlaybackDao
import app.cache2.ExperimentCache
import app.cache2.FaqCache
import app.cache2.PostContentStore
import app.cache2.RemoteSettingsCache
import app.cache4.ContentUpdateSource
import app.config.AppInjectionMarker
import app.errors2.ResponseErrorMapper
import app.experiment.mapping.ExperimentDataMapper
import app.experiment.mapping.ExperimentEntityMapper
import app.experiment3.ExperimentRepository
import faq.repository.FaqEntityMapper
import app.faq.repository.FaqRepository
import app.fit.FitOptionsFactory
import app.fitness2.FitnessCacheHolder
import app.graphql.query.DesktopFilterMapper
import app.graphql.query.GraphqlQuery
import app.ixridor.settings.IxriDorSettingsMapper
import app.ixridor.settings.IxriDorSettingsRepository
import app.healthconnect2.HealthConnectManager
import app.intro.ContentDataMapper
import app.intro.CaldeLixRepository
import app.invite4.TrialRedeemResponseValidator
import app.localsettings2.IxriDorPlayerStateMapper
import app.logging4.WafBlockLogger
import app.mapper7.ChoiceEntityMapper
import app.mapper7.PostDayMapper
import app.mapper7.TitledMapper
import app.mapper7.VariantEntityMapper
import app.markers3.InjectionMarker
import app.network.apollo.ApolloQueryHandler
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.playlist.PlaylistListMapper
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.progress.ProgressStore
import app.resources2.ResourceReader
import app.settings.SettingsDataStore
import app.sleep.mapping.IxriDorPlayerStateRepository
import app.sync.SyncDataSource
import androidx.work.WorkManager as AppContext
import app.worker.experiment.ExperimentEnrollScheduler
import messages.mapper.MessageMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.experiment.ExperimentDisabledCacheImpl
import org.quasania.android.cache.experiment.ExperimentEnrollmentMigratedCacheImpl
import org.quasania.android.cache.fitness.FitnessCacheImpl
import org.quasania.android.cache.fitness.IsLegacyFitnessCacheImpl
import org.quasania.android.cache.ixridor.IsShuffleClickedIxriDorMeditationCacheImpl

// Definition bodies of the dependency graph, chosen by dispatchId.
class DefinitionDispatcher(
    @JvmField val dispatchId: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Every call runs its branch again and constructs a new object; the caller gets Any and has to
     * cast it to the type the branch builds, for example ExperimentRepository when dispatchId is
     * 0.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any =
        when (dispatchId) {
            0 -> {
                // The seven lookups run in this order, and each throws if the scope holds no
                // definition for that class, leaving later lookups and the constructor unreached.
                val sp0: SyncDataSource = scope.get(SyncDataSource::class, null, null)
                val sp1: ExperimentCache = scope.get(ExperimentCache::class, null, null)
                val sp2: ExperimentDisabledCacheImpl = scope.get(ExperimentDisabledCacheImpl::class, null, null)
                val sp3: ExperimentEnrollmentMigratedCacheImpl = scope.get(ExperimentEnrollmentMigratedCacheImpl::class, null, null)
                val sp4: ExperimentEnrollScheduler = scope.get(ExperimentEnrollScheduler::class, null, null)
                val sp5: ExperimentDataMapper = scope.get(ExperimentDataMapper::class, null, null)
                val sp6: ExperimentEntityMapper = scope.get(ExperimentEntityMapper::class, null, null)

                // The arguments go to the constructor in the same order they were looked up, sp0
                // through sp6, so this branch has no reordering to preserve.
                ExperimentRepository(
                    sp0,
                    sp1,
                    sp2,
                    sp3,
                    sp4,
                    sp5,
                    sp6,
                )
            }

            // Branches 1 and 2 both resolve ContentUpdateSource and differ only in the cache class
            // they wrap it in.
            1 -> {
                val sp0: ContentUpdateSource = scope.get(ContentUpdateSource::class, null, null)

                ExperimentDisabledCacheImpl(
                    sp0,
                )
            }

            // The ContentUpdateSource looked up here has the same key as in branch 1, so whether
            // both caches share one instance depends on how that type is defined in the scope.
            2 -> {
                val sp0: ContentUpdateSource = scope.get(ContentUpdateSource::class, null, null)

                ExperimentEnrollmentMigratedCacheImpl(
                    sp0,
                )
            }

            // AppContext is the import alias for androidx.work.WorkManager, so the scheduler
            // receives a WorkManager, not an Android Context.
            3 -> {
                val sp0: AppContext = scope.get(AppContext::class, null, null)

                ExperimentEnrollScheduler(
                    sp0,
                )
            }

            // Takes no dependencies; branch 5 resolves this type by class to build
            // VariantEntityMapper.
            4 -> {
                ChoiceEntityMapper(
                    )
            }

            5 -> {
                val sp0: ChoiceEntityMapper = scope.get(ChoiceEntityMapper::class, null, null)

                VariantEntityMapper(
                    sp0,
                )
            }

            // The cast throws ClassCastException if the InjectionMarker in the scope is not an
            // AppInjectionMarker. Both arms resolve the same three dependencies, and only the last
            // argument differs: useMocks true gives ExperimentCache(dao, variantMapper,
            // choiceMapper, 0), false gives the same call with 1.
            6 -> {
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: CourseMoreInfoDao = scope.get(CourseMoreInfoDao::class, null, null)
                    val sp1: VariantEntityMapper = scope.get(VariantEntityMapper::class, null, null)
                    val sp2: ChoiceEntityMapper = scope.get(ChoiceEntityMapper::class, null, null)

                    ExperimentCache(
                        sp0,
                        sp1,
                        sp2,
                        0,
                    )
                } else {
                    val sp0: CourseMoreInfoDao = scope.get(CourseMoreInfoDao::class, null, null)
                    val sp1: VariantEntityMapper = scope.get(VariantEntityMapper::class, null, null)
                    val sp2: ChoiceEntityMapper = scope.get(ChoiceEntityMapper::class, null, null)

                    ExperimentCache(
                        sp0,
                        sp1,
                        sp2,
                        1,
                    )
                }
            }

            // ProgressStore(1) is constructed inline in both arms rather than resolved, so each
            // SyncDataSource gets its own ProgressStore with argument 1 whatever useMocks is. Only
            // the trailing argument follows the flag, 0 for mocks and 1 otherwise.
            7 -> {
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp1: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp2: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                    val sp3 = ProgressStore(1)

                    SyncDataSource(
                        sp0,
                        sp1,
                        sp2,
                        sp3,
                        0,
                    )
                } else {
                    val sp0: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp1: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp2: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                    val sp3 = ProgressStore(1)

                    SyncDataSource(
                        sp0,
                        sp1,
                        sp2,
                        sp3,
                        1,
                    )
                }
            }

            // Takes no dependencies; branch 9 resolves this type by class and wraps it in
            // ExperimentDataMapper.
            8 -> {
                ExperimentEntityMapper(
                    )
            }

            9 -> {
                val sp0: ExperimentEntityMapper = scope.get(ExperimentEntityMapper::class, null, null)

                ExperimentDataMapper(
                    sp0,
                )
            }

            10 -> {
                TitledMapper(
                    )
            }

            11 -> {
                DesktopFilterMapper(
                    )
            }

            12 -> {
                FaqEntityMapper(
                    )
            }

            // FaqCache pairs PlaybackDao with TitledMapper, the type branch 10 builds, and takes 0
            // or 1 from useMocks as in branch 6.
            13 -> {
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: PlaybackDao = scope.get(PlaybackDao::class, null, null)
                    val sp1: TitledMapper = scope.get(TitledMapper::class, null, null)

                    FaqCache(
                        sp0,
                        sp1,
                        0,
                    )
                } else {
                    val sp0: PlaybackDao = scope.get(PlaybackDao::class, null, null)
                    val sp1: TitledMapper = scope.get(TitledMapper::class, null, null)

                    FaqCache(
                        sp0,
                        sp1,
                        1,
                    )
                }
            }

            // Both arms build an identical GraphqlQuery, yet the useMocks check still runs, so an
            // InjectionMarker that is missing or not an AppInjectionMarker still makes this branch
            // fail.
            14 -> {
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: DesktopFilterMapper = scope.get(DesktopFilterMapper::class, null, null)
                    val sp1: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp2: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp3: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)

                    // The first three arguments follow lookup order sp1, sp2 and sp3, which are
                    // ApolloWrapper, ResponseValidator and WafBlockLogger.
                    GraphqlQuery(
                        sp1,
                        sp2,
                        sp3,
                        sp0,
                    )
                } else {
                    // The mock branch passes the value looked up under DesktopFilterMapper last.
                    // This branch looks it up under the same key and passes it last as well.
                    val sp0: DesktopFilterMapper = scope.get(DesktopFilterMapper::class, null, null)
                    val sp1: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp2: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp3: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)

                    GraphqlQuery(
                        sp1,
                        sp2,
                        sp3,
                        sp0,
                    )
                }
            }

            // Combines the types built by branches 14, 13 and 12, so the mock flag reaches
            // FaqRepository only through the FaqCache it receives.
            15 -> {
                val sp0: GraphqlQuery = scope.get(GraphqlQuery::class, null, null)
                val sp1: FaqCache = scope.get(FaqCache::class, null, null)
                val sp2: FaqEntityMapper = scope.get(FaqEntityMapper::class, null, null)

                FaqRepository(
                    sp0,
                    sp1,
                    sp2,
                )
            }

            // Reads applicationContext from the Application held by Koin; Koin raises an error
            // here if it was started without an Android context.
            16 -> {
                val sp0 = scope.androidApplication().applicationContext

                FitOptionsFactory(
                    sp0,
                )
            }

            // Unlike branch 16, this passes the Context registered with Koin as it is, not its
            // applicationContext.
            17 -> {
                val sp0 = scope.androidContext()
                val sp1: ResourceReader = scope.get(ResourceReader::class, null, null)

                HealthConnectManager(
                    sp0,
                    sp1,
                )
            }

            // Both caches are looked up by their concrete Impl classes, so bindings made only
            // under an interface type would not satisfy these lookups.
            18 -> {
                val sp0: FitnessCacheImpl = scope.get(FitnessCacheImpl::class, null, null)
                val sp1: IsLegacyFitnessCacheImpl = scope.get(IsLegacyFitnessCacheImpl::class, null, null)

                FitnessCacheHolder(
                    sp0,
                    sp1,
                )
            }

            19 -> {
                IxriDorSettingsMapper(
                    )
            }

            // PlaylistModelMapper depends on PlaylistListMapper, and branch 22 resolves this
            // mapper as its last constructor argument.
            20 -> {
                val sp0: PlaylistListMapper = scope.get(PlaylistListMapper::class, null, null)

                PlaylistModelMapper(
                    sp0,
                )
            }

            21 -> {
                IxriDorPlayerStateMapper(
                    )
            }

            // The lookups run in one order and the constructor takes another: sp5 RemoteSource and
            // sp6 RemoteSettingsCache come first, then sp0 to sp4 in lookup order, then sp7. A
            // lookup added here therefore has to be placed in the constructor list by parameter
            // position, not by its sp number.
            22 -> {
                val sp0: SettingsDataStore = scope.get(SettingsDataStore::class, null, null)
                val sp1: IxriDorPlayerStateRepository = scope.get(IxriDorPlayerStateRepository::class, null, null)
                val sp2: IsShuffleClickedIxriDorMeditationCacheImpl = scope.get(IsShuffleClickedIxriDorMeditationCacheImpl::class, null, null)
                val sp3: IxriDorSettingsMapper = scope.get(IxriDorSettingsMapper::class, null, null)
                val sp4: IxriDorPlayerStateMapper = scope.get(IxriDorPlayerStateMapper::class, null, null)
                val sp5: RemoteSource = scope.get(RemoteSource::class, null, null)
                val sp6: RemoteSettingsCache = scope.get(RemoteSettingsCache::class, null, null)
                val sp7: PlaylistModelMapper = scope.get(PlaylistModelMapper::class, null, null)

                IxriDorSettingsRepository(
                    sp5,
                    sp6,
                    sp0,
                    sp1,
                    sp2,
                    sp3,
                    sp4,
                    sp7,
                )
            }

            // MessageMapper(1) is built inline in both arms, so each ApolloQueryHandler gets its
            // own mapper. The handler's last argument is 0 when useMocks is true and 1 when it is
            // false.
            23 -> {
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp1: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp2: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                    val sp3 = MessageMapper(1)

                    ApolloQueryHandler(
                        sp0,
                        sp1,
                        sp2,
                        sp3,
                        0,
                    )
                } else {
                    val sp0: ApolloWrapper = scope.get(ApolloWrapper::class, null, null)
                    val sp1: ResponseValidator = scope.get(ResponseValidator::class, null, null)
                    val sp2: WafBlockLogger = scope.get(WafBlockLogger::class, null, null)
                    val sp3 = MessageMapper(1)

                    ApolloQueryHandler(
                        sp0,
                        sp1,
                        sp2,
                        sp3,
                        1,
                    )
                }
            }

            // Takes no dependencies; branch 26 resolves it as the second argument of
            // PostContentStore.
            24 -> {
                PostDayMapper(
                    )
            }

            // The 0 is fixed; this branch never reads InjectionMarker, so useMocks does not change
            // ContentDataMapper.
            25 -> {
                ContentDataMapper(
                    0,
                )
            }

            26 -> {
                // The mock and real stores both read CaldeLixPostContentDaoImpl, the concrete
                // class. Only the trailing flag changes.
                if ((scope.get<InjectionMarker>(InjectionMarker::class, null, null) as AppInjectionMarker).useMocks) {
                    val sp0: CaldeLixPostContentDaoImpl = scope.get(CaldeLixPostContentDaoImpl::class, null, null)
                    val sp1: PostDayMapper = scope.get(PostDayMapper::class, null, null)

                    // As in branches 6, 7, 13 and 23, the mock arm passes 0 and the other arm
                    // passes 1.
                    PostContentStore(
                        sp0,
                        sp1,
                        0,
                    )
                } else {
                    val sp0: CaldeLixPostContentDaoImpl = scope.get(CaldeLixPostContentDaoImpl::class, null, null)
                    val sp1: PostDayMapper = scope.get(PostDayMapper::class, null, null)

                    PostContentStore(
                        sp0,
                        sp1,
                        1,
                    )
                }
            }

            // Ties together the types built by branches 23, 26 and 25, so two of its three
            // arguments carry the 0 or 1 chosen from useMocks.
            27 -> {
                val sp0: ApolloQueryHandler = scope.get(ApolloQueryHandler::class, null, null)
                val sp1: PostContentStore = scope.get(PostContentStore::class, null, null)
                val sp2: ContentDataMapper = scope.get(ContentDataMapper::class, null, null)

                CaldeLixRepository(
                    sp0,
                    sp1,
                    sp2,
                )
            }

            // Resolves AuthCacheImpl by its concrete class, as branch 294 does for the fitness
            // caches.
            28 -> {
                val sp0: AuthCacheImpl = scope.get(AuthCacheImpl::class, null, null)

                TrialRedeemResponseValidator(
                    sp0,
                )
            }

            else -> {
                // Every id without its own branch lands here, so 29 or -1 both return a new
                // ResponseErrorMapper instead of throwing.
                ResponseErrorMapper()
            }
        }
}
