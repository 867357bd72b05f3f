package app.di5

import account.AccountSource
import actions.IndexedAction
import api.ContentApi
import bundles.UseCaseQuad
import cache.ContentCache
import catalog.CatalogRepository
import catalog.CatalogUseCase
import challenge.ChallengeViewModel
import challenges.ChallengeRepository
import config.DefaultConfig
import content.ContentRepository
import content.ContentSource
import content.ContentStore
import course.CourseViewModel
import courseplayer.CoursePlayerViewModel
import courses.CourseRepository
import dailymoment.DailyMomentViewModel
import database.ContentDao
import dispatch.DispatcherProvider
import app.course.LargeDownloadWarningInMb
import explore.ExploreMapper
import explore.ExploreViewModel
import explore.UseCaseTriple
import favorites.FavoritesReader
import favorites.FavoritesRepository
import app.mapping6.DurationFormatter
import history.HistoryRepository
import intro.IntroViewModel
import app.mapper.Mapper
import messages.MessageDispatcher
import navigation.DeepLinkHandler
import navigation.Navigator
import navigation.RouteResolver
import network.ApiService
import offline.OfflineStore
import app.onboarding3.TotalOnboardingStepsPrimitive
import org.quasania.android.analytics.AnalyticsManager
import packs.ObservePacksUseCase
import packs.PacksRepository
import pairs.UseCasePair
import player.PlayerConnection
import player.PlayerController
import player.PlayerQueue
import player.PlayerState
import practice.PracticeViewModel
import practicemapping.PracticeMapper
import preferences.PreferenceStore
import profile.ProfileFactory
import profile.ProfileViewModel
import profiledata.ProfileDataSource
import progress.ProgressRepository
import purchases.PurchaseRepository
import quotes.QuoteRepository
import remoteconfig.RemoteConfig
import reporting.EventReporter
import resources.ResourceProvider
import search.SearchMapper
import search.SearchViewModel
import series.SeriesRepository
import sessions.SessionRepository
import settings.SettingsManager
import sleep.SleepMapper
import sleep.SleepViewModel
import sleepdata.SleepRepository
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import belnevio.BelneVioRepository
import sources.SingleSource
import sync.SyncRepository
import tags.TagRepository
import teachers.TeacherRepository
import app.threading.ThreadExecutor
import timer.TimerMapper
import timer.TimerSettings
import timer.TimerViewModel
import timerdata.TimerRepository
import tracking.AnalyticsTracker
import ui.SnackbarController
import user.UserRepository

/**
 * Dependency definitions (factories and view models), selected by [caseIndex].
 */
class DefinitionSwitch(val caseIndex: Int) : Function2<t30.a, p30.a, Any> {
    /**
     * Each call rebuilds the branch for the caseIndex fixed at construction. Kotlin evaluates
     * arguments left to right, so the lookups on scope run in the written order, and the first
     * cast that fails stops the rest. The result is typed Any, so the caller must cast it back to
     * the concrete type of its branch.
     */
    override fun invoke(scope: t30.a, params: p30.a): Any = when (caseIndex) {
        // Case 0 pairs a new IndexedAction(14) with a ContentRepository taken from scope. Each
        // `as` throws if scope.b returns null or an object of another type.
        0 -> IntroViewModel(
            IndexedAction(14),
            scope.b(ContentRepository::class, null, null) as ContentRepository,
        )

        // This branch needs only an AnalyticsManager. Case 12 also takes one, together with a
        // PreferenceStore.
        1 -> AnalyticsTracker(
            scope.b(AnalyticsManager::class, null, null) as AnalyticsManager,
        )

        // ProfileDataSource is requested twice with the same arguments. One result is wrapped in
        // SingleSource and the other is passed as is, so whether they are the same object depends
        // on what scope.b returns for that key.
        2 -> ProfileViewModel(
            SingleSource(scope.b(ProfileDataSource::class, null, null) as ProfileDataSource),
            scope.b(ProfileDataSource::class, null, null) as ProfileDataSource,
            scope.b(UserRepository::class, null, null) as UserRepository,
        )

        // Cases 3 and 5 build EventReporter in exactly the same way. The EventReporter key
        // requested inside the bundles of cases 4 and 6 matches this type.
        3 -> EventReporter(
            scope.b(AnalyticsManager::class, null, null) as AnalyticsManager,
        )

        // The UseCaseTriple bundles a ContentStore, a ProgressRepository and an EventReporter.
        // ProgressRepository is requested again as a separate last argument, after ContentSource.
        4 -> CoursePlayerViewModel(
            UseCaseTriple(
                scope.b(ContentStore::class, null, null) as ContentStore,
                scope.b(ProgressRepository::class, null, null) as ProgressRepository,
                scope.b(EventReporter::class, null, null) as EventReporter,
            ),
            scope.b(ContentSource::class, null, null) as ContentSource,
            scope.b(ProgressRepository::class, null, null) as ProgressRepository,
        )

        // This is the same construction as case 3, from a single AnalyticsManager lookup.
        5 -> EventReporter(
            scope.b(AnalyticsManager::class, null, null) as AnalyticsManager,
        )

        // Case 6 follows the shape of case 4 with a four-item UseCaseQuad. It asks for
        // HistoryRepository both inside the bundle and as the last argument, with ContentSource
        // and RemoteConfig in between.
        6 -> CourseViewModel(
            UseCaseQuad(
                scope.b(ContentStore::class, null, null) as ContentStore,
                scope.b(HistoryRepository::class, null, null) as HistoryRepository,
                scope.b(PurchaseRepository::class, null, null) as PurchaseRepository,
                scope.b(EventReporter::class, null, null) as EventReporter,
            ),
            scope.b(ContentSource::class, null, null) as ContentSource,
            scope.b(RemoteConfig::class, null, null) as RemoteConfig,
            scope.b(HistoryRepository::class, null, null) as HistoryRepository,
        )

        // SearchMapper is built here from a ResourceProvider alone. Case 10 asks scope for this
        // class and casts the result to Mapper, so the object it gets must be a Mapper for that
        // cast to pass.
        7 -> SearchMapper(
            scope.b(ResourceProvider::class, null, null) as ResourceProvider,
        )

        // PacksRepository reads from ContentDao. The pair of ThreadExecutor and DispatcherProvider
        // recurs in cases 9, 20, 21 and 22.
        8 -> PacksRepository(
            scope.b(ContentDao::class, null, null) as ContentDao,
            scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.b(DispatcherProvider::class, null, null) as DispatcherProvider,
        )

        // This has the same three-argument shape as case 8, with ApiService in place of
        // ContentDao. Case 10 requests this TeacherRepository type.
        9 -> TeacherRepository(
            scope.b(ApiService::class, null, null) as ApiService,
            scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.b(DispatcherProvider::class, null, null) as DispatcherProvider,
        )

        // Case 10 has the widest argument list: a UseCaseQuad of session, favorites and offline
        // lookups, then five repositories. FavoritesRepository is fetched both inside the quad and
        // on its own. The final argument is looked up by the SearchMapper key but cast to Mapper.
        10 -> SearchViewModel(
            UseCaseQuad(
                scope.b(SessionRepository::class, null, null) as SessionRepository,
                scope.b(FavoritesReader::class, null, null) as FavoritesReader,
                scope.b(FavoritesRepository::class, null, null) as FavoritesRepository,
                scope.b(OfflineStore::class, null, null) as OfflineStore,
            ),
            scope.b(SeriesRepository::class, null, null) as SeriesRepository,
            scope.b(PacksRepository::class, null, null) as PacksRepository,
            scope.b(TagRepository::class, null, null) as TagRepository,
            scope.b(TeacherRepository::class, null, null) as TeacherRepository,
            scope.b(FavoritesRepository::class, null, null) as FavoritesRepository,
            scope.b(SearchMapper::class, null, null) as Mapper,
        )

        // TimerMapper takes no dependencies, so a new one is made on each call. Case 13 looks it
        // up by this class.
        11 -> TimerMapper()

        // Unlike the single-argument branches in cases 1, 3 and 5, this one also needs a
        // PreferenceStore, passed after the AnalyticsManager.
        12 -> SettingsManager(
            scope.b(AnalyticsManager::class, null, null) as AnalyticsManager,
            scope.b(PreferenceStore::class, null, null) as PreferenceStore,
        )

        // Timer and settings lookups are paired into a UseCasePair. RouteResolver follows, then
        // the TimerMapper key, whose result is cast to Mapper.
        13 -> TimerViewModel(
            UseCasePair(
                scope.b(TimerRepository::class, null, null) as TimerRepository,
                scope.b(TimerSettings::class, null, null) as TimerSettings,
            ),
            scope.b(RouteResolver::class, null, null) as RouteResolver,
            scope.b(TimerMapper::class, null, null) as Mapper,
        )

        // SleepMapper needs the player state and the player controller, and case 15 fetches it by
        // this class. Case 17 also takes PlayerController.
        14 -> SleepMapper(
            scope.b(PlayerState::class, null, null) as PlayerState,
            scope.b(PlayerController::class, null, null) as PlayerController,
        )

        // SleepViewModel wraps PlayerQueue in SingleSource, the same wrapper case 2 uses for
        // ProfileDataSource. It ends with the SleepMapper key cast to Mapper.
        15 -> SleepViewModel(
            SingleSource(scope.b(PlayerQueue::class, null, null) as PlayerQueue),
            scope.b(SleepRepository::class, null, null) as SleepRepository,
            scope.b(Navigator::class, null, null) as Navigator,
            scope.b(SnackbarController::class, null, null) as SnackbarController,
            scope.b(SleepMapper::class, null, null) as Mapper,
        )

        // Case 16 passes IndexedAction(1), where case 0 passes 14, and takes no mapper.
        // ObservePacksUseCase is also requested by case 23.
        16 -> DailyMomentViewModel(
            IndexedAction(1),
            scope.b(CourseRepository::class, null, null) as CourseRepository,
            scope.b(QuoteRepository::class, null, null) as QuoteRepository,
            scope.b(ObservePacksUseCase::class, null, null) as ObservePacksUseCase,
            scope.b(Navigator::class, null, null) as Navigator,
        )

        // ExploreMapper combines DurationFormatter with PlayerController, and case 18 fetches it
        // by this class.
        17 -> ExploreMapper(
            scope.b(DurationFormatter::class, null, null) as DurationFormatter,
            scope.b(PlayerController::class, null, null) as PlayerController,
        )

        // SnackbarController is requested twice here, once inside the UseCaseTriple and once
        // directly. ExploreMapper is the key for the trailing Mapper argument.
        18 -> ExploreViewModel(
            UseCaseTriple(
                scope.b(CatalogRepository::class, null, null) as CatalogRepository,
                scope.b(DeepLinkHandler::class, null, null) as DeepLinkHandler,
                scope.b(SnackbarController::class, null, null) as SnackbarController,
            ),
            scope.b(CatalogUseCase::class, null, null) as CatalogUseCase,
            scope.b(Navigator::class, null, null) as Navigator,
            scope.b(SnackbarController::class, null, null) as SnackbarController,
            scope.b(ExploreMapper::class, null, null) as Mapper,
        )

        // PracticeMapper is built with the constant 0 and makes no lookups on scope.
        19 -> PracticeMapper(0)

        // SyncRepository follows the shape of a data source, then ThreadExecutor, then
        // DispatcherProvider, with ContentApi as its source. Case 22 requests this type.
        20 -> SyncRepository(
            scope.b(ContentApi::class, null, null) as ContentApi,
            scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.b(DispatcherProvider::class, null, null) as DispatcherProvider,
        )

        // BelneVioRepository is the only repository here that takes two data arguments, with
        // ContentCache before ContentDao.
        21 -> BelneVioRepository(
            scope.b(ContentCache::class, null, null) as ContentCache,
            scope.b(ContentDao::class, null, null) as ContentDao,
            scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.b(DispatcherProvider::class, null, null) as DispatcherProvider,
        )

        // This use case depends on SyncRepository (case 20) and BelneVioRepository (case 21),
        // which must both be resolvable first.
        22 -> IsShowingNewTagInSleepGalleVanUseCase(
            scope.b(SyncRepository::class, null, null) as SyncRepository,
            scope.b(BelneVioRepository::class, null, null) as BelneVioRepository,
            scope.b(ThreadExecutor::class, null, null) as ThreadExecutor,
            scope.b(DispatcherProvider::class, null, null) as DispatcherProvider,
        )

        // The MessageDispatcher gets its own SnackbarController lookup plus the tag 1, while case
        // 24 passes 2 for the same wrapper. PracticeMapper is resolved from case 19 and
        // IsShowingNewTagInSleepGalleVanUseCase from case 22.
        23 -> PracticeViewModel(
            MessageDispatcher(scope.b(SnackbarController::class, null, null) as SnackbarController, 1),
            scope.b(ObservePacksUseCase::class, null, null) as ObservePacksUseCase,
            scope.b(IsShowingNewTagInSleepGalleVanUseCase::class, null, null) as IsShowingNewTagInSleepGalleVanUseCase,
            scope.b(Navigator::class, null, null) as Navigator,
            scope.b(SnackbarController::class, null, null) as SnackbarController,
            scope.b(PracticeMapper::class, null, null) as Mapper,
        )

        // Like case 23, ChallengeViewModel asks for SnackbarController once for the
        // MessageDispatcher and once on its own. It takes a PlayerConnection where case 23 takes a
        // Mapper.
        24 -> ChallengeViewModel(
            MessageDispatcher(scope.b(SnackbarController::class, null, null) as SnackbarController, 2),
            scope.b(ChallengeRepository::class, null, null) as ChallengeRepository,
            scope.b(Navigator::class, null, null) as Navigator,
            scope.b(SnackbarController::class, null, null) as SnackbarController,
            scope.b(PlayerConnection::class, null, null) as PlayerConnection,
        )

        // Cases 25 to 27 return the named values themselves, with no call and no lookup on scope,
        // so producing them needs no dependencies.
        25 -> LargeDownloadWarningInMb

        26 -> TotalOnboardingStepsPrimitive

        27 -> DefaultConfig

        // ProfileFactory is constructed new on each call. Any caseIndex outside 0 to 28, such as
        // -1 or 29, falls through to the else branch and yields AccountSource.
        28 -> ProfileFactory()

        else -> AccountSource
    }
}
