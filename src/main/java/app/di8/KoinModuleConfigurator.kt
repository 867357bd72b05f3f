package app.di8

import app.analytics2.PlayerStateDependencies
import app.analytics2.PlayerStateMapper
import app.network.apollo.ApolloQueryHandler
import app.backgroundaudio2.EntityModelMapper
import app.backgroundaudio2.PracticeSettingsRepository
import reflections.ReflectionsRepository
import app.cache.trial.OpenAccessTrialStartedRepository
import app.cache2.CourseCacheSource
import app.cache2.ExperimentRepository
import app.cache2.FaqRepository
import app.cache2.PlaybackHistoryRepository
import app.cache2.PostContentStore
import app.cache2.QuoteRepository
import app.cache2.ReflectionCacheRepository
import app.cache2.RemoteSettingsCache
import app.channel.ChannelDataSource
import app.channel.ChannelRepository
import app.channel.ChannelStore
import app.channel.Repository
import app.components.ComponentFactory
import app.content6.GarraFenPreferencesMapper
import app.content6.ReflectionRepository
import app.core.CoreService
import app.coroutines4.HomeRepository
import app.course.summaries.CaldeLixSummaryRepository
import app.workers2.GarraFenTrackScheduler
import app.data.mapper.item.ItemSummaryMapper
import data.mapper.item.ProgressDataMapper
import data.tag.RemoteNotificationMapper
import app.di.factories.SharedModules
import app.di5.BaseModules
import app.experiments.ExperimentDataSource
import app.fade.BackgroundAudioVolumeTransitioner
import app.fade.Player
import app.faq.FaqContentRepository
import faq.repository.FaqEntityMapper
import app.fit.FitOptionsFactory
import app.fitness2.FitnessCacheHolder
import app.focus.FocusController
import app.focus.FocusListener
import app.functions4.CourseRepository
import app.graphql.query.DesktopFilterMapper
import app.graphql.query.GraphqlQuery
import app.ixridor.settings.IxriDorSettingsMapper
import app.ixridor.settings.IxriDorSettingsRepository
import app.healthconnect2.HealthConnectManager
import app.history.PlaybackHistoryDataRepository
import app.home.navigation.PushRegistrar
import prirorio.DismissPriroRioScheduler
import app.intro.ContentDataMapper
import app.intro.CaldeLixRepository
import app.intro3.ReminderNotificationScheduler
import app.norvonex.NorvoNexMapper
import app.invite3.CourseInviteMapper
import app.invite3.InviteRepository
import app.invite4.RedeemInviteUseCase
import app.invite4.TrialRedeemResponseValidator
import app.lambdas3.LambdaGateway
import app.localsettings2.IxriDorPlayerStateMapper
import app.mapper6.FilterEntityMapper
import app.mapper7.ActivityEntityMapper
import app.mapper7.ChoiceEntityMapper
import app.mapper7.CourseMapper2
import app.mapper7.DownloadMapper
import app.mapper7.LanguageMapper
import app.mapper7.MaintenanceMapper
import app.mapper7.MediaMapper
import app.mapper7.PlaylistMapper
import app.mapper7.PostDayMapper
import app.mapper7.ProgressMapper
import app.mapper7.ReadOnlyEventMapper
import app.mapper7.SessionMapper2
import app.mapper7.TitledMapper
import app.mapper7.VariantEntityMapper
import app.mapping.DataMapper as CompositeDataMapper
import app.mapping2.BackoffPolicy
import app.mapping2.DataMapper
import app.mapping2.ItemMapper
import app.mapping6.PartialCourseViewMapper
import app.markers4.AudioDownloadRepository
import app.markers4.Marker
import talvovio.ExtendedTalvoVioEntityMapper
import talvovio.TalvoVioMapper
import messages.mapper.ApiRequestExecutor
import moments.MomentsRepository
import moments2.MomentsSettingsMapper
import app.network.AuthErrorInterceptor
import app.network.DeviceRegistrationUseCase
import app.network.auth.ResponseValidator
import app.network.auth.SuspendAuthErrorInterceptor
import notificationschedule.NotificationDetailsMapper
import notificationschedule.ScheduledNotificationMapper
import notificationschedule.ScheduledNotificationsRepository
import app.onboarding.OnboardingViewModel
import app.payments.SubscriptionRepository
import app.playback.history.PlaybackHistoryRemoteMediator
import app.playback.history.PlaybackHistoryStore
import app.playback.history2.HistoryPager
import app.playback.session.MultiFunction2
import app.playbackhistory2.OpenAccessMapper
import app.playlist2.PlaylistBaseDataMapper
import app.playlist2.PlaylistModelMapper
import app.playlist2.RemoteSource
import app.practice.PracticeRepository
import app.preferences.PreferenceStore
import app.presentation.ViewModelProvider
import notification.mapping.DeviceDataMapper
import notification.mapping.RemoteNotificationCaches
import notification.mapping.RemoteNotificationDataMapper
import notification.mapping.SimpleEntityMapper
import app.quote2.QuoteRepository as ServiceQuoteRepository
import app.quote3.QuoteRepository as ServiceQuoteRepository3
import app.realtime.data.MappedRealtimeDataWriter
import app.realtime.data.RealtimeDataObserver
import app.referral.ReferralPresenter
import app.reminder.ReminderHandler
import app.reminder.ReminderNotificationBuilder
import reminders.options.ReminderOptionMapper
import reminders.options.ReminderRepository
import app.remotesettings.mapping.MaintenanceWindowMapper
import app.remotesettings.mapping.RemoteSettingsMapper
import app.remotesettings.mapping.RemoteSettingsRepository
import app.remotesettings.mapping.SettingsEntityToModelMapper
import app.errors2.ResponseErrorMapper
import app.scheduling2.EmptySearchWorkConfig
import app.screenshot.ScreenshotSaver
import app.search2.SearchEventDataModelMapper
import app.search2.SearchFilterDataModelMapper
import app.search2.SearchRepository
import app.search2.SearchResultMapper
import app.contentsearch.ContentInfoMapper
import app.contentsearch.HitsMapper
import app.searchhits.SearchHitsRepository
import app.session.SessionProvider
import app.sleep.dismiss.DismissEventMapper
import app.sleep.dismiss.DismissEventStore
import app.sleepnotification.SleepNotificationStore
import app.zenlelor.ZenleLorPlayerStateMapper
import app.zenlelor.ZenleLorRepository
import app.zenlelor.ZenleLorSettingsMapper
import app.sleeptimer.SleepTimerCacheHolder
import app.subscription.data.ProgramPlayer
import app.tracking.TrackBuilderHolder
import app.ui.dispatch.TimerDurationSettingsPresenter
import app.user.UserResponseMapper
import user.data.UserRepository
import app.work6.WorkConstraints
import app.worker.experiment.ExperimentEnrollScheduler
import app.workers.PlaylistWorkConfig
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import app.di.scope.ScopeRegistry
import org.quasania.android.cache.experiment.ExperimentDisabledCacheImpl
import org.quasania.android.cache.experiment.ExperimentEnrollmentMigratedCacheImpl
import org.quasania.android.cache.quote.QuoteLastSynchronizationDateCacheImpl
import org.quasania.android.cache.search.SearchSuggestionsCacheImpl

/**
 * Implements Function1<Module, Unit>, so an instance can be passed wherever Koin expects a module
 * declaration. Each instance fills the module with exactly one group of definitions, chosen by
 * dispatchIndex, which is fixed at construction. For example, KoinModuleConfigurator(9) registers
 * only the three notification-schedule mappers and the repository, while
 * KoinModuleConfigurator(15) hands the work to registerSessionBeans. To get every group into Koin,
 * one instance per index has to be applied to a module, because no branch registers another
 * branch's group.
 */
class KoinModuleConfigurator(val dispatchIndex: Int) : Function1<Module, Unit> {
    /**
     * Only records definitions. No bean is built here; Koin builds each one later, when it is
     * first requested through get. The one object created eagerly is the OkHttp client in branch
     * 0.
     */
    override fun invoke(module: Module) {
        // Indices 0 through 28 each have their own branch. Every other value, including negative
        // numbers and anything from 29 up, falls into the else branch. So both -1 and 29 register
        // the Player group, and a mistyped index fails quietly instead of throwing.
        when (dispatchIndex) {
            0 -> {
                // Every definition in the class is registered under this same scope qualifier,
                // read fresh in each branch. It is passed as the first argument of each
                // BeanDefinition, so Koin files these beans under that scope rather than a
                // per-feature scope.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Adds the shared base modules to this module's included list. When Koin loads
                // this module it loads them too. The same include appears in registerSessionBeans,
                // so branches 0 and 15 both pull in BaseModules.
                module.includes(BaseModules.value)
                // BeanDefinition arguments in order: scope qualifier, primary type, a null name
                // qualifier (so the bean is found by type alone), the definition object Koin calls
                // to build the instance, the kind, and an empty secondary-type list. Because that
                // list is empty, the bean can only be resolved by this exact class, not through
                // any supertype. SingleInstanceFactory builds the instance on the first get and
                // returns that same object after that. Kind.Singleton should stay paired with it.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, CoreService::class, null, ServiceDefinitions4(13), Kind.Singleton, emptyList())))
                // HTTP client limited to 8 concurrent requests, 4 per host
                val dispatcher = Dispatcher()
                // OkHttp applies these limits only to calls queued with enqueue; anything over the
                // limit waits in the dispatcher's queue. For example, with 6 async calls to host A
                // and 6 to host B, 4 run for A and 4 for B, and the other 4 wait. Synchronous
                // execute calls are not held back by these limits.
                dispatcher.maxRequests = 8
                dispatcher.maxRequestsPerHost = 4
                // The client is built every time branch 0 runs, before any bean is requested. Only
                // the SessionProvider definition below receives it. No other definition in this
                // class can reach it.
                val httpClient = OkHttpClient.Builder().dispatcher(dispatcher).build()
                // Unlike its neighbours, this definition object also carries the client built just
                // above. Because SessionProvider is a singleton, only its first get invokes this
                // definition, and every later request gets back that first instance.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SessionProvider::class, null, MultiFunction2(4, httpClient), Kind.Singleton, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ScreenshotSaver::class, null, ServiceDefinitions4(14), Kind.Singleton, emptyList())))
                // FactoryInstanceFactory caches nothing: each get calls the definition again and
                // returns a new PreferenceStore. Callers that need one shared object must keep the
                // reference themselves or switch this to a singleton pair.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PreferenceStore::class, null, ServiceDefinitions4(15), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ItemSummaryMapper::class, null, ServiceDefinitions4(16), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MediaMapper::class, null, ServiceDefinitions4(17), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, Marker::class, null, ServiceDefinitions4(18), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgressDataMapper::class, null, ServiceDefinitions4(19), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteNotificationMapper::class, null, ServiceDefinitions4(20), Kind.Factory, emptyList())))
                // This entry passes 12 while the entries above pass 13 to 20, so the numbers do
                // not follow line order. Reordering lines changes nothing at resolve time, because
                // Koin looks beans up by key only when they are requested. Keep each type paired
                // with its current definition object when editing.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CourseRepository::class, null, ServiceDefinitions4(12), Kind.Factory, emptyList())))
            }
            1 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Everything in branch 1 is a factory, so every get of a channel store, data
                // source, gateway or repository builds a new object. Nothing in this group holds
                // state between requests at the container level.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelStore::class, null, ServiceDefinitions4(21), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelDataSource::class, null, ServiceDefinitions4(22), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, Repository::class, null, ServiceDefinitions4(23), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelDataSource::class, null, ServiceDefinitions4(24), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LambdaGateway::class, null, ServiceDefinitions4(25), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CaldeLixSummaryRepository::class, null, ServiceDefinitions4(26), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, WorkConstraints::class, null, ServiceDefinitions4(27), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChannelRepository::class, null, ServiceDefinitions4(28), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, Repository::class, null, ServiceDefinitions4(29), Kind.Factory, emptyList())))
            }
            2 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 2 switches to DefinitionDispatcher-based definitions. Four of its types
                // are singletons: the two experiment cache implementations, the enroll scheduler
                // and ExperimentRepository. Each of them is created once, on first request.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ExperimentDisabledCacheImpl::class, null, DefinitionDispatcher(1), Kind.Singleton, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ExperimentEnrollmentMigratedCacheImpl::class, null, DefinitionDispatcher(2), Kind.Singleton, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ExperimentEnrollScheduler::class, null, DefinitionDispatcher(3), Kind.Singleton, emptyList())))
                // The choice and variant entity mappers are factories, so a singleton that asks
                // for one at creation time keeps that particular mapper instance for as long as
                // the singleton lives.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ChoiceEntityMapper::class, null, DefinitionDispatcher(4), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, VariantEntityMapper::class, null, DefinitionDispatcher(5), Kind.Factory, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ExperimentRepository::class, null, DefinitionDispatcher(6), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SleepNotificationStore::class, null, DefinitionDispatcher(7), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FocusController::class, null, DefinitionDispatcher(8), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FocusListener::class, null, DefinitionDispatcher(9), Kind.Factory, emptyList())))
                // ExperimentDataSource passes 0 even though it is the last entry, which again
                // shows that the definition argument does not track line position.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ExperimentDataSource::class, null, DefinitionDispatcher(0), Kind.Factory, emptyList())))
            }
            3 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // In branch 3 only FaqRepository is a singleton. The FAQ mappers, the GraphQL
                // query and FaqContentRepository are built fresh on each request.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TitledMapper::class, null, DefinitionDispatcher(10), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DesktopFilterMapper::class, null, DefinitionDispatcher(11), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FaqEntityMapper::class, null, DefinitionDispatcher(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, FaqRepository::class, null, DefinitionDispatcher(13), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GraphqlQuery::class, null, DefinitionDispatcher(14), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FaqContentRepository::class, null, DefinitionDispatcher(15), Kind.Factory, emptyList())))
            }
            4 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 4 includes SharedModules, as do branch 21, branch 27 and the else branch.
                // When Koin loads modules it flattens included modules into a set, so including
                // the same module from several branches does not load it twice.
                module.includes(SharedModules.value)
                // The fitness options factory, the Health Connect manager and the fitness cache
                // holder are all factories, so each get produces a separate instance.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FitOptionsFactory::class, null, DefinitionDispatcher(16), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HealthConnectManager::class, null, DefinitionDispatcher(17), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FitnessCacheHolder::class, null, DefinitionDispatcher(18), Kind.Factory, emptyList())))
            }
            5 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 5 registers IxriDorSettingsMapper, PlaylistModelMapper,
                // IxriDorPlayerStateMapper and IxriDorSettingsRepository, all as factories.
                // PlaylistModelMapper is also registered in registerContentBeans and
                // registerDiscoveryBeans with different definition objects, under the same type
                // key.
                module.indexPrimaryType( FactoryInstanceFactory(BeanDefinition(scopeQualifier, IxriDorSettingsMapper::class, null, DefinitionDispatcher(19), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistModelMapper::class, null, DefinitionDispatcher(20), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, IxriDorPlayerStateMapper::class, null, DefinitionDispatcher(21), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, IxriDorSettingsRepository::class, null, DefinitionDispatcher(22), Kind.Factory, emptyList())))
            }
            6 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 6 keeps one singleton, PostContentStore. The query handler, mappers and
                // CaldeLixRepository around it are per-request factories.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ApolloQueryHandler::class, null, DefinitionDispatcher(23), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PostDayMapper::class, null, DefinitionDispatcher(24), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentDataMapper::class, null, DefinitionDispatcher(25), Kind.Factory, emptyList())))
                // Singleton here, so every consumer that resolves PostContentStore gets the same
                // instance from the first get onward.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PostContentStore::class, null, DefinitionDispatcher(26), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CaldeLixRepository::class, null, DefinitionDispatcher(27), Kind.Factory, emptyList())))
            }
            7 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 7 uses the last two DefinitionDispatcher arguments, 28 and 29. From the
                // third entry on it uses ModuleFactory definition objects, starting again at 0.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TrialRedeemResponseValidator::class, null, DefinitionDispatcher(28), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ResponseErrorMapper::class, null, DefinitionDispatcher(29), Kind.Factory, emptyList())))
                // The invite redeem use case, the course invite mapper and InviteRepository are
                // all factories. Each redeem request therefore gets its own use case object unless
                // the caller keeps one.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RedeemInviteUseCase::class, null, ModuleFactory(0), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CourseInviteMapper::class, null, ModuleFactory(1), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, InviteRepository::class, null, ModuleFactory(2), Kind.Factory, emptyList())))
            }
            8 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 8 registers only ReferralPresenter, as a factory.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReferralPresenter::class, null, ModuleFactory(3), Kind.Factory, emptyList())))
            }
            9 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 9 registers the two notification-schedule mappers and
                // ScheduledNotificationsRepository, all as factories built on each get.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NotificationDetailsMapper::class, null, ModuleFactory(4), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScheduledNotificationMapper::class, null, ModuleFactory(5), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ScheduledNotificationsRepository::class, null, ModuleFactory(6), Kind.Factory, emptyList())))
            }
            10 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 10 registers OnboardingViewModel through a plain factory definition, not
                // a singleton. Each direct get therefore builds a new view model, and the
                // validator, response mapper and UserRepository are likewise rebuilt each time.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ResponseValidator::class, null, ModuleFactory(7), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserResponseMapper::class, null, ModuleFactory(8), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, UserRepository::class, null, ModuleFactory(9), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OnboardingViewModel::class, null, ModuleFactory(10), Kind.Factory, emptyList())))
            }
            11 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 11 covers the maintenance window mapper, the maintenance mapper, the
                // realtime data writer and ComponentFactory, all as factories.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MaintenanceWindowMapper::class, null, ModuleFactory(11), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MaintenanceMapper::class, null, ModuleFactory(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MappedRealtimeDataWriter::class, null, ModuleFactory(13), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ComponentFactory::class, null, ModuleFactory(14), Kind.Factory, emptyList())))
            }
            12 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReadOnlyEventMapper::class, null, ModuleFactory(15), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentsSettingsMapper::class, null, ModuleFactory(16), Kind.Factory, emptyList())))
                // CourseCacheSource is the only singleton in branch 12. Every resolution of it
                // shares one instance, while the moments mappers, the request executor and
                // MomentsRepository are rebuilt on each get.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, CourseCacheSource::class, null, ModuleFactory(17), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ApiRequestExecutor::class, null, ModuleFactory(18), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, MomentsRepository::class, null, ModuleFactory(19), Kind.Factory, emptyList())))
            }
            13 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // CompositeDataMapper is an import alias for app.mapping.DataMapper. It is a
                // different class from app.mapping2.DataMapper, which registerContentBeans
                // registers. Koin keys definitions by class, so both exist side by side.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CompositeDataMapper::class, null, ModuleFactory(20), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ViewModelProvider::class, null, ModuleFactory(21), Kind.Factory, emptyList())))
            }
            14 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 14 registers only OpenAccessTrialStartedRepository, as a factory.
                module.indexPrimaryType( FactoryInstanceFactory(BeanDefinition(scopeQualifier, OpenAccessTrialStartedRepository::class, null, ModuleFactory(22), Kind.Factory, emptyList())))
            }
            // Branches 15, 17 to 24 and 26 to 28 move their registrations into private methods.
            // Those methods follow the same pattern as the inline branches, so each is called only
            // through its own index.
            15 -> registerSessionBeans(module)
            16 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 16 uses ServiceDefinitions3 arguments 2 and 3, after the 0 and 1 used by
                // registerSessionBeans, for the two player-state types.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlayerStateMapper::class, null, ServiceDefinitions3(2), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlayerStateDependencies::class, null, ServiceDefinitions3(3), Kind.Factory, emptyList())))
            }
            17 -> registerContentBeans(module)
            18 -> registerSyncBeans(module)
            19 -> registerAudioBeans(module)
            20 -> registerNotificationBeans(module)
            21 -> registerPlayerBeans(module)
            22 -> registerSubscriptionBeans(module)
            23 -> registerCacheBeans(module)
            24 -> registerDiscoveryBeans(module)
            25 -> {
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Branch 25 uses ServiceDefinitions2 arguments 2 and 3 for the dismiss event
                // mapper and store. Both are factories.
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DismissEventMapper::class, null, ServiceDefinitions2(2), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DismissEventStore::class, null, ServiceDefinitions2(3), Kind.Factory, emptyList())))
            }
            26 -> registerAnalyticsBeans(module)
            27 -> registerMessagingBeans(module)
            28 -> registerStorageBeans(module)
            else -> {
                // Reached for any dispatchIndex outside 0 to 28. Like branch 4, it includes
                // SharedModules, then registers the player and practice group.
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                module.includes(SharedModules.value)
                // Player and PracticeRepository are the singletons of this group. The volume
                // transitioner, the mappers, the practice settings repository and the track
                // builder holder are factories built on every request.
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, Player::class, null, ServiceDefinitions2(9), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BackgroundAudioVolumeTransitioner::class, null, ServiceDefinitions2(10), Kind.Factory, emptyList())))
                module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PracticeRepository::class, null, ServiceDefinitions2(11), Kind.Singleton, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, EntityModelMapper::class, null, ServiceDefinitions2(12), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TalvoVioMapper::class, null, ServiceDefinitions2(13), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ExtendedTalvoVioEntityMapper::class, null, ServiceDefinitions2(14), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, NorvoNexMapper::class, null, ServiceDefinitions2(15), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PracticeSettingsRepository::class, null, ServiceDefinitions2(16), Kind.Factory, emptyList())))
                module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TrackBuilderHolder::class, null, ServiceDefinitions2(17), Kind.Factory, emptyList())))
            }
        }
    }

    /**
     * Used only for index 15. Like branch 0, it includes BaseModules. Two singletons are
     * registered here: app.cache2.PlaybackHistoryRepository and HistoryPager.
     */
    private fun registerSessionBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.includes(BaseModules.value)
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ActivityEntityMapper::class, null, ModuleFactory(23), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DownloadMapper::class, null, ModuleFactory(24), Kind.Factory, emptyList())))
        // This is app.cache2.PlaybackHistoryRepository, registered as a singleton. The same simple
        // name registered further down is a different class,
        // app.playbackhistory2.PlaybackHistoryRepository, and is a factory. The two keys do not
        // collide.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PlaybackHistoryRepository::class, null, ModuleFactory(25), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaybackHistoryDataRepository::class, null, ModuleFactory(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, OpenAccessMapper::class, null, ModuleFactory(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaybackHistoryStore::class, null, ModuleFactory(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaybackHistoryRemoteMediator::class, null, ModuleFactory(29), Kind.Factory, emptyList())))
        // Moves from ModuleFactory argument 29 to ServiceDefinitions3 argument 0. HistoryPager is
        // a singleton, so it is built once, on first request.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, HistoryPager::class, null, ServiceDefinitions3(0), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, app.playbackhistory2.PlaybackHistoryRepository::class, null, ServiceDefinitions3(1), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 17. RemoteSource is the only singleton. The ServiceDefinitions3
     * arguments run from 7 to 15 first and then from 4 to 9, so they are not in line order.
     */
    private fun registerContentBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, BackoffPolicy::class, null, ServiceDefinitions3(7), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DataMapper::class, null, ServiceDefinitions3(10), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SuspendAuthErrorInterceptor::class, null, ServiceDefinitions3(11), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ItemMapper::class, null, ServiceDefinitions3(12), Kind.Factory, emptyList())))
        // This is app.mapper7.ItemSummaryMapper. It is a different class from
        // app.data.mapper.item.ItemSummaryMapper, which branch 0 registers, so both can be
        // resolved independently.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, app.mapper7.ItemSummaryMapper::class, null, ServiceDefinitions3(13), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistMapper::class, null, ServiceDefinitions3(14), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, CourseMapper2::class, null, ServiceDefinitions3(15), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, RemoteSource::class, null, ServiceDefinitions3(4), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistWorkConfig::class, null, ServiceDefinitions3(5), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistModelMapper::class, null, ServiceDefinitions3(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistBaseDataMapper::class, null, ServiceDefinitions3(8), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AudioDownloadRepository::class, null, ServiceDefinitions3(9), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 18. Three different quote repository classes are registered: the
     * app.quote2 one as a factory, and the app.cache2 and app.quote3 ones as singletons, together
     * with the singleton sync-date cache.
     */
    private fun registerSyncBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, QuoteLastSynchronizationDateCacheImpl::class, null, ServiceDefinitions3(16), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ServiceQuoteRepository::class, null, ServiceDefinitions3(17), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, QuoteRepository::class, null, ServiceDefinitions3(18), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ServiceQuoteRepository3::class, null, ServiceDefinitions3(19), Kind.Singleton, emptyList())))
    }

    /**
     * Used only for index 19. GarraFenTrackScheduler and ReflectionCacheRepository are singletons.
     * The reflections repositories and the two mappers are factories.
     */
    private fun registerAudioBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, GarraFenTrackScheduler::class, null, ServiceDefinitions3(20), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReflectionsRepository::class, null, ServiceDefinitions3(21), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, LanguageMapper::class, null, ServiceDefinitions3(22), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, GarraFenPreferencesMapper::class, null, ServiceDefinitions3(23), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ReflectionCacheRepository::class, null, ServiceDefinitions3(24), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReflectionRepository::class, null, ServiceDefinitions3(25), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 20. The reminder scheduler and handler are singletons. The option
     * mapper, the notification builder and ReminderRepository are rebuilt on each get.
     * ReminderRepository starts the DefinitionDispatcher3 arguments at 0.
     */
    private fun registerNotificationBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderOptionMapper::class, null, ServiceDefinitions3(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderNotificationBuilder::class, null, ServiceDefinitions3(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ReminderNotificationScheduler::class, null, ServiceDefinitions3(28), Kind.Singleton, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, ReminderHandler::class, null, ServiceDefinitions3(29), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ReminderRepository::class, null, DefinitionDispatcher3(0), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 21. It includes SharedModules, then registers the device and
     * remote-notification mappers, PushRegistrar as the only singleton, and the auth interceptor
     * and registration use case as factories.
     */
    private fun registerPlayerBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.includes(SharedModules.value)
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DeviceDataMapper::class, null, DefinitionDispatcher3(1), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteNotificationDataMapper::class, null, DefinitionDispatcher3(2), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, PushRegistrar::class, null, DefinitionDispatcher3(3), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, AuthErrorInterceptor::class, null, DefinitionDispatcher3(4), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DeviceRegistrationUseCase::class, null, DefinitionDispatcher3(5), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SimpleEntityMapper::class, null, DefinitionDispatcher3(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteNotificationCaches::class, null, DefinitionDispatcher3(7), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 22. RemoteSettingsCache is the only singleton. DismissPriroRioScheduler
     * is also registered in registerDiscoveryBeans with another definition object, under the same
     * type key.
     */
    private fun registerSubscriptionBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HomeRepository::class, null, DefinitionDispatcher3(8), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, RemoteSettingsCache::class, null, DefinitionDispatcher3(9), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgressMapper::class, null, DefinitionDispatcher3(10), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SessionMapper2::class, null, DefinitionDispatcher3(11), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteSettingsMapper::class, null, DefinitionDispatcher3(12), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SettingsEntityToModelMapper::class, null, DefinitionDispatcher3(13), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DismissPriroRioScheduler::class, null, DefinitionDispatcher3(14), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RemoteSettingsRepository::class, null, DefinitionDispatcher3(15), Kind.Factory, emptyList())))
        module.indexPrimaryType( FactoryInstanceFactory(BeanDefinition(scopeQualifier, PartialCourseViewMapper::class, null, DefinitionDispatcher3(16), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 23. The singletons are SearchSuggestionsCacheImpl and
     * EmptySearchWorkConfig. EmptySearchWorkConfig takes argument 17 although it is listed after
     * 18 to 26.
     */
    private fun registerCacheBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, FilterEntityMapper::class, null, DefinitionDispatcher3(18), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchResultMapper::class, null, DefinitionDispatcher3(19), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, SearchSuggestionsCacheImpl::class, null, DefinitionDispatcher3(20), Kind.Singleton, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, HitsMapper::class, null, DefinitionDispatcher3(21), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ContentInfoMapper::class, null, DefinitionDispatcher3(22), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchHitsRepository::class, null, DefinitionDispatcher3(23), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchEventDataModelMapper::class, null, DefinitionDispatcher3(24), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchFilterDataModelMapper::class, null, DefinitionDispatcher3(25), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, SearchRepository::class, null, DefinitionDispatcher3(26), Kind.Factory, emptyList())))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(scopeQualifier, EmptySearchWorkConfig::class, null, DefinitionDispatcher3(17), Kind.Singleton, emptyList())))
    }

    /**
     * Used only for index 24. All five types are factories. Partway through, the definitions move
     * from the last DefinitionDispatcher3 arguments to ServiceDefinitions2 starting at 0.
     */
    private fun registerDiscoveryBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, PlaylistModelMapper::class, null, DefinitionDispatcher3(27), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ZenleLorPlayerStateMapper::class, null, DefinitionDispatcher3(28), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ZenleLorSettingsMapper::class, null, DefinitionDispatcher3(29), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, DismissPriroRioScheduler::class, null, ServiceDefinitions2(0), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ZenleLorRepository::class, null, ServiceDefinitions2(1), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 26. It registers only SleepTimerCacheHolder, as a factory, so each get
     * returns a new holder.
     */
    private fun registerAnalyticsBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType( FactoryInstanceFactory(BeanDefinition(scopeQualifier, SleepTimerCacheHolder::class, null, ServiceDefinitions2(4), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 27. It includes SharedModules, then registers the realtime observer,
     * SubscriptionRepository and ProgramPlayer, all as factories.
     */
    private fun registerMessagingBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.includes(SharedModules.value)
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, RealtimeDataObserver::class, null, ServiceDefinitions2(5), Kind.Factory, emptyList())))
        module.indexPrimaryType( FactoryInstanceFactory(BeanDefinition(scopeQualifier, SubscriptionRepository::class, null, ServiceDefinitions2(6), Kind.Factory, emptyList())))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, ProgramPlayer::class, null, ServiceDefinitions2(7), Kind.Factory, emptyList())))
    }

    /**
     * Used only for index 28. It registers only TimerDurationSettingsPresenter, as a factory.
     */
    private fun registerStorageBeans(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(scopeQualifier, TimerDurationSettingsPresenter::class, null, ServiceDefinitions2(8), Kind.Factory, emptyList())))
    }
}
