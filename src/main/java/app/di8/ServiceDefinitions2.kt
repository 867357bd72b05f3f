/*
 * Builds dependency-injection instances on demand: each ServiceDefinitions2 holds one fixed kind,
 * and invoke turns that kind into a single constructor call whose dependencies come from the given
 * Koin Scope. Several types built here are also dependencies of other kinds here, such as
 * DismissEventMapper for DismissEventStore, ProgressSource and ProgressStore for
 * ProgressController, and PracticeRepository for TrackBuilderHolder, so the scope must hold
 * bindings for them. Kinds 6, 18, 24 and 25 read the bound InjectionMarker as an
 * IoExperimentProvider and build a different variant depending on isIoExperimentBucket. The
 * parameters holder is never read.
 */
package app.di8

import app.agenda.item.AgendaItemDataMapper
import app.agenda.item.AgendaItemRepository
import app.belnevio.AudioRouter
import app.backgroundaudio2.EntityModelMapper
import app.backgroundaudio2.PracticeSettingsRepository
import app.settings6.BillingSource
import app.billing.BillingStore
import app.cache.elvelix.DailyCacheRepository
import playback.mapper.NorvoNexRepository
import cyviza.ExtendedTalvoVioRepository
import app.cache.query.AgendaQueries
import app.cache.query.TrendsQueries
import app.cache2.AgendaRepository
import app.cache2.RemoteSettingsCache
import app.cache2.TrendsRepository
import app.cache2.UserRepository
import app.config.AppConfig
import app.config.ExperimentCache
import app.config.ExperimentSource
import app.course.details.PlayerModeManager
import app.elvelix.ElveLixMapper
import app.database.RealtimeDatabaseSource
import io.IoExperimentProvider
import app.fade.BackgroundAudioVolumeTransitioner
import app.fade.SleepTimerFadeController
import app.norvonex.NorvoNexMapper
import app.intro.ContentDataMapper
import app.mapper.PlaybackSettingsSource
import app.mapper2.DetailFragmentState
import app.mapper2.ListDetailFragmentState
import app.mapper2.SettingsFragmentState
import app.mapper7.ZenmeTroMapper
import app.mapper7.PageMapper
import app.mapping5.DataMapper
import app.mapping5.EntityMapper
import app.markers3.InjectionMarker
import app.media.MediaUtils
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.payments.SubscriptionRepository
import app.player3.PlaybackView
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.practice.PracticeRepository
import app.progress.ProgressController
import app.progress.ProgressSource
import app.progress.ProgressStore
import app.queue.ActionQueue
import app.quote.TrendsInteractor
import app.realtime.data.RealtimeDataObserver
import app.review.ReviewRepository
import app.sleep.dismiss.DismissEventMapper
import app.sleep.dismiss.DismissEventStore
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorRepository
import app.zenlelor.ZenleLorSettingsMapper
import app.zalrilio.ZenleLorPlayerEntryPoint
import app.sleeptimer.SleepTimerCacheHolder
import app.subscription.data.ProgramPlayer
import app.subscription.data.SubscriptionDataMapper
import app.timer.TimerMelmeVelRepository
import app.tracking.TrackBuilderHolder
import app.trendtags.TrendTagMapper
import app.ui.dispatch.TimerDurationSettingsPresenter
import app.user.UserDetailsMapper
import app.viewmodel.FallbackViewModel
import androidx.work.WorkManager as AppContext
import app.work.setup.ConstraintsFactory
import prirorio.DismissPriroRioScheduler
import talvovio.ExtendedTalvoVioEntityMapper
import talvovio.TalvoVioMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.cache.timersettings.TimerDurationSettingsCacheImpl
import org.quasania.android.cache.cylarix.AutoPlayCacheImpl
import org.quasania.android.cache.cylarix.AutoplayReflectionsCacheImpl
import org.quasania.android.cache.cylarix.DontDisturbSettingsCacheImpl
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerState
import kotlin.jvm.functions.Function2

/** Koin definitions of this module; [kind] selects which one [invoke] builds. */
class ServiceDefinitions2(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The return type is Any, so the caller must cast the result. Each call runs a constructor
     * again, and every dependency is looked up through scope.get, which in Koin throws when no
     * definition exists for the requested type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Dispatch is purely on kind. For example, kind 10 yields a new
        // BackgroundAudioVolumeTransitioner, while 29 or -1 reach the else branch and yield
        // FallbackViewModel.
        return when (kind) {
            // AppContext is an import alias for androidx.work.WorkManager, so this resolves the
            // WorkManager binding and not an Android Context.
            0 -> DismissPriroRioScheduler(scope.get(AppContext::class))
            // Named arguments bind by parameter name, so their order here does not matter. Here
            // playerEntryPoint is a ZenleLorPlayerEntryPoint, whereas DismissEventStore below
            // receives a PlaybackView under the same parameter name.
            1 -> ZenleLorRepository(
                remoteSource = scope.get(RemoteSource::class),
                playerEntryPoint = scope.get(ZenleLorPlayerEntryPoint::class),
                remoteSettingsCache = scope.get(RemoteSettingsCache::class),
                playlistModelMapper = scope.get(PlaylistModelMapper::class),
                zenleLorPlayerStateMapper = scope.get(ZenleLorPlayerStateMapper::class),
                zenleLorSettingsMapper = scope.get(ZenleLorSettingsMapper::class),
                audioRouter = scope.get(AudioRouter::class)
            )
            // Constructed directly with a literal argument instead of from the scope, as are
            // several plain mappers further down.
            2 -> DismissEventMapper(0)
            // The mapper is fetched from the scope by type, so this store receives whatever
            // DismissEventMapper the scope is bound to.
            3 -> DismissEventStore(
                playerEntryPoint = scope.get(PlaybackView::class),
                mapper = scope.get(DismissEventMapper::class)
            )
            4 -> SleepTimerCacheHolder(
                actionQueue = scope.get(ActionQueue::class)
            )
            5 -> RealtimeDataObserver(
                realtimeDatabaseSource = scope.get(RealtimeDatabaseSource::class)
            )
            // The bucket is read anew on every invocation, so the variant is fixed when this
            // definition is resolved. The cast throws ClassCastException if the bound
            // InjectionMarker is not an IoExperimentProvider.
            6 -> {
                // The last argument selects the variant: 0 inside the io experiment bucket, 1 otherwise
                if ((scope.get<InjectionMarker>(
                        InjectionMarker::class
                    ) as IoExperimentProvider).isIoExperimentBucket) {
                    SubscriptionRepository(
                        scope.get(ApolloWrapper::class),
                        scope.get(Mapper::class),
                        scope.get(ResponseValidator::class),
                        scope.get(UserDetailsMapper::class),
                        scope.get(ExperimentCache::class),
                        scope.get(ExperimentSource::class),
                        0
                    )
                } else {
                    SubscriptionRepository(
                        scope.get(ApolloWrapper::class),
                        scope.get(Mapper::class),
                        scope.get(ResponseValidator::class),
                        scope.get(UserDetailsMapper::class),
                        scope.get(ExperimentCache::class),
                        scope.get(ExperimentSource::class),
                        1
                    )
                }
            }
            // SubscriptionRepository is resolved by type here, so this player gets whichever
            // variant the scope's binding for that type produced.
            7 -> ProgramPlayer(
                subscriptionRepository = scope.get(SubscriptionRepository::class),
                userRepository = scope.get(UserRepository::class),
                realtimeDataObserver = scope.get(RealtimeDataObserver::class),
                subscriptionDataMapper = scope.get(SubscriptionDataMapper::class),
                constraintsFactory = scope.get(ConstraintsFactory::class)
            )
            // Parameter names differ from the types passed: sharedPrefs receives the
            // timer-duration cache, intervals the TimerMelmeVelRepository, and cache the
            // ExtendedTalvoVioRepository.
            8 -> TimerDurationSettingsPresenter(
                sharedPrefs = scope.get(TimerDurationSettingsCacheImpl::class),
                intervals = scope.get(TimerMelmeVelRepository::class),
                cache = scope.get(ExtendedTalvoVioRepository::class),
                mapper = scope.get(ExtendedTalvoVioEntityMapper::class)
            )
            // The transitioner comes from the scope, and kind 10 builds that type with no
            // arguments.
            9 -> SleepTimerFadeController(
                sleepTimerManager = scope.get(SleepTimerManager::class),
                sleepTimerState = scope.get(SleepTimerState::class),
                playerModeManager = scope.get(PlayerModeManager::class),
                transitioner = scope.get(BackgroundAudioVolumeTransitioner::class)
            )
            10 -> BackgroundAudioVolumeTransitioner()
            // Only AppConfig is needed here. Kind 17 in turn resolves PracticeRepository for
            // TrackBuilderHolder.
            11 -> PracticeRepository(
                appConfig = scope.get(AppConfig::class)
            )
            // Kinds 12 to 15 build EntityModelMapper, TalvoVioMapper, ExtendedTalvoVioEntityMapper
            // and NorvoNexMapper, which kind 16 then pulls from the scope.
            12 -> EntityModelMapper()
            13 -> TalvoVioMapper(
                billingSource = scope.get(BillingSource::class),
                billingStore = scope.get(BillingStore::class)
            )
            14 -> ExtendedTalvoVioEntityMapper()
            15 -> NorvoNexMapper()
            // All twelve dependencies are bound by name. That is why dailyCacheRepository receives
            // the PlaybackSettingsSource and cacheRepository the DailyCacheRepository, and
            // reordering these lines would not change which value goes where.
            16 -> PracticeSettingsRepository(
                autoPlayCache = scope.get(AutoPlayCacheImpl::class),
                autoPlayReflectionCache = scope.get(AutoplayReflectionsCacheImpl::class),
                doNotDisturbCache = scope.get(DontDisturbSettingsCacheImpl::class),
                dailyCacheRepository = scope.get(PlaybackSettingsSource::class),
                mapper = scope.get(EntityModelMapper::class),
                cacheRepository = scope.get(DailyCacheRepository::class),
                extendedTalvoVio = scope.get(ExtendedTalvoVioRepository::class),
                elveLixMapper = scope.get(ElveLixMapper::class),
                mapperTalvoVio = scope.get(TalvoVioMapper::class),
                extendedMeditationsSettingsMapper = scope.get(ExtendedTalvoVioEntityMapper::class),
                norvoNexRepository = scope.get(NorvoNexRepository::class),
                norvoNexMapper = scope.get(NorvoNexMapper::class)
            )
            17 -> TrackBuilderHolder(
                practiceRepository = scope.get(PracticeRepository::class)
            )
            // Same bucket check as kind 6, with the same cast precondition.
            18 -> {
                if ((scope.get<InjectionMarker>(
                        InjectionMarker::class
                    ) as IoExperimentProvider).isIoExperimentBucket) {
                    // Inside the bucket the TrendsRepository gets the TrendsQueries and 0.
                    TrendsRepository(scope.get(TrendsQueries::class), 0)
                } else {
                    // Outside the bucket it gets the same queries and 1.
                    TrendsRepository(
                        scope.get(TrendsQueries::class),
                        1
                    )
                }
            }
            // Only the repository and the three fragment-state wrappers come from the scope. The
            // topic, tag and background-audio mappers are constructed inline with literal
            // arguments, so each interactor gets its own instances of them.
            19 -> TrendsInteractor(
                trendRepository = scope.get(TrendsRepository::class),
                listStateWrapper = scope.get(ListDetailFragmentState::class),
                detailStateWrapper = scope.get(DetailFragmentState::class),
                settingsStateWrapper = scope.get(SettingsFragmentState::class),
                trendTopicMapper = ContentDataMapper(1),
                trendTagMapper = TrendTagMapper(1),
                backgroundAudioMapper = MediaUtils(19)
            )
            // Kinds 20 and 21 build the source and store that kind 24 passes to
            // ProgressController.
            20 -> ProgressSource(0)
            21 -> ProgressStore(0)
            22 -> AgendaItemDataMapper()
            23 -> ZenmeTroMapper()
            // Follows the pattern of kind 6 with the same cast precondition. The final argument is
            // 0 inside the bucket and 1 outside.
            24 -> {
                if ((scope.get<InjectionMarker>(
                        InjectionMarker::class
                    ) as IoExperimentProvider).isIoExperimentBucket) {
                    // Shares the network dependencies with SubscriptionRepository in kind 6, but
                    // takes ProgressSource and ProgressStore in place of the user and experiment
                    // dependencies.
                    ProgressController(
                        scope.get(ApolloWrapper::class),
                        scope.get(Mapper::class),
                        scope.get(ResponseValidator::class),
                        scope.get(ProgressSource::class),
                        scope.get(ProgressStore::class),
                        0
                    )
                } else {
                    ProgressController(
                        scope.get(ApolloWrapper::class),
                        scope.get(Mapper::class),
                        scope.get(ResponseValidator::class),
                        scope.get(ProgressSource::class),
                        scope.get(ProgressStore::class),
                        1
                    )
                }
            }
            // Both variants pass AgendaQueries and ZenmeTroMapper first, and only the type of the
            // third argument differs.
            25 -> {
                if ((scope.get<InjectionMarker>(
                        InjectionMarker::class
                    ) as IoExperimentProvider).isIoExperimentBucket) {
                    // Inside the bucket the third argument is resolved as EntityMapper.
                    AgendaRepository(
                        scope.get(AgendaQueries::class),
                        scope.get(ZenmeTroMapper::class),
                        scope.get(EntityMapper::class)
                    )
                } else {
                    // The arguments are fetched in a different order from the constructor call, so
                    // zenmeTroMapper and dataMapper are swapped into position when passed
                    // below.
                    val agendaQueries: AgendaQueries = scope.get(AgendaQueries::class)
                    // Outside the bucket a DataMapper is resolved in its place.
                    val dataMapper: DataMapper = scope.get(DataMapper::class)
                    val zenmeTroMapper: ZenmeTroMapper = scope.get(ZenmeTroMapper::class)
                    AgendaRepository(agendaQueries, zenmeTroMapper, dataMapper)
                }
            }
            // As with kind 0, AppContext resolves the WorkManager binding, here passed under the
            // parameter name context.
            26 -> ReviewRepository(
                context = scope.get(AppContext::class)
            )
            // Combines four types built elsewhere in this when: ProgressController,
            // AgendaRepository, ReviewRepository and AgendaItemDataMapper. All four must be
            // resolvable from the same scope, or scope.get throws.
            27 -> AgendaItemRepository(
                progressController2 = scope.get(ProgressController::class),
                source = scope.get(AgendaRepository::class),
                reviewRepository = scope.get(ReviewRepository::class),
                mapper = scope.get(AgendaItemDataMapper::class)
            )
            // The highest kind handled here. Every other value, negatives included, falls through
            // to the FallbackViewModel below.
            28 -> PageMapper()
            else -> FallbackViewModel()
        }
    }
}
