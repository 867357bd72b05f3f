/*
 * A single Function1 class stands in for many small blocks of a Koin-based dependency graph, and
 * the id given at construction picks which block runs when invoke is called. Most ids from 8
 * upward come in pairs: an opening block receives a DiModule, includes a shared module and opens a
 * scope keyed to one view model's type, then hands a new ModuleBlocks with the next id the job of
 * filling that scope. That body block receives a ScopeBuilder and registers factory definitions
 * under the scope's qualifier. Id 18 registers the root-level app definitions and id 23 registers
 * two root factories, while ids 0 to 7 are small mappers over errors, home sections, course
 * progress and track selections. Every branch casts its argument to the type it expects, so each
 * id must be paired with the right input.
 */
package app.di4

import android.content.SharedPreferences
import app.about.AboutViewModel
import app.account.AccountRepository
import app.analytics.AnalyticsTracker
import app.audio.AudioFocusManager
import app.audio.cache.AudioCache
import app.auth.AuthManager
import app.auth.refresh.AuthRefresher
import app.author.analytics.AuthorAnalytics
import course3.GetAuthorContentUseCase
import app.bellplayer.BellPlayer
import app.bells.BellMapper
import app.bookmarks.BookmarksMapper
import app.screens.BookmarksViewModel
import app.bookmarks.data.BookmarksRepository
import app.cache.CacheCleaner
import app.catalog.CatalogBannerMapper
import app.catalog.CatalogFilterMapper
import app.catalog.CatalogHeaderMapper
import app.catalog.CatalogItemMapper
import app.catalog.CatalogMapper
import app.catalog.CatalogSectionMapper
import app.checkout.CheckoutMapper
import app.checkout.CheckoutViewMapper
import app.clipboard.Clipboard
import app.config.AppConfig
import app.consent.ConsentManager
import app.content.ContentMapper
import app.content.storage.ContentUpdateSource
import app.content.storage.SessionStorage
import app.content3.DeletePrileRaUseCase
import app.content3.SavePrileRaUseCase
import app.core.AppDefinitions
import app.core.AppLifecycleObserver
import app.course.DeleteDownloadedCoursesUseCase
import app.course.MarkAsPlayedUseCase
import app.course.ResetProgressUseCase
import app.course.UpdateBookmarkStatusUseCase
import app.course.model.CourseDay
import app.crash.CrashReporter
import app.database.AppDatabase
import app.debug.DebugMenuMapper
import app.debug.DebugViewModel
import app.debug.tools.DebugToolsMapper
import app.deeplink.DeepLinkHandler
import app.di.definition.BeanDefinition
import app.di.definition.BeanKind
import app.di.definitions.CoreDefinitions
import app.di.definitions.DataDefinitions
import app.di2.DefinitionDispatcher
import app.di.definitions.DomainModules
import app.di5.FactoryDefinitions
import app.di.definitions.FeatureDefinitions
import app.di.instance.BeanFactory
import app.di.instance.SingleFactory
import org.koin.core.module.Module as DiModule
import app.di.modules.BaseModules
import app.di.qualifier.NamedQualifiers
import app.di.qualifier.RootQualifiers
import app.di.qualifier.TypeQualifier
import app.di.scope.ScopeBuilder
import app.di.scope.ScopeRegistry
import dialogs.DialogNavigator
import app.download.DownloadManager
import constants.ExperienceConstants
import app.experience.reports.ExperienceReporter
import app.experiments.ExperimentRepository
import app.experiments.FeatureFlagMapper
import app.experiments.FeatureFlagStore
import app.explore.ExploreSortingUseCase
import app.favorites.FavoritesRepository
import app.favorites.FavoritesStore
import app.feature.FeatureAction
import app.format.DurationFormatter
import app.history.HistoryRepository
import app.home.HomeMapper
import app.home.sections.HomeSection
import app.home.sections.HomeSectionType
import caldelix.ClearCaldeLixContent
import caldelix.EnrollCaldeLixUseCase
import app.caldelix.CaldeLixProgress
import app.caldelix.CaldeLixSnapshot
import caldelix.ResetCaldeLixProgress
import app.caldelix.screen.CaldeLixInteractor
import app.caldelix.screen.CaldeLixPlayerMapper
import app.caldelix.screen.CaldeLixScreenData
import app.caldelix.screen.CaldeLixScreenSource
import app.caldelix.track.SelectedTrack
import app.caldelix.track.TrackSelection
import app.json.JsonConverter
import app.lambdas.LambdaBlock
import app.auth.state.LaunchViewModel
import app.launch.auth.SessionRefresher
import app.launch.routing.LaunchDestinationMapper
import app.launch.routing.LaunchRouter
import app.launch.steps.LaunchStepsMapper
import app.library.LibraryAuthorMapper
import app.library.LibraryCourseMapper
import app.library.LibraryDownloadMapper
import app.library.LibraryEmptyStateMapper
import app.library.LibraryFavoriteMapper
import app.library.LibraryFilterMapper
import app.library.LibraryHeaderMapper
import app.library.LibraryItemMapper
import app.library.LibraryPackMapper
import app.library.LibraryRowMapper
import app.library.LibrarySectionMapper
import app.library.LibrarySortMapper
import app.library.LibraryStateHolder
import app.library.LibraryTabMapper
import app.library.LibraryViewMapper
import app.library.filter.FilteringOption
import app.library.sections.SectionMapper
import app.log.Logger
import app.mapping6.FilterViewMapper
import app.mapping6.SavedSessionsMapper
import app.mapping6.SessionCategoryMapper
import app.marker.Marker
import app.media.MediaSessionManager
import app.meditation.MeditationMapper
import app.meditation.usecase.ClearContentUseCase
import app.meditation.usecase.DeleteCourseContentUseCase
import app.meditation.usecase.DeleteUserContentUseCase
import app.meditation.usecase.ObserveContentFlowUseCase
import app.migration.FlowMigrationStore
import app.migration.FlowMigrator
import app.moments.MomentScheduler
import app.navigation4.BottomSheetContentMapper
import app.navigation4.BottomSheetNavigationViewModel
import app.network.NetworkMonitor
import app.notifications.NotificationChannels
import app.offline.DeletePackDownloadsUseCase
import app.offline.DeletePlaylistDownloadsUseCase
import app.onboarding.OnboardingMapper
import app.onboarding.screen.OnboardingViewModel
import app.onboarding.steps.OnboardingStepsMapper
import app.player.PlayerController
import app.player.PlayerQueue
import app.playlist.PlaylistModelMapper
import app.practice.PracticeMapper
import app.preferences.PreferenceStore
import app.profile.ProfileMapper
import app.profile.ProfileRepository
import app.navigation5.ProfileStore
import app.profile4.CoursePlayerUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.SessionPlaylistUpdateUseCase
import app.profile4.UnbookmarkPlaylistUseCase
import app.profile4.UpdatePlaylistUseCase
import app.progress.ProgressRepository
import app.purchase.PurchaseManager
import app.rating.RatingPrompt
import sleeptimer.ReminderRepository
import app.search.SearchMapper
import app.session.SessionStore
import app.session.usecase.EndSessionUseCase
import app.session.usecase.ObserveSessionUseCase
import app.session.usecase.StartSessionUseCase
import app.settings.SettingsRepository
import app.settings.screen.SettingsViewModel
import app.share.ShareMapper
import app.stats.StatsRepository
import app.stats.view.StatsChartMapper
import app.stats.view.StatsViewMapper
import app.streaks.StreakRepository
import app.sync.SyncManager
import app.theme.ThemeController
import app.theme.ThemeStore
import app.timer.TimerMapper
import app.timer.screen.TimerScreenMapper
import app.timer.screen.TimerViewModel
import app.track.Track
import app.worker.WorkScheduler
import author.viewmodel.AuthorDetailsViewItemMapper
import author.viewmodel.AuthorDetailsViewModel
import course.GetCourseStatusUseCase
import course.GetCourseUseCase
import faq.FaqViewModel
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import timer.LambdaDispatch

// Each id selects one module or scope block of the dependency graph, or one small mapping lambda.
class ModuleBlocks(@JvmField val id: Int) : Function1<Any?, Any?> {

    /**
     * Creates the id-3 block, which maps CaldeLixScreenData to a TrackSelection.
     */
    constructor(source: CaldeLixScreenSource) : this(3)

    /**
     * Fills a module with the root-level app definitions. Each registration pairs the root
     * qualifier from RootQualifiers, a bound type and a numbered definition object from one of the
     * definition classes. In this block every SingleFactory is built with BeanKind.Singleton and
     * every BeanFactory with BeanKind.Factory, so keep that pairing when adding a line. Returns
     * Unit so that invoke can pass the result straight back in the Function1 shape.
     */
    private fun registerAppDefinitions(arg: Any?): Any {
        // A non-DiModule arg throws ClassCastException here, before the include or any
        // registration runs, so a wrong id-to-argument pairing leaves the module untouched.
        val module = arg as DiModule
        // The shared base definitions are included before the app-level ones are added, as in most
        // of the scope-opening blocks in invoke.
        module.include(BaseModules.common)
        // The same kind object is reused for every SingleFactory in this method.
        val singleton = BeanKind.Singleton
        // The BeanDefinition arguments are positional: the root qualifier, the bound type, an
        // optional name qualifier (null unless a name is needed), the numbered definition object,
        // the kind, and a list that is empty in this method.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AppConfig::class, null, AppDefinitions(27), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ThemeStore::class, null, AppDefinitions(19), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ThemeController::class, null, CoreDefinitions(1), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SessionStore::class, null, CoreDefinitions(13), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), PlayerController::class, null, CoreDefinitions(25), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), PlayerQueue::class, null, DataDefinitions(7), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), StatsRepository::class, null, DataDefinitions(19), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AnalyticsTracker::class, null, FeatureDefinitions(1), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), NetworkMonitor::class, null, FeatureDefinitions(13), singleton, emptyList())))
        // From here on both kinds are in use. Every type named *Mapper in this method is
        // registered with the Factory kind, but other types are mixed, so the kind has to be read
        // line by line.
        val factory = BeanKind.Factory
        // Definition numbers do not follow registration order. This mapper uses
        // FeatureDefinitions(16), and HomeMapper further down uses DataDefinitions(0) after
        // DataDefinitions(7) and (19) have already appeared.
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), OnboardingMapper::class, null, FeatureDefinitions(16), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CaldeLixPlayerMapper::class, null, CoreDefinitions(8), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), SearchMapper::class, null, CoreDefinitions(19), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), HomeMapper::class, null, DataDefinitions(0), factory, emptyList())))
        // Singleton registrations resume after the first group of factories, so a position in the
        // list says nothing about the kind.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), PurchaseManager::class, null, DataDefinitions(11), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), DownloadManager::class, null, DataDefinitions(22), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AuthManager::class, null, FeatureDefinitions(3), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AccountRepository::class, null, FeatureDefinitions(14), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SettingsRepository::class, null, FeatureDefinitions(17), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), HistoryRepository::class, null, AppDefinitions(17), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), FavoritesRepository::class, null, AppDefinitions(18), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), FavoritesStore::class, null, AppDefinitions(20), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CaldeLixInteractor::class, null, AppDefinitions(21), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AppDatabase::class, null, AppDefinitions(22), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ReminderRepository::class, null, AppDefinitions(23), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), CacheCleaner::class, null, AppDefinitions(24), singleton, emptyList())))
        // This is the unqualified SharedPreferences binding. A second SharedPreferences binding
        // below carries the name flow_migration_gate, and the two are told apart only by that
        // name.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SharedPreferences::class, null, AppDefinitions(25), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ContentUpdateSource::class, null, AppDefinitions(26), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SessionStorage::class, null, AppDefinitions(28), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), TimerMapper::class, null, AppDefinitions(29), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), NotificationChannels::class, null, CoreDefinitions(0), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), LocalNotificationScheduler::class, null, CoreDefinitions(2), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), DeepLinkHandler::class, null, CoreDefinitions(3), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AudioFocusManager::class, null, CoreDefinitions(4), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), MediaSessionManager::class, null, CoreDefinitions(5), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), DurationFormatter::class, null, CoreDefinitions(6), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), JsonConverter::class, null, CoreDefinitions(7), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), MeditationMapper::class, null, CoreDefinitions(9), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AudioCache::class, null, CoreDefinitions(10), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), ProfileMapper::class, null, CoreDefinitions(11), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ProfileRepository::class, null, CoreDefinitions(12), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ProfileStore::class, null, CoreDefinitions(14), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), SectionMapper::class, null, CoreDefinitions(15), factory, emptyList())))
        // PreferenceStore is one of the non-mapper types registered with the Factory kind rather
        // than as a singleton.
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), PreferenceStore::class, null, CoreDefinitions(16), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryViewMapper::class, null, CoreDefinitions(17), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryFilterMapper::class, null, CoreDefinitions(18), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibrarySortMapper::class, null, CoreDefinitions(20), factory, emptyList())))
        // The named qualifier is what separates this FilteringOption binding from any other. Code
        // that resolves it must ask for exactly this name string.
        val filteringQualifier = NamedQualifiers.named("MyLibraryRootFilteringOption")
        // This is the first registration in the method that passes a name qualifier instead of
        // null. The only other one is the flow_migration_gate binding.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), FilteringOption::class, filteringQualifier, CoreDefinitions(21), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ExperimentRepository::class, null, CoreDefinitions(22), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), FeatureFlagStore::class, null, CoreDefinitions(23), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibrarySectionMapper::class, null, CoreDefinitions(24), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryItemMapper::class, null, CoreDefinitions(26), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryHeaderMapper::class, null, CoreDefinitions(27), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryEmptyStateMapper::class, null, CoreDefinitions(28), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryTabMapper::class, null, CoreDefinitions(29), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryRowMapper::class, null, DataDefinitions(1), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryCourseMapper::class, null, DataDefinitions(2), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryAuthorMapper::class, null, DataDefinitions(3), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryPackMapper::class, null, DataDefinitions(4), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryDownloadMapper::class, null, DataDefinitions(5), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), LibraryFavoriteMapper::class, null, DataDefinitions(6), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), LibraryStateHolder::class, null, DataDefinitions(8), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), FeatureFlagMapper::class, null, DataDefinitions(9), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), ShareMapper::class, null, DataDefinitions(10), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), MomentScheduler::class, null, DataDefinitions(12), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), FlowMigrationStore::class, null, DataDefinitions(13), singleton, emptyList())))
        val migrationGateQualifier = NamedQualifiers.named("flow_migration_gate")
        // This is the second SharedPreferences binding. It is kept apart from the unqualified one
        // registered earlier only by its flow_migration_gate name.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SharedPreferences::class, migrationGateQualifier, DataDefinitions(14), singleton, emptyList())))
        // The factory is held in a local because the same object is both registered and added to
        // the eager set. Building a separate SingleFactory for each step would give two different
        // objects.
        val migratorFactory = SingleFactory(BeanDefinition(RootQualifiers.root(), FlowMigrator::class, null, DataDefinitions(15), singleton, emptyList()))
        module.register(migratorFactory)
        // Created eagerly when the container starts.
        module.eagerInstances.add(migratorFactory)
        // Registrations after the eager migrator follow the same root-qualifier pattern. Nothing
        // after this point depends on the eager set.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), CrashReporter::class, null, DataDefinitions(16), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), Clipboard::class, null, DataDefinitions(17), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), SyncManager::class, null, DataDefinitions(18), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), PracticeMapper::class, null, DataDefinitions(20), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), StatsViewMapper::class, null, DataDefinitions(21), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), StatsChartMapper::class, null, DataDefinitions(23), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), AppLifecycleObserver::class, null, DataDefinitions(24), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), ContentMapper::class, null, DataDefinitions(25), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), BellPlayer::class, null, DataDefinitions(26), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), BellMapper::class, null, DataDefinitions(27), factory, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), WorkScheduler::class, null, DataDefinitions(28), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ConsentManager::class, null, DataDefinitions(29), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), RatingPrompt::class, null, FeatureDefinitions(0), singleton, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CheckoutMapper::class, null, FeatureDefinitions(2), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CheckoutViewMapper::class, null, FeatureDefinitions(4), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogMapper::class, null, FeatureDefinitions(5), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogSectionMapper::class, null, FeatureDefinitions(6), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogItemMapper::class, null, FeatureDefinitions(7), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogHeaderMapper::class, null, FeatureDefinitions(8), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogFilterMapper::class, null, FeatureDefinitions(9), factory, emptyList())))
        module.register(BeanFactory(BeanDefinition(RootQualifiers.root(), CatalogBannerMapper::class, null, FeatureDefinitions(10), factory, emptyList())))
        // DialogNavigator and ExploreSortingUseCase are registered as singletons here, unlike the
        // per-scope factories in invoke.
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), DialogNavigator::class, null, FeatureDefinitions(11), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), ExploreSortingUseCase::class, null, FeatureDefinitions(12), singleton, emptyList())))
        module.register(SingleFactory(BeanDefinition(RootQualifiers.root(), StreakRepository::class, null, FeatureDefinitions(15), singleton, emptyList())))
        // Returning Unit as Any matches what the inline branches of invoke return.
        return Unit
    }

    /**
     * The expected arg type depends on id. Id 0 takes a Throwable, id 1 a List of HomeSection, id
     * 2 an CaldeLixSnapshot, id 3 an CaldeLixScreenData, and ids 4 to 7 a TrackSelection.
     * Scope-opening blocks and ids 18 and 23 take a DiModule, and scope bodies take a
     * ScopeBuilder. Any other type fails the cast.
     */
    override fun invoke(arg: Any?): Any? {
        // The branch is chosen by the id fixed at construction. Every id from 0 to 28 has its own
        // branch. Anything else, including 29, any id above 29 and any negative id, falls into the
        // else branch and is treated as the bottom-sheet scope body.
        when (id) {
            // Id 0 is an error sink: it logs the throwable and returns Unit, so a caller that
            // expects a value from this id gets Unit.
            0 -> {
                // A null arg or a non-Throwable fails the cast with an exception before anything
                // is logged.
                Logger.Default.error(arg as Throwable)
                return Unit
            }
            // Id 1 reports whether a list of home sections contains a section of the ZenmeTro
            // type.
            1 -> {
                // Only the outer List<*> is checked here. Each element is cast to HomeSection
                // inside the predicate, so a foreign element throws only if the scan reaches it.
                val sections = arg as List<*>
                // The any call stops at the first match. An empty list gives false. For [other,
                // ZenmeTro, other], it gives true after checking two elements, and the third is
                // never cast.
                return sections.any { (it as HomeSection).type == HomeSectionType.ZenmeTro }
            }
            // Id 2 unwraps a snapshot. The returned type is whatever CaldeLixSnapshot.value holds,
            // passed back as Any?.
            2 -> {
                val snapshot = arg as CaldeLixSnapshot
                return snapshot.value
            }
            // Id 3 picks the track to show next from the screen data, and otherwise keeps the
            // screen's current selection.
            3 -> {
                val data = arg as CaldeLixScreenData
                val isLoading = data.isLoading
                // The selection starts as the screen's current one. It is replaced only when every
                // check below passes, so any failed check returns it unchanged.
                var selection: TrackSelection = data.currentSelection
                // While the data is loading or in error, no new track is computed and
                // currentSelection is returned as is.
                if (!isLoading && !data.isError) {
                    // The value of current() is cast to a nullable CaldeLixProgress. A null
                    // progress skips the recalculation, while a non-null value of another type
                    // throws.
                    val progress = data.progress.current() as CaldeLixProgress?
                    if (progress != null) {
                        // The index selects a pair of tracks, not a course day: it is applied to
                        // the pairs built from the flattened track list below.
                        val dayIndex = progress.dayIndex
                        // The tracks of every course day are flattened into one list in day order,
                        // so the pairing below runs over the whole course rather than within each
                        // day.
                        val tracks = ArrayList<Track>()
                        // The days collection is cast to Iterable<CourseDay>. A day holding a
                        // non-CourseDay element throws when the loop reaches it.
                        for (day in data.course.days as Iterable<CourseDay>) {
                            tracks.addAll(day.tracks)
                        }
                        // Tracks are grouped in pairs; the pair at the progress index supplies the candidates.
                        val trackPairs = tracks.chunked(2)
                        // With days [A, B] and [C, D, E], the flat list is [A, B, C, D, E] and the
                        // pairs are [A, B], [C, D], [E]. A dayIndex of 1 gives C as first and D as
                        // last. A dayIndex of 2 gives E for both, because firstOrNull and
                        // lastOrNull of a one-track chunk return the same track. A dayIndex of 3
                        // or a negative index finds no chunk, so it falls back to the first track
                        // stored on progress.
                        val firstTrack = trackPairs.getOrNull(dayIndex)?.firstOrNull() ?: progress.firstTrack
                        // chunked never produces an empty chunk. So either the pair exists and
                        // both candidates come from it, or it is missing and both come from
                        // progress; the two sources are never mixed.
                        val secondTrack = trackPairs.getOrNull(dayIndex)?.lastOrNull() ?: progress.secondTrack
                        // The first candidate wins unless it has already been listened to. The
                        // second is taken without checking its own isListened, so a pair in which
                        // both are listened to still yields the second track.
                        val track = if (firstTrack.isListened) secondTrack else firstTrack
                        // The chosen track is wrapped as a SelectedTrack. So whenever progress is
                        // present and the data is ready, id 3 returns a SelectedTrack, whatever
                        // the current selection was.
                        selection = SelectedTrack(track)
                    }
                }
                // The result is typed as TrackSelection: either the original currentSelection or
                // the new SelectedTrack.
                return selection
            }
            // Ids 4, 5 and 6 run the same test and give the same answer for the same input.
            4 -> {
                val selection = arg as TrackSelection
                // Returns true for a SelectedTrack and false for any other TrackSelection. A null
                // arg fails the cast instead of returning false.
                return selection is SelectedTrack
            }
            5 -> {
                val selection = arg as TrackSelection
                return selection is SelectedTrack
            }
            6 -> {
                val selection = arg as TrackSelection
                return selection is SelectedTrack
            }
            // Id 7 extracts the track from a selection that is expected to hold one.
            7 -> {
                val selection = arg as TrackSelection
                // The result of trackOrNull is forced non-null, so this id must only receive a
                // selection that yields a track. A null result throws NullPointerException.
                return selection.trackOrNull()!!
            }
            // Id 8 opens the settings scope, and id 9 fills it.
            8 -> {
                val module = arg as DiModule
                // Scope openers include a shared module first, then hand the scope body to a fresh
                // ModuleBlocks whose id is one higher.
                module.include(BaseModules.common)
                // The scope is keyed by the view model's type through TypeQualifier. The
                // definitions that id 9 registers carry that scope's qualifier rather than the
                // root qualifier.
                module.scope(TypeQualifier(SettingsViewModel::class), ModuleBlocks(9))
                return Unit
            }
            // Scope bodies receive a ScopeBuilder, not a DiModule. Invoking one with the module
            // itself fails the cast.
            9 -> {
                val scope = arg as ScopeBuilder
                // The body registers into the module that the builder belongs to, using the
                // builder's qualifier so the definitions are bound to the scope opened by id 8.
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                // The settings scope holds a single definition, the view model as a factory. Scope
                // bodies pass an extra 0 to BeanFactory, which the root registrations omit.
                module.register(BeanFactory(BeanDefinition(qualifier, SettingsViewModel::class, null, AppDefinitions(8), kind, emptyList()), 0))
                return Unit
            }
            // Id 10 opens the debug scope and passes id 11 as its body.
            10 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(DebugViewModel::class), ModuleBlocks(11))
                return Unit
            }
            11 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                // The debug scope holds two mappers and the view model, all as factories under the
                // scope qualifier, with AppDefinitions 9 to 11.
                module.register(BeanFactory(BeanDefinition(qualifier, DebugMenuMapper::class, null, AppDefinitions(9), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DebugToolsMapper::class, null, AppDefinitions(10), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DebugViewModel::class, null, AppDefinitions(11), kind, emptyList()), 0))
                return Unit
            }
            // Id 12 opens the onboarding scope, and id 13 registers its steps mapper and view
            // model.
            12 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(OnboardingViewModel::class), ModuleBlocks(13))
                return Unit
            }
            13 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, OnboardingStepsMapper::class, null, AppDefinitions(12), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, OnboardingViewModel::class, null, AppDefinitions(13), kind, emptyList()), 0))
                return Unit
            }
            // Id 14 opens the timer scope, and id 15 fills it.
            14 -> {
                val module = arg as DiModule
                // Unlike the other openers, this one includes DomainModules.common rather than
                // BaseModules.common, so the timer scope is built alongside a different shared
                // set.
                module.include(DomainModules.common)
                module.scope(TypeQualifier(TimerViewModel::class), ModuleBlocks(15))
                return Unit
            }
            // The timer scope body registers the screen mapper and the view model with
            // AppDefinitions 14 and 15.
            15 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, TimerScreenMapper::class, null, AppDefinitions(14), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, TimerViewModel::class, null, AppDefinitions(15), kind, emptyList()), 0))
                return Unit
            }
            // Id 16 opens the about scope, whose body in id 17 registers only the view model.
            16 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(AboutViewModel::class), ModuleBlocks(17))
                return Unit
            }
            17 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, AboutViewModel::class, null, AppDefinitions(16), kind, emptyList()), 0))
                return Unit
            }
            // Id 18 delegates to registerAppDefinitions, which casts its own argument and returns
            // Unit like the inline branches.
            18 -> return registerAppDefinitions(arg)
            // Id 19 opens the launch scope and passes id 20 as its body.
            19 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(LaunchViewModel::class), ModuleBlocks(20))
                return Unit
            }
            20 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                // The launch scope registers eleven factories. Their definition numbers cover
                // FeatureDefinitions 18 to 28, but registration order does not follow those
                // numbers.
                module.register(BeanFactory(BeanDefinition(qualifier, LaunchStepsMapper::class, null, FeatureDefinitions(21), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, StartSessionUseCase::class, null, FeatureDefinitions(23), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ClearContentUseCase::class, null, FeatureDefinitions(24), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, GetCourseStatusUseCase::class, null, FeatureDefinitions(25), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, EndSessionUseCase::class, null, FeatureDefinitions(26), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ObserveSessionUseCase::class, null, FeatureDefinitions(27), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, SessionRefresher::class, null, FeatureDefinitions(28), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, LaunchRouter::class, null, FeatureDefinitions(18), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, LaunchDestinationMapper::class, null, FeatureDefinitions(19), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, AuthRefresher::class, null, FeatureDefinitions(20), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, LaunchViewModel::class, null, FeatureDefinitions(22), kind, emptyList()), 0))
                return Unit
            }
            // Id 21 opens the bookmarks scope, and id 22 fills it.
            21 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(BookmarksViewModel::class), ModuleBlocks(22))
                return Unit
            }
            22 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, BookmarksMapper::class, null, FeatureDefinitions(29), kind, emptyList()), 0))
                // The bookmarks mapper takes its definition from FeatureDefinitions. The
                // repository and the view model take theirs from DefinitionDispatcher entries 0
                // and 1.
                module.register(BeanFactory(BeanDefinition(qualifier, BookmarksRepository::class, null, DefinitionDispatcher(0), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, BookmarksViewModel::class, null, DefinitionDispatcher(1), kind, emptyList()), 0))
                return Unit
            }
            // Id 23 opens no scope and includes nothing. It registers straight onto the root
            // qualifier taken from ScopeRegistry, whereas registerAppDefinitions gets its
            // qualifier from RootQualifiers.root().
            23 -> {
                val module = arg as DiModule
                val definition = DefinitionDispatcher(2)
                val rootQualifier = ScopeRegistry.rootQualifier
                val kind = BeanKind.Factory
                // ExperienceConstants is bound as a factory at root level, so it is not tied to
                // any view model scope.
                module.register(BeanFactory(BeanDefinition(rootQualifier, ExperienceConstants::class, null, definition, kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(rootQualifier, ExperienceReporter::class, null, DefinitionDispatcher(3), kind, emptyList()), 0))
                return Unit
            }
            // Id 24 opens the FAQ scope, whose body in id 25 registers only the view model,
            // through DefinitionDispatcher(4).
            24 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(FaqViewModel::class), ModuleBlocks(25))
                return Unit
            }
            25 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, FaqViewModel::class, null, DefinitionDispatcher(4), kind, emptyList()), 0))
                return Unit
            }
            // Id 26 opens the author details scope and passes id 27 as its body.
            26 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(AuthorDetailsViewModel::class), ModuleBlocks(27))
                return Unit
            }
            // The author details scope registers analytics, an item mapper, a content use case and
            // the view model, using DefinitionDispatcher entries 5 to 8.
            27 -> {
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                module.register(BeanFactory(BeanDefinition(qualifier, AuthorAnalytics::class, null, DefinitionDispatcher(5), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, AuthorDetailsViewItemMapper::class, null, DefinitionDispatcher(6), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, GetAuthorContentUseCase::class, null, DefinitionDispatcher(7), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, AuthorDetailsViewModel::class, null, DefinitionDispatcher(8), kind, emptyList()), 0))
                return Unit
            }
            // Id 28 opens the bottom-sheet scope and hands id 29 as its body. Because no branch
            // matches 29, that body is the else branch.
            28 -> {
                val module = arg as DiModule
                module.include(BaseModules.common)
                module.scope(TypeQualifier(BottomSheetNavigationViewModel::class), ModuleBlocks(29))
                return Unit
            }
            else -> {
                // Any id outside 0 to 28 lands here, so a stray id invoked with a DiModule fails
                // this cast rather than registering anything.
                val scope = arg as ScopeBuilder
                val module = scope.module
                val qualifier = scope.qualifier
                val kind = BeanKind.Factory
                // Every entry in the bottom-sheet scope is a factory under the scope qualifier.
                // Eight take their definitions from FactoryDefinitions 0 to 7, and the rest use
                // DefinitionDispatcher entries, except the view model at the end.
                module.register(BeanFactory(BeanDefinition(qualifier, BottomSheetContentMapper::class, null, DefinitionDispatcher(28), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeletePackDownloadsUseCase::class, null, DefinitionDispatcher(12), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeletePlaylistDownloadsUseCase::class, null, DefinitionDispatcher(22), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeleteDownloadedCoursesUseCase::class, null, DefinitionDispatcher(23), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, MarkAsPlayedUseCase::class, null, DefinitionDispatcher(24), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ObserveContentFlowUseCase::class, null, DefinitionDispatcher(25), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeleteCourseContentUseCase::class, null, DefinitionDispatcher(26), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, EnrollCaldeLixUseCase::class, null, DefinitionDispatcher(27), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ResetProgressUseCase::class, null, DefinitionDispatcher(29), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeleteUserContentUseCase::class, null, FactoryDefinitions(0), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, UpdateBookmarkStatusUseCase::class, null, FactoryDefinitions(1), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, UnbookmarkPlaylistUseCase::class, null, FactoryDefinitions(2), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, SavePrileRaUseCase::class, null, FactoryDefinitions(3), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, CoursePlayerUseCase::class, null, FactoryDefinitions(4), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ObservePlaylistsSnapshotUseCase::class, null, FactoryDefinitions(5), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, RemoveSessionsFromPlaylistUseCase::class, null, FactoryDefinitions(6), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, UpdatePlaylistUseCase::class, null, FactoryDefinitions(7), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, SessionPlaylistUpdateUseCase::class, null, DefinitionDispatcher(9), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, DeletePrileRaUseCase::class, null, DefinitionDispatcher(10), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, FilterViewMapper::class, null, DefinitionDispatcher(11), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, SessionCategoryMapper::class, null, DefinitionDispatcher(13), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, SavedSessionsMapper::class, null, DefinitionDispatcher(14), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, PlaylistModelMapper::class, null, DefinitionDispatcher(15), kind, emptyList()), 0))
                // This LambdaBlock is created here but used only as the inner block of the
                // LambdaDispatch that defines the view model at the end of this branch.
                val lambda = LambdaBlock(20)
                module.register(BeanFactory(BeanDefinition(qualifier, GetCourseUseCase::class, null, DefinitionDispatcher(16), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ResetCaldeLixProgress::class, null, DefinitionDispatcher(17), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ClearCaldeLixContent::class, null, DefinitionDispatcher(18), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, ProgressRepository::class, null, DefinitionDispatcher(19), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, Marker::class, null, DefinitionDispatcher(20), kind, emptyList()), 0))
                module.register(BeanFactory(BeanDefinition(qualifier, FeatureAction::class, null, DefinitionDispatcher(21), kind, emptyList()), 0))
                // The view model's definition is a LambdaDispatch with id 24 wrapping the id-20
                // LambdaBlock, rather than a plain numbered definition like the other entries in
                // this scope.
                val scopeDef = LambdaDispatch(24, lambda)
                // The view model is registered last, with the same scope qualifier and Factory
                // kind as the rest of the bottom-sheet scope.
                module.register(BeanFactory(BeanDefinition(qualifier, BottomSheetNavigationViewModel::class, null, scopeDef, kind, emptyList()), 0))
                return Unit
            }
        }
    }
}
