/*
 * Provides the bodies of Koin module declarations and a few small callbacks through one function
 * type. The moduleIndex given to the constructor picks which branch invoke runs. Indices 0 to 12
 * cast their single argument to one specific type, then map it to a value, log it, or just return
 * Unit. Indices 13 to 28, and every other index, treat the argument as a Koin Module and register
 * bean definitions into it. Each registration wraps a BeanDefinition, keyed by root scope, primary
 * class and no qualifier, in a singleton or factory instance factory. The caller must pass the
 * type its index expects, or the first cast throws.
 */
package app.di7

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.account.AccountRepository
import app.agenda.DailyState
import app.analytics.AnalyticsService
import app.base.BaseModules
import app.telterio.NavigateToQuote
import app.billing.BillingRepository
import app.bookmarks.BookmarkRepository
import app.catalog.CatalogRepository
import app.collections.CollectionCache
import app.collections.CollectionMapper
import app.collection.CollectionRepository
import app.community.CommunityCache
import app.community.CommunityMapper
import app.community.CommunityNotifier
import app.community.CommunityPostMapper
import app.community.CommunityRepository
import app.community.CommunityService
import app.content.ContentAudioMapper
import app.content.ContentAuthorMapper
import app.content.ContentBadgeMapper
import app.content.ContentDetailsMapper
import app.content.ContentDurationFormatter
import app.content.ContentFilter
import app.content.ContentGrouper
import app.content.ContentImageMapper
import app.content.ContentItemMapper
import app.content.ContentLinkMapper
import app.content.ContentListMapper
import app.content.ContentLoader
import app.content.ContentLockMapper
import app.content.ContentPreviewMapper
import app.content.ContentProgressMapper
import app.content.ContentRepository
import app.content.ContentSearchMapper
import app.content.ContentSectionMapper
import app.content.ContentShareMapper
import app.content.ContentSorter
import app.content.ContentSummaryMapper
import app.content.ContentTagMapper
import app.content.ContentTranscriptMapper
import app.bookmarks.ContentTypeMapper
import app.content.ContentVideoMapper
import app.conversations.ConversationRepository
import app.core.CoreModules
import app.course.details.PlayerMode
import app.courses.CourseRepository
import app.dailyquote.DailyQuoteMapper
import app.dailyquote.DailyQuoteRepository
import app.database.AuthorDao
import app.cache.query.BookmarkDao
import app.database.CategoryDao
import app.database.CollectionDao
import app.database.ConversationDao
import app.database.CourseDao
import app.database.DownloadDao
import app.database.FavoriteDao
import app.database.FeedDao
import app.database.GoalDao
import app.database.HistoryDao
import app.database.ImageDao
import app.database.JournalDao
import app.database.LessonDao
import app.database.MomentDao
import app.database.NoteDao
import app.database.PackDao
import app.database.PlaylistDao
import app.database.ProgressDao
import app.database.QuoteDao
import app.database.ReminderDao
import app.database.SearchDao
import app.database.SectionDao
import app.database.SeriesDao
import app.database.SessionDao
import app.database.SettingDao
import app.database.StatsDao
import app.database.StreakDao
import app.database.TagDao
import app.database.TeacherDao
import app.database.ThemeDao
import app.database.TimerDao
import app.database.TrackDao
import app.database.UserDao
import app.database.WidgetDao
import app.datastore.ContentStore
import app.datastore.ExperimentStore
import app.datastore.FeatureFlagStore
import app.datastore.ProgressStore
import app.datastore.SessionStore
import app.datastore.SubscriptionStore
import app.cache.query.UserStore
import app.dbaccess.DatabaseTransactionRunner
import app.dbcache.DatabaseCache
import app.deeplink.DeepLinkParser
import app.definitions.CacheDefinitions
import app.definitions.DatabaseDefinitions
import app.definitions.FeatureDefinitions
import app.definitions.MapperDefinitions
import app.definitions.RepositoryDefinitions
import app.di8.ServiceDefinitions
import app.mapper7.DownloadMapper
import app.downloads.DownloadRepository
import app.favorites.FavoritesRepository
import app.feed.FeedCache
import app.feed.FeedRepository
import app.feedback.FeedbackRepository
import app.goals.GoalRepository
import app.guides.GuideRepository
import app.history.HistoryRepository
import app.home.HomeRepository
import app.home.agenda.AgendaViewState
import app.home.agenda.DailyLoaded
import app.home.agenda.CaldeLixLoaded
import app.home.agenda.ViewItem
import app.insights.InsightRepository
import app.intro.IntroRepository
import app.journal.JournalRepository
import app.layout.LayoutConstants
import app.layout.LayoutSize
import app.layout.LayoutType
import app.lectures.LectureRepository
import app.lessons.LessonRepository
import app.library.LibraryCache
import app.library.LibraryRepository
import app.lifecycle.Lifecycle
import app.log.Logger
import app.media.MediaRepository
import app.meditation.MeditationMapper
import app.meditation.MeditationRepository
import app.meditation.MeditationTimer
import app.moments.MomentMapper
import app.moments.MomentRepository
import app.moments.MomentScheduler
import app.moments.MomentSettings
import app.navigation3.Destination
import app.network.ApiClient
import app.notifications.NotificationScheduler
import app.offline.OfflineContentCache
import app.offline.OfflineContentManager
import app.onboarding.OnboardingRepository
import app.packs.PackMapper
import app.packs.PackRepository
import app.playback.PlaybackStateHolder
import app.player.PlayerController
import app.cache.query.PlaylistRepository
import app.practice.PracticeRepository
import app.profile.ProfileRepository
import app.providers.ProviderDefinitions
import app.questions.QuestionRepository
import app.quotes.QuoteModel
import app.realtime.data.RealtimeDataReader
import app.realtime.RealtimeDataSource
import app.reminders.ReminderMapper
import app.reminders.ReminderRepository
import app.reminders.ReminderScheduler
import app.search.SearchRepository
import app.series.SeriesRepository
import app.mapper7.SessionMapper
import app.sessions.SessionPlayer
import app.sessions.SessionRepository
import app.settings.DeepLinkHandler
import app.settings.SettingsProvider
import app.settings.SettingsStore
import app.sleep.SleepPlayerNavigator
import app.sleep.BelneVio
import app.stats.StatsMapper
import app.stats.StatsRepository
import app.stories.StoryMapper
import app.stories.StoryRepository
import app.streaks.StreakRepository
import app.subscription.EntitlementChecker
import app.subscription.OfferMapper
import app.subscription.PriceFormatter
import app.subscription.ProductMapper
import app.subscription.PurchaseMapper
import app.subscription.SubscriptionRepository
import app.sync.SyncManager
import app.cache2.TagRepository
import app.teachers.TeacherRepository
import app.theory.TheoryRepository
import app.timer.TimerMapper
import app.timer.TimerRepository
import app.tracking.EventTracker
import app.util.optional.Optional2
import app.work.WorkScheduler
import h3.x_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.di.scope.ScopeRegistry
import org.quasania.android.cache.db.AppDatabase
import org.quasania.android.cache.deeplink.IsDeepLinkProcessingCacheImpl
import org.quasania.android.cache.pack.LocalContentUpdateDateCacheImpl

// Koin module bodies and small callbacks, chosen by moduleIndex.
class ModuleInitializer(val moduleIndex: Int) : (Any?) -> Any? {
    /**
     * Dispatches on moduleIndex, which is fixed at construction, so one instance always runs the
     * same branch. Branches that only log, cast or register return Unit, which fits the Any?
     * result. Branches 2, 3, 4, 6, 7, 8 and 10 return a computed value, and the caller must cast
     * it back. Indices 23 and 27 hand off to the private helpers below, so their long registration
     * lists stay out of the when. Every branch starts with a cast of p1. A wrong argument type, or
     * null where a non-null type is cast, fails at once with a cast exception, before any logging
     * or registration happens.
     */
    override fun invoke(p1: Any?): Any? {
        return when (moduleIndex) {
            0 -> {
                // SemanticsPropertyReceiver is the receiver of a Compose semantics block, so this
                // branch takes that receiver as its argument. The explicit Unit below makes the
                // branch result Unit whatever x_2.b returns.
                val receiver = p1 as SemanticsPropertyReceiver
                x_2.b(receiver)
                Unit
            }
            1 -> {
                // Only the cast runs here. A Lifecycle argument yields Unit with no other effect,
                // and any other argument type, or null, throws at the cast.
                p1 as Lifecycle
                Unit
            }
            2 -> {
                // Expects a list whose first two elements are Numbers. Each goes through
                // Number.toInt, which truncates fractions, so listOf(320.7, 480L) gives
                // LayoutSize(320, 480) and listOf(-1.9, 0) gives LayoutSize(-1, 0). A list with
                // fewer than two elements throws IndexOutOfBoundsException. A non-number element
                // in either position throws ClassCastException. Elements past the second are
                // ignored.
                val list = p1 as List<*>
                LayoutSize((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            3 -> {
                // The cast checks that the argument is an Int, but the value is not otherwise
                // read. Every Int input, including zero and negatives, gives an empty list, and a
                // non-Int argument throws at the cast.
                p1 as Int
                emptyList<Any>()
            }
            4 -> {
                // For any Int argument, whatever its value, this branch evaluates to -1.
                p1 as Int
                val layoutType: LayoutType = LayoutConstants.defaultType
                -1
            }
            5 -> {
                // The throwable is logged through logError together with a fixed message. If the
                // argument is not a Throwable, the cast throws before anything is logged.
                Logger.logError("Error getting Quote", p1 as Throwable)
                Unit
            }
            // Indices 6 and 7 return the value property of a Destination and of a PlayerMode. The
            // result is boxed as Any?, so the caller must know the property type to cast it back.
            6 -> (p1 as Destination).value
            7 -> (p1 as PlayerMode).value
            8 -> {
                // The Optional2 may be empty, in which case getOrNull gives null and the elvis
                // throws IllegalStateException. So this branch never produces a navigation target
                // for a missing quote. A present value that is not a QuoteModel throws
                // ClassCastException at the nullable cast instead.
                val optional = p1 as Optional2<*>
                val quote = optional.getOrNull() as QuoteModel?
                    ?: throw IllegalStateException("Quote not found")
                // Only the quote's id goes into NavigateToQuote. No other field of the QuoteModel
                // reaches the result.
                NavigateToQuote(quote.id)
            }
            9 -> {
                // Unlike index 5, this logs the throwable through logException with no message of
                // its own. Indices 11 and 12 have the same body.
                Logger.logException(p1 as Throwable)
                Unit
            }
            10 -> {
                // Index 10 maps DailyState to an agenda view state. Active daily content gives
                // DailyLoaded; otherwise it gives CaldeLixLoaded. Both wrap the same
                // todayImage, so only the wrapper type carries the isDailyActive flag.
                val state = p1 as DailyState
                val isDailyActive = state.isDailyActive
                val todayImage = state.todayImage
                val viewState: AgendaViewState = if (isDailyActive) {
                    DailyLoaded(ViewItem(todayImage))
                } else {
                    CaldeLixLoaded(ViewItem(todayImage))
                }
                // The branch value is the AgendaViewState itself, so the wrapper class,
                // DailyLoaded or CaldeLixLoaded, is what a caller tests to tell the two cases
                // apart.
                viewState
            }
            11 -> {
                // Same body as indices 9 and 12. Each takes a Throwable and returns Unit after
                // logging it.
                Logger.logException(p1 as Throwable)
                Unit
            }
            12 -> {
                // Third copy of the logException callback, reached only when moduleIndex is 12.
                Logger.logException(p1 as Throwable)
                Unit
            }
            13 -> {
                // Registration branches share one pattern. They cast the argument to Module, read
                // the root scope qualifier once, then add each definition with indexPrimaryType.
                // The null qualifier and empty secondary-type list mean each bean is found only by
                // its exact primary class, with no name and no interface alias. Beans are created
                // lazily, on request, so the order of lines within a branch has no effect on
                // construction order.
                val module = p1 as Module
                // includes attaches CoreModules.modules to this module, so loading this module
                // also loads that list. Index 28 includes the same list, and index 24 includes
                // BaseModules instead.
                module.includes(CoreModules.modules)
                // Every definition in this file uses the root scope qualifier. Its beans resolve
                // from the root scope, not from a custom scope that has to be opened first.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // FactoryInstanceFactory paired with Kind.Factory calls the definition object on
                // every request, so each lookup of EventTracker builds a new instance. The
                // ProviderDefinitions object passed fourth is the creation function Koin invokes.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EventTracker::class, null, ProviderDefinitions(24), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BelneVio::class, null, ProviderDefinitions(27), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingsProvider::class, null, ProviderDefinitions(28), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingsStore::class, null, ProviderDefinitions(29), Kind.Factory, emptyList())))
                // This branch draws definitions from two classes. ProviderDefinitions supplies
                // numbers 21 to 29 and ServiceDefinitions supplies 0 to 2. ServiceDefinitions
                // numbering then continues through indices 14 to 18.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DeepLinkHandler::class, null, ServiceDefinitions(0), Kind.Factory, emptyList())))
                // ReminderRepository is registered again at index 24 with MapperDefinitions(19).
                // Both entries use the same root-scope, unqualified key.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderRepository::class, null, ServiceDefinitions(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderScheduler::class, null, ServiceDefinitions(2), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderMapper::class, null, ProviderDefinitions(21), Kind.Factory, emptyList())))
                // Every registration in this branch is a factory, so none of these types is shared
                // between lookups.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProfileRepository::class, null, ProviderDefinitions(22), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoryRepository::class, null, ProviderDefinitions(23), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StoryMapper::class, null, ProviderDefinitions(25), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SleepPlayerNavigator::class, null, ProviderDefinitions(26), Kind.Factory, emptyList())))
                Unit
            }
            14 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlayerController::class, null, ServiceDefinitions(3), Kind.Factory, emptyList())))
                // ApiClient is the only singleton in this branch. SingleInstanceFactory builds it
                // on the first request and returns that same instance to every later one, while
                // the other entries here are rebuilt on each request.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ApiClient::class, null, ServiceDefinitions(4), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BillingRepository::class, null, ServiceDefinitions(5), Kind.Factory, emptyList())))
                // AnalyticsService is also registered at index 28 with CacheDefinitions(10), under
                // the same primary type, root scope and null qualifier.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AnalyticsService::class, null, ServiceDefinitions(6), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AccountRepository::class, null, ServiceDefinitions(7), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OnboardingRepository::class, null, ServiceDefinitions(8), Kind.Factory, emptyList())))
                // Last of ServiceDefinitions 3 to 9, which this branch uses in order.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NotificationScheduler::class, null, ServiceDefinitions(9), Kind.Factory, emptyList())))
                Unit
            }
            15 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionRepository::class, null, ServiceDefinitions(10), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PurchaseMapper::class, null, ServiceDefinitions(11), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PriceFormatter::class, null, ServiceDefinitions(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OfferMapper::class, null, ServiceDefinitions(13), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProductMapper::class, null, ServiceDefinitions(14), Kind.Factory, emptyList())))
                // SubscriptionStore is the only singleton in this branch, so all lookups share one
                // store. The subscription repository, mappers, formatter and checker are created
                // fresh on each request.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionStore::class, null, ServiceDefinitions(15), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EntitlementChecker::class, null, ServiceDefinitions(16), Kind.Factory, emptyList())))
                Unit
            }
            16 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Index 16 registers four types using ServiceDefinitions 17 to 20.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchRepository::class, null, ServiceDefinitions(17), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HomeRepository::class, null, ServiceDefinitions(18), Kind.Factory, emptyList())))
                // FeedCache is a singleton while FeedRepository below is a factory. Repeated
                // lookups therefore get one shared FeedCache but a new FeedRepository each time.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, FeedCache::class, null, ServiceDefinitions(19), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedRepository::class, null, ServiceDefinitions(20), Kind.Factory, emptyList())))
                Unit
            }
            17 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Index 17 registers only factories, using ServiceDefinitions 21 to 24.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DailyQuoteRepository::class, null, ServiceDefinitions(21), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentSummaryMapper::class, null, ServiceDefinitions(22), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DownloadMapper::class, null, ServiceDefinitions(23), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DailyQuoteMapper::class, null, ServiceDefinitions(24), Kind.Factory, emptyList())))
                Unit
            }
            18 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // TimerRepository is also registered at index 22 with FeatureDefinitions(14). Both
                // definitions share the same root-scope, unqualified key.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimerRepository::class, null, ServiceDefinitions(25), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StatsRepository::class, null, ServiceDefinitions(26), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StatsMapper::class, null, ServiceDefinitions(27), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StreakRepository::class, null, ServiceDefinitions(28), Kind.Factory, emptyList())))
                // ExperimentStore, and FeatureFlagStore below, are the two singletons in this
                // branch. The remaining types are factories.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ExperimentStore::class, null, ServiceDefinitions(29), Kind.Singleton, emptyList())))
                // Here the branch switches from ServiceDefinitions, whose last number 29 is used
                // just above, to FeatureDefinitions starting at 0. FeatureDefinitions numbering
                // continues through indices 19 to 22 and defineSessionModules. Across this file,
                // each pairing of a definitions class with a number appears exactly once.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PackRepository::class, null, FeatureDefinitions(0), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PackMapper::class, null, FeatureDefinitions(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, FeatureFlagStore::class, null, FeatureDefinitions(2), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CourseRepository::class, null, FeatureDefinitions(3), Kind.Factory, emptyList())))
                Unit
            }
            19 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Index 19 registers one factory, LessonRepository, with FeatureDefinitions(4).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LessonRepository::class, null, FeatureDefinitions(4), Kind.Factory, emptyList())))
                Unit
            }
            20 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentListMapper::class, null, FeatureDefinitions(5), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentProgressMapper::class, null, FeatureDefinitions(6), Kind.Factory, emptyList())))
                // ProgressStore is the only singleton in this branch.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ProgressStore::class, null, FeatureDefinitions(7), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionRepository::class, null, FeatureDefinitions(8), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PracticeRepository::class, null, FeatureDefinitions(9), Kind.Factory, emptyList())))
                // SessionMapper is also registered at index 24 with MapperDefinitions(13) and in
                // defineSessionModules with RepositoryDefinitions(26). All three use the same key.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionMapper::class, null, FeatureDefinitions(10), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionPlayer::class, null, FeatureDefinitions(11), Kind.Factory, emptyList())))
                Unit
            }
            21 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Index 21 registers two factories with FeatureDefinitions 12 and 13.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SeriesRepository::class, null, FeatureDefinitions(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConversationRepository::class, null, FeatureDefinitions(13), Kind.Factory, emptyList())))
                Unit
            }
            22 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Second registration of TimerRepository. Index 18 registers it under the same key
                // with ServiceDefinitions(25).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimerRepository::class, null, FeatureDefinitions(14), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimerMapper::class, null, FeatureDefinitions(15), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentFilter::class, null, FeatureDefinitions(16), Kind.Factory, emptyList())))
                // ContentStore is the only singleton in this branch. The filter, mapper and
                // repositories around it are factories.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ContentStore::class, null, FeatureDefinitions(17), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistRepository::class, null, FeatureDefinitions(18), Kind.Factory, emptyList())))
                Unit
            }
            // Index 23 delegates to defineSessionModules, which returns Unit like the inline
            // branches, so the result type stays uniform.
            23 -> defineSessionModules(p1)
            24 -> {
                val module = p1 as Module
                // This branch includes BaseModules.modules rather than the CoreModules list used
                // by indices 13 and 28.
                module.includes(BaseModules.modules)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // SyncManager and WorkScheduler are each created once and then shared.
                // HistoryRepository further down is the only other singleton in this branch.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SyncManager::class, null, MapperDefinitions(14), Kind.Singleton, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, WorkScheduler::class, null, MapperDefinitions(20), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentRepository::class, null, MapperDefinitions(21), Kind.Factory, emptyList())))
                // ContentDurationFormatter is also registered in defineSessionModules with
                // RepositoryDefinitions(3), under the same key.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentDurationFormatter::class, null, MapperDefinitions(22), Kind.Factory, emptyList())))
                // ContentItemMapper is also registered in defineSessionModules with
                // RepositoryDefinitions(8).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentItemMapper::class, null, MapperDefinitions(8), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentGrouper::class, null, MapperDefinitions(9), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentSearchMapper::class, null, MapperDefinitions(10), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentSorter::class, null, MapperDefinitions(11), Kind.Factory, emptyList())))
                // CollectionRepository is also registered in defineSessionModules with
                // RepositoryDefinitions(28).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CollectionRepository::class, null, MapperDefinitions(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionMapper::class, null, MapperDefinitions(13), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BookmarkRepository::class, null, MapperDefinitions(15), Kind.Factory, emptyList())))
                // Unlike the other repositories in this branch, HistoryRepository is registered as
                // a singleton, so every lookup returns the same instance.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, HistoryRepository::class, null, MapperDefinitions(16), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MeditationRepository::class, null, MapperDefinitions(17), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MeditationMapper::class, null, MapperDefinitions(18), Kind.Factory, emptyList())))
                // Second registration of ReminderRepository. Index 13 registers it with
                // ServiceDefinitions(1).
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderRepository::class, null, MapperDefinitions(19), Kind.Factory, emptyList())))
                Unit
            }
            25 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Indices 25 and 26 each register a single factory, with MapperDefinitions 23 and
                // 24.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FavoritesRepository::class, null, MapperDefinitions(23), Kind.Factory, emptyList())))
                Unit
            }
            26 -> {
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedbackRepository::class, null, MapperDefinitions(24), Kind.Factory, emptyList())))
                Unit
            }
            // Index 27 delegates to defineDataModules for the DAO and database-level
            // registrations.
            27 -> defineDataModules(p1)
            28 -> {
                val module = p1 as Module
                // CoreModules.modules is included here as at index 13, so either of these modules
                // pulls that list in when loaded.
                module.includes(CoreModules.modules)
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // IsDeepLinkProcessingCacheImpl is registered as a singleton under its
                // implementation class, with no secondary types. A lookup by an interface it
                // implements therefore does not reach this definition.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, IsDeepLinkProcessingCacheImpl::class, null, CacheDefinitions(5), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DeepLinkParser::class, null, CacheDefinitions(6), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, IntroRepository::class, null, CacheDefinitions(7), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GuideRepository::class, null, CacheDefinitions(8), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TeacherRepository::class, null, CacheDefinitions(9), Kind.Factory, emptyList())))
                // AnalyticsService again, under the same key as index 14's ServiceDefinitions(6)
                // registration.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AnalyticsService::class, null, CacheDefinitions(10), Kind.Factory, emptyList())))
                Unit
            }
            else -> {
                // else catches every index not listed above, including negatives and anything
                // above 28. An out-of-range moduleIndex therefore treats p1 as a Module and
                // registers TagRepository instead of failing.
                val module = p1 as Module
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TagRepository::class, null, CacheDefinitions(11), Kind.Factory, emptyList())))
                Unit
            }
        }
    }

    /**
     * Body of index 23. It takes Any? so invoke can pass p1 straight through, and the cast on the
     * next line throws if the argument is not a Module. Definitions come from FeatureDefinitions
     * 19 to 29, MapperDefinitions 0 to 7, and every RepositoryDefinitions number from 0 to 29. The
     * lines are not in number order, and order has no effect because creation is lazy.
     */
    private fun defineSessionModules(module: Any?): Any {
        module as Module
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // ContentTypeMapper here is the class imported from app.bookmarks, not from app.content.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentTypeMapper::class, null, FeatureDefinitions(29), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentAuthorMapper::class, null, FeatureDefinitions(21), Kind.Factory, emptyList())))
        // ContentDurationFormatter is also registered at index 24 with MapperDefinitions(22),
        // under the same key.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentDurationFormatter::class, null, RepositoryDefinitions(3), Kind.Factory, emptyList())))
        // LibraryCache is a singleton, while LibraryRepository below is a factory.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, LibraryCache::class, null, RepositoryDefinitions(15), Kind.Singleton, emptyList())))
        // Third registration of SessionMapper, alongside indices 20 and 24.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionMapper::class, null, RepositoryDefinitions(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CatalogRepository::class, null, RepositoryDefinitions(27), Kind.Factory, emptyList())))
        // CollectionRepository is also registered at index 24 with MapperDefinitions(12).
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CollectionRepository::class, null, RepositoryDefinitions(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LibraryRepository::class, null, RepositoryDefinitions(29), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CollectionMapper::class, null, MapperDefinitions(0), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentDetailsMapper::class, null, MapperDefinitions(1), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentTagMapper::class, null, RepositoryDefinitions(10), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentTranscriptMapper::class, null, RepositoryDefinitions(21), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentLinkMapper::class, null, MapperDefinitions(2), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentImageMapper::class, null, MapperDefinitions(3), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentShareMapper::class, null, MapperDefinitions(4), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentAudioMapper::class, null, MapperDefinitions(5), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentSectionMapper::class, null, MapperDefinitions(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentVideoMapper::class, null, MapperDefinitions(7), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentLockMapper::class, null, FeatureDefinitions(19), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentPreviewMapper::class, null, FeatureDefinitions(20), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentBadgeMapper::class, null, FeatureDefinitions(22), Kind.Factory, emptyList())))
        // OfflineContentCache is a singleton, so one instance is shared by every lookup.
        // OfflineContentManager below is also a singleton.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, OfflineContentCache::class, null, FeatureDefinitions(23), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentRepository::class, null, FeatureDefinitions(24), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentMapper::class, null, FeatureDefinitions(25), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MeditationTimer::class, null, FeatureDefinitions(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TheoryRepository::class, null, FeatureDefinitions(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LectureRepository::class, null, FeatureDefinitions(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, QuestionRepository::class, null, RepositoryDefinitions(0), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, InsightRepository::class, null, RepositoryDefinitions(1), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, JournalRepository::class, null, RepositoryDefinitions(2), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GoalRepository::class, null, RepositoryDefinitions(4), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentScheduler::class, null, RepositoryDefinitions(5), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentSettings::class, null, RepositoryDefinitions(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MediaRepository::class, null, RepositoryDefinitions(7), Kind.Factory, emptyList())))
        // ContentItemMapper is also registered at index 24 with MapperDefinitions(8).
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentItemMapper::class, null, RepositoryDefinitions(8), Kind.Factory, emptyList())))
        // CollectionCache is a singleton, while CollectionMapper and CollectionRepository above
        // are factories.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, CollectionCache::class, null, RepositoryDefinitions(9), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DownloadRepository::class, null, RepositoryDefinitions(11), Kind.Factory, emptyList())))
        // Registered under the implementation class LocalContentUpdateDateCacheImpl, with no
        // secondary types, so only a lookup by that exact class finds it.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, LocalContentUpdateDateCacheImpl::class, null, RepositoryDefinitions(12), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, OfflineContentManager::class, null, RepositoryDefinitions(13), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentLoader::class, null, RepositoryDefinitions(14), Kind.Factory, emptyList())))
        // UserStore is the class imported from app.cache.query, and it is held as a singleton.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, UserStore::class, null, RepositoryDefinitions(16), Kind.Singleton, emptyList())))
        // PlaybackStateHolder is a singleton, so every lookup shares one holder.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PlaybackStateHolder::class, null, RepositoryDefinitions(17), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CommunityRepository::class, null, RepositoryDefinitions(18), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CommunityMapper::class, null, RepositoryDefinitions(19), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CommunityPostMapper::class, null, RepositoryDefinitions(20), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CommunityService::class, null, RepositoryDefinitions(22), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CommunityNotifier::class, null, RepositoryDefinitions(23), Kind.Factory, emptyList())))
        // SessionStore and CommunityCache below are the last two singletons in this helper. The
        // community repository, mappers, service and notifier above are factories.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SessionStore::class, null, RepositoryDefinitions(24), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, CommunityCache::class, null, RepositoryDefinitions(25), Kind.Singleton, emptyList())))
        // Returns Unit so the helper's result matches the inline registration branches of invoke.
        return Unit
    }

    /**
     * Body of index 27. It registers the DAOs and database-level types. Definitions use every
     * DatabaseDefinitions number from 0 to 29, CacheDefinitions 0 to 4 and MapperDefinitions 25 to
     * 29. A non-Module argument throws at the cast on the next line.
     */
    private fun defineDataModules(module: Any?): Any {
        module as Module
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Every DAO in this helper is a factory, so each lookup calls its definition again instead
        // of reusing a DAO instance.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CourseDao::class, null, DatabaseDefinitions(5), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PackDao::class, null, MapperDefinitions(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionDao::class, null, DatabaseDefinitions(9), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TrackDao::class, null, DatabaseDefinitions(21), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AuthorDao::class, null, DatabaseDefinitions(22), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TagDao::class, null, DatabaseDefinitions(23), Kind.Factory, emptyList())))
        // BookmarkDao is the class imported from app.cache.query. The other DAOs here come from
        // app.database.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BookmarkDao::class, null, DatabaseDefinitions(24), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DownloadDao::class, null, DatabaseDefinitions(25), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgressDao::class, null, DatabaseDefinitions(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistDao::class, null, DatabaseDefinitions(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, QuoteDao::class, null, DatabaseDefinitions(16), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HistoryDao::class, null, DatabaseDefinitions(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StatsDao::class, null, DatabaseDefinitions(29), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingDao::class, null, CacheDefinitions(0), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserDao::class, null, CacheDefinitions(1), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CollectionDao::class, null, CacheDefinitions(2), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SectionDao::class, null, CacheDefinitions(3), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ImageDao::class, null, CacheDefinitions(4), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LessonDao::class, null, MapperDefinitions(25), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SeriesDao::class, null, MapperDefinitions(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ThemeDao::class, null, MapperDefinitions(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderDao::class, null, MapperDefinitions(29), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimerDao::class, null, DatabaseDefinitions(0), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentDao::class, null, DatabaseDefinitions(1), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TeacherDao::class, null, DatabaseDefinitions(2), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CategoryDao::class, null, DatabaseDefinitions(3), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ConversationDao::class, null, DatabaseDefinitions(4), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FavoriteDao::class, null, DatabaseDefinitions(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GoalDao::class, null, DatabaseDefinitions(7), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, JournalDao::class, null, DatabaseDefinitions(8), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, StreakDao::class, null, DatabaseDefinitions(10), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchDao::class, null, DatabaseDefinitions(11), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FeedDao::class, null, DatabaseDefinitions(12), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WidgetDao::class, null, DatabaseDefinitions(13), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NoteDao::class, null, DatabaseDefinitions(14), Kind.Factory, emptyList())))
        // AppDatabase is a singleton, so one database instance is shared by all later lookups. It
        // is registered after the DAOs, which is harmless because Koin builds beans when they are
        // requested, not when they are registered.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, AppDatabase::class, null, DatabaseDefinitions(15), Kind.Singleton, emptyList())))
        // DatabaseTransactionRunner is the only factory among the database-level types that follow
        // the DAOs.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DatabaseTransactionRunner::class, null, DatabaseDefinitions(17), Kind.Factory, emptyList())))
        // DatabaseCache, RealtimeDataSource and RealtimeDataReader are singletons, each created on
        // first request and shared afterward.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, DatabaseCache::class, null, DatabaseDefinitions(18), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, RealtimeDataSource::class, null, DatabaseDefinitions(19), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, RealtimeDataReader::class, null, DatabaseDefinitions(20), Kind.Singleton, emptyList())))
        // Returns Unit, matching defineSessionModules and the inline registration branches.
        return Unit
    }
}
