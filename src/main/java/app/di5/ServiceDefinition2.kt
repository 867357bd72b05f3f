/*
 * Builds dependency objects on demand, so one class can stand in for many definitions. An instance
 * stores a fixed kind, and each call to invoke with a Scope switches on that number and constructs
 * one object graph. It pulls collaborators out of the scope by class and builds a few helpers
 * inline. Kinds 0 to 28 each map to one concrete type, and every other value falls through to the
 * saved-sessions view model. Several kinds consume types that other kinds here construct, such as
 * the reset view model needing the use cases from kinds 20, 21 and 22, so every class a branch
 * looks up must be resolvable in the scope by the time invoke runs.
 */
package app.di5

import analyticsevents.AnalyticsEventLogger
import app.analytics.events.AnalyticsLogger
import billing.BillingClient
import billing.BillingPurchaseRepository
import app.cache4.CacheFolder
import app.content.info.InsertContentInfoUseCase
import app.content.ContentTypeFromIdUseCase
import contexts.ContextProvider
import app.course.GetCourseContentUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseOrDetailsUseCase
import app.bookmark2.GetCourseDetails
import app.bookmark2.RenameCourseUseCase
import app.bookmark2.ToggleBookmark
import app.course.download.ObserveCoursesUseCase
import app.functions4.CourseRepository
import app.course.usecases.ObserveCourseUseCase
import app.course.tags.CourseTagsExecutor
import app.customname.CustomNameDependencies
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.library2.MultiFeatureEffectHandler
import app.emailsettings.ObserveEmailNotificationSettingsUseCase
import app.emailsettings.UpdateEmailNotificationSettingsUseCase
import app.coroutines.action.EventReducer
import executors.ThreadExecutor
import quavevia.ExperimentClient
import injection.Scope
import caldelix.EvictIntroDayProgressCache
import caldelix.EvictIntroPackCache
import caldelix.EvictLocalSettingsCache
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveIntroPackProgress
import caldelix.UpdateReminderUseCase
import librarysorting.LibrarySortingMapper
import app.localsettings2.LocalSettingsRepository
import app.mapping6.ContentViewMapper
import app.mapping6.ReminderMapper
import mylibrary.MyLibraryLoader
import app.savedsessions.MySavedSessionsViewModel
import app.savedsessions.PlaylistSessionTypeMapper
import mylibrary.SavedSessionsTracker
import app.network.NetworkManager
import org.quasania.android.analytics.AnalyticsManager
import parameters.ParametersHolder
import app.course.details.PlayerModeManager
import app.playlist.PlaylistItemMapper
import app.playlist.PlaylistViewStateMapper
import app.profile4.ObservePlaylistMapUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import playlists.PlaylistRepository
import app.reflection.ProgressViewModel
import app.ui.compose7.QualifierFactory
import app.dispatch3.QueueUseCase
import app.quote.dialog.QuoteDialogViewModel
import app.imageloader2.QuoteImageLoader
import app.billing2.QuoteItemMapper
import app.quote4.DeleteQuoteUseCase
import app.quote4.GetQuotesUseCase
import app.quote4.QuoteDateChangeUseCase
import app.quote4.UpdateQuoteSettingsUseCase
import quotesdata.QuotesRepository
import app.settings2.QuotesSettingsMapper
import app.settings2.QuotesSettingsViewModel
import app.settings2.TimeFormatter
import searchfilter.ui.FeatureReducer
import reminder.ReminderFlowViewModel
import app.operators.ReminderViewModel
import app.meditation.reminders.ReminderEventProcessor
import app.notifications2.AddReminderOption
import app.notifications2.ClearRemindersUseCase
import app.notifications2.ReminderOptionsObserver
import reminders.ReminderEventProvider
import remindersettings.ReminderSettingsRepository
import app.source.RenameContentMapper
import app.source.RenameContentViewModel
import app.ui.renew.RenewSubscriptionMapper
import app.ui.renew.RenewSubscriptionViewModel
import app.usecase.ContentPointerUseCase
import app.usecase.ResetIntroCoursesUseCase
import app.resetcontent.confirmation.ResetContentViewMapper
import app.resetcontent.confirmation.ResetContentViewModel
import resetnavigation.ResetContentNavigator
import app.resources2.ResourceReader
import app.dialog4.EventProcessorRoute
import schedule.ScheduleRepository
import app.scheduling.SchedulerProvider
import sessions.SessionRepository
import app.share.ShareContentRepository
import sharestate.ShareStateRepository
import subscriptions.SubscriptionDataSource
import app.screenshot.ScreenshotRequest
import app.screenshot.TimeRangeValidator
import app.lambdas3.UserProgressRepository
import app.agenda.UpdateUserType
import app.widget.WidgetViewMapper

/** Builds the dependency selected by [kind] from the given scope. */
class ServiceDefinition2(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Implements Function2, so the instance can be passed wherever a (Scope, ParametersHolder) ->
     * Any function is expected. The constructor only stores kind, and all construction happens
     * here on each call. The result is typed Any, so the concrete type that comes back is fixed
     * only by the when below, and the caller has to know which type its kind yields.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any {
        // kind is read on every call, so one instance always builds the same type. There is no
        // failing default, because else catches every value that has no label, including negative
        // numbers and numbers above 28. For example, kind = 5 returns an EventProcessorRoute, and
        // kind = 29 or kind = -1 both return a MySavedSessionsViewModel.
        return when(kind) {
        // Labels run contiguously from 0 to 28. A new type given a number above 28 needs its own
        // label here, or it will silently get the saved-sessions view model from else instead.
        0 -> {
            // with(scope) makes the scope the receiver, so each bare get call in a branch resolves
            // against it by class, with no qualifier. Kotlin evaluates arguments in source order,
            // so if a lookup throws, the later lookups and the constructor are never reached. For
            // example, in kind 3 a failing TimeFormatter lookup means ResourceReader is never
            // requested.
            with(scope) {
                // Depends on no scope definition. The folder name comes straight from
                // CacheFolder.Screenshot, so changing that entry changes where every screenshot
                // request built here points.
                ScreenshotRequest(
                    folderName = CacheFolder.Screenshot.folderName
                )
            }
        }

        1 -> {
            with(scope) {
                // FeatureReducer is constructed here rather than resolved, so each dialog view
                // model built by this kind gets its own reducer. SessionRepository is fetched
                // twice, once for the reducer and once for the view model. The two are the same
                // object only if the scope hands out a single shared instance for that class.
                QuoteDialogViewModel(
                    featureReducer = FeatureReducer(
                        shareContentRepository = get<ShareContentRepository>(
                            clazz = ShareContentRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        shareStateRepository = get<ShareStateRepository>(
                            clazz = ShareStateRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null),
                        sessionRepository = get<SessionRepository>(clazz = SessionRepository::class, qualifier = null, parameters = null)
                    ),
                    quoteImageLoader = get<QuoteImageLoader>(clazz = QuoteImageLoader::class, qualifier = null, parameters = null),
                    quoteItemMapper = get<QuoteItemMapper>(
                        clazz = QuoteItemMapper::class,
                        qualifier = null,
                        parameters = null
                    ),
                    sessionRepository = get<SessionRepository>(
                        clazz = SessionRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    deleteQuoteUseCase = get<DeleteQuoteUseCase>(
                        clazz = DeleteQuoteUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    quoteDateChangeUseCase = get<QuoteDateChangeUseCase>(
                        clazz = QuoteDateChangeUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    updateUserType = get<UpdateUserType>(
                        clazz = UpdateUserType::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        // Kind 6 repeats this exact construction, so either number yields a TimeFormatter made
        // with no arguments and no lookups.
        2 -> {
            with(scope) {
                TimeFormatter()
            }
        }

        3 -> {
            with(scope) {
                // Requires both TimeFormatter and ResourceReader to be resolvable. Kind 7 repeats
                // the same construction. The formatter is looked up rather than built inline, so
                // it is whatever the scope's definition for TimeFormatter returns, possibly one
                // that kind 2 or 6 of this class builds.
                QuotesSettingsMapper(
                    timeFormatter = get<TimeFormatter>(clazz = TimeFormatter::class, qualifier = null, parameters = null),
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        4 -> {
            with(scope) {
                // Wraps the scope's AnalyticsManager. Kind 23 makes a different type,
                // AnalyticsLogger, from the same single lookup, so the two loggers are not
                // interchangeable even though their inputs match.
                AnalyticsEventLogger(
                    analyticsManager = get<AnalyticsManager>(
                        clazz = AnalyticsManager::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        5 -> {
            with(scope) {
                // Only the route is returned. Its MultiFeatureEffectHandler is created fresh on
                // each call from five lookups. The mapper lookup asks for QuotesSettingsMapper,
                // the type kinds 3 and 7 construct, so that class must have a definition in the
                // scope before this kind is resolved.
                EventProcessorRoute(
                    effectHandler = MultiFeatureEffectHandler(
                        getQuotesUseCase = get<GetQuotesUseCase>(
                            clazz = GetQuotesUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        updateQuoteSettingsUseCase = get<UpdateQuoteSettingsUseCase>(
                            clazz = UpdateQuoteSettingsUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        quotesRepository = get<QuotesRepository>(
                            clazz = QuotesRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        reminderSettingsRepository = get<ReminderSettingsRepository>(
                            clazz = ReminderSettingsRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        mapper = get<QuotesSettingsMapper>(
                            clazz = QuotesSettingsMapper::class,
                            qualifier = null,
                            parameters = null
                        )
                    )
                )
            }
        }

        6 -> {
            with(scope) {
                // Same construction as kind 2.
                TimeFormatter()
            }
        }

        7 -> {
            with(scope) {
                // Same construction as kind 3, with the same two lookups in the same order.
                QuotesSettingsMapper(
                    timeFormatter = get<TimeFormatter>(clazz = TimeFormatter::class, qualifier = null, parameters = null),
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        8 -> {
            with(scope) {
                // Built with no arguments and no lookups. Kind 9 requests this class from the
                // scope when it assembles its queue processor.
                TimeRangeValidator()
            }
        }

        9 -> {
            with(scope) {
                // Assembles the settings view model in two layers: first a QueueUseCase built
                // inline from eight lookups, then three more lookups for the view model itself.
                // The classes built by kinds 2, 3, 6, 7 and 8 all appear among these lookups.
                // QuotesSettingsMapper is requested twice, once for the queue and once for the
                // view model, so whether both layers share one mapper depends on how the scope
                // provides that class.
                QuotesSettingsViewModel(
                    actionQueueProcessor = QueueUseCase(
                        updateQuoteSettingsUseCase = get<UpdateQuoteSettingsUseCase>(
                            clazz = UpdateQuoteSettingsUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        updateEmailNotificationSettingsUseCase = get<UpdateEmailNotificationSettingsUseCase>(
                            clazz = UpdateEmailNotificationSettingsUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        quotesRepository = get<QuotesRepository>(
                            clazz = QuotesRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        analyticsManager = get<AnalyticsManager>(
                            clazz = AnalyticsManager::class,
                            qualifier = null,
                            parameters = null
                        ),
                        resourceReader = get<ResourceReader>(
                            clazz = ResourceReader::class,
                            qualifier = null,
                            parameters = null
                        ),
                        timeFormatter = get<TimeFormatter>(
                            clazz = TimeFormatter::class,
                            qualifier = null,
                            parameters = null
                        ),
                        timeRangeValidator = get<TimeRangeValidator>(
                            clazz = TimeRangeValidator::class,
                            qualifier = null,
                            parameters = null
                        ),
                        quotesSettingsMapper = get<QuotesSettingsMapper>(
                            clazz = QuotesSettingsMapper::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    getQuotesUseCase = get<GetQuotesUseCase>(
                        clazz = GetQuotesUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    observeEmailNotificationSettingsUseCase = get<ObserveEmailNotificationSettingsUseCase>(
                        clazz = ObserveEmailNotificationSettingsUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    quotesSettingsMapper = get<QuotesSettingsMapper>(
                        clazz = QuotesSettingsMapper::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        10 -> {
            with(scope) {
                // Needs only a ResourceReader. Kind 12 repeats this construction, and kinds 11 and
                // 13 both look this class up, so those two depend on a ReminderMapper definition
                // being present.
                ReminderMapper(
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        11 -> {
            with(scope) {
                // The outer view model wraps a ReminderViewModel built inline on each call. Its
                // context comes from ContextProvider.getContext(this), where this is the scope
                // because of the enclosing with, rather than from a get lookup. ReminderMapper and
                // AnalyticsManager are each requested twice, once for the inner and once for the
                // outer view model, so whether the two layers share them depends on the scope's
                // definitions.
                ReminderFlowViewModel(
                    viewModel = ReminderViewModel(
                        context = ContextProvider.getContext(this),
                        billingPurchaseRepository = get<BillingPurchaseRepository>(
                            clazz = BillingPurchaseRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        reminderMapper = get<ReminderMapper>(
                            clazz = ReminderMapper::class,
                            qualifier = null,
                            parameters = null
                        ),
                        analyticsManager = get<AnalyticsManager>(
                            clazz = AnalyticsManager::class,
                            qualifier = null,
                            parameters = null
                        ),
                        quotesRepository = get<QuotesRepository>(
                            clazz = QuotesRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        addReminderOption = get<AddReminderOption>(
                            clazz = AddReminderOption::class,
                            qualifier = null,
                            parameters = null
                        ),
                        reminderOptionsObserver = get<ReminderOptionsObserver>(
                            clazz = ReminderOptionsObserver::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    clearRemindersUseCase = get<ClearRemindersUseCase>(
                        clazz = ClearRemindersUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    billingClient = get<BillingClient>(
                        clazz = BillingClient::class,
                        qualifier = null,
                        parameters = null
                    ),
                    getIntroPackUseCase = get<GetIntroPackUseCase>(
                        clazz = GetIntroPackUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    mapper = get<ReminderMapper>(
                        clazz = ReminderMapper::class,
                        qualifier = null,
                        parameters = null
                    ),
                    analyticsManager = get<AnalyticsManager>(
                        clazz = AnalyticsManager::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        12 -> {
            with(scope) {
                // Same construction as kind 10.
                ReminderMapper(
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        13 -> {
            with(scope) {
                // The processor is built inline with kind = 1 passed straight through, and that
                // value is interpreted inside ReminderEventProcessor. Only ReminderMapper is taken
                // from the scope, so it is the single definition this branch needs.
                ReminderEventProvider(
                    processor = ReminderEventProcessor(
                        reminderMapper = get<ReminderMapper>(
                            clazz = ReminderMapper::class,
                            qualifier = null,
                            parameters = null
                        ),
                        kind = 1
                    )
                )
            }
        }

        14 -> {
            with(scope) {
                // Needs CustomNameDependencies plus the ThreadExecutor and SchedulerProvider pair.
                // The same pair is handed to kinds 20, 21, 25 and 28, so changing how either is
                // provided affects all five use cases. Kind 15 resolves this use case for its
                // inner view model.
                RenameCourseUseCase(
                    customNameDependencies = get<CustomNameDependencies>(
                        clazz = CustomNameDependencies::class,
                        qualifier = null,
                        parameters = null
                    ),
                    threadExecutor = get<ThreadExecutor>(clazz = ThreadExecutor::class, qualifier = null, parameters = null),
                    schedulerProvider = get<SchedulerProvider>(
                        clazz = SchedulerProvider::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        15 -> {
            with(scope) {
                // ProgressViewModel is created inline on each call and receives
                // RenameCourseUseCase, the type kind 14 constructs. GetCourseOrDetailsUseCase is
                // requested twice, for the inner and the outer view model, and is shared between
                // them only if the scope hands back a single instance.
                RenameContentViewModel(
                    viewModel = ProgressViewModel(
                        getCourseUseCase = get<GetCourseOrDetailsUseCase>(
                            clazz = GetCourseOrDetailsUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        renameCourse = get<RenameCourseUseCase>(
                            clazz = RenameCourseUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        analytics = get<AnalyticsManager>(
                            clazz = AnalyticsManager::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    getCourseUseCase = get<GetCourseOrDetailsUseCase>(
                        clazz = GetCourseOrDetailsUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    renameContentMapper = get<RenameContentMapper>(
                        clazz = RenameContentMapper::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        16 -> {
            with(scope) {
                // Needs only a ResourceReader. Kind 18 looks this mapper up by class for the renew
                // view model.
                RenewSubscriptionMapper(
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        17 -> {
            with(scope) {
                // Wraps the scope's AnalyticsManager. Kind 18 looks this data source up and feeds
                // it into the ExperimentClient it builds.
                SubscriptionDataSource(
                    analytics = get<AnalyticsManager>(
                        clazz = AnalyticsManager::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        18 -> {
            with(scope) {
                // ExperimentClient is built inline on each call from SubscriptionDataSource and
                // ResourceReader. This kind therefore relies on the classes built by kinds 16 and
                // 17 being resolvable. If either lookup throws, the view model is never
                // constructed.
                RenewSubscriptionViewModel(
                    experimentClient = ExperimentClient(
                        subscriptionDataSource = get<SubscriptionDataSource>(
                            clazz = SubscriptionDataSource::class,
                            qualifier = null,
                            parameters = null
                        ),
                        resourceReader = get<ResourceReader>(
                            clazz = ResourceReader::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    mapper = get<RenewSubscriptionMapper>(
                        clazz = RenewSubscriptionMapper::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        19 -> {
            with(scope) {
                // Nothing is resolved from the scope here. The EventReducer is built inline with
                // kind = 16, a value passed as-is and interpreted inside EventReducer.
                ResetContentNavigator(
                    eventReducer = EventReducer(kind = 16)
                )
            }
        }

        20 -> {
            with(scope) {
                // Gathers eight lookups. UserProgressRepository, CourseRepository and
                // InsertContentInfoUseCase are also used by kind 21, and kind 24 consumes the
                // resulting use case in its queue processor.
                ResetIntroCoursesUseCase(
                    userProgressRepository = get<UserProgressRepository>(
                        clazz = UserProgressRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    courseRepository = get<CourseRepository>(
                        clazz = CourseRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    insertContentInfoUseCase = get<InsertContentInfoUseCase>(
                        clazz = InsertContentInfoUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    localSettingsRepository = get<LocalSettingsRepository>(
                        clazz = LocalSettingsRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    observeIntroProgress = get<ObserveIntroPackProgress>(
                        clazz = ObserveIntroPackProgress::class,
                        qualifier = null,
                        parameters = null
                    ),
                    updateReminderUseCase = get<UpdateReminderUseCase>(
                        clazz = UpdateReminderUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    threadExecutor = get<ThreadExecutor>(clazz = ThreadExecutor::class, qualifier = null, parameters = null),
                    schedulerProvider = get<SchedulerProvider>(
                        clazz = SchedulerProvider::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        21 -> {
            with(scope) {
                // The only branch that looks up Flag. Otherwise it shares its repositories and
                // threading pair with kind 20. Kind 24 resolves this use case, so a missing Flag
                // definition also prevents the reset view model from being built.
                ContentPointerUseCase(
                    userProgressRepository = get<UserProgressRepository>(
                        clazz = UserProgressRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    insertContentInfoUseCase = get<InsertContentInfoUseCase>(
                        clazz = InsertContentInfoUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    courseRepository = get<CourseRepository>(clazz = CourseRepository::class, qualifier = null, parameters = null),
                    flag = get<Flag>(clazz = Flag::class, qualifier = null, parameters = null),
                    threadExecutor = get<ThreadExecutor>(clazz = ThreadExecutor::class, qualifier = null, parameters = null),
                    schedulerProvider = get<SchedulerProvider>(
                        clazz = SchedulerProvider::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        22 -> {
            with(scope) {
                // Needs only a ResourceReader. Kind 24 resolves this mapper for the reset view
                // model.
                ResetContentViewMapper(
                    resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null)
                )
            }
        }

        23 -> {
            with(scope) {
                // Same AnalyticsManager lookup as kind 4, but it produces an AnalyticsLogger
                // rather than an AnalyticsEventLogger.
                AnalyticsLogger(
                    analyticsManager = get<AnalyticsManager>(
                        clazz = AnalyticsManager::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        24 -> {
            with(scope) {
                // The QueueUseCase is built inline on each call from nine lookups. Two of them are
                // the use cases from kinds 20 and 21, and three are the Evict cache classes. The
                // view model then gets the mapper from kind 22 and the enrollment check. If any of
                // these eleven lookups throws, no view model is produced.
                ResetContentViewModel(
                    queueProcessor = QueueUseCase(
                        getIntroPackUseCase = get<GetIntroPackUseCase>(
                            clazz = GetIntroPackUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        resetIntroCoursesUseCase = get<ResetIntroCoursesUseCase>(
                            clazz = ResetIntroCoursesUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        contentPointerUseCase = get<ContentPointerUseCase>(
                            clazz = ContentPointerUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        observeCoursesUseCase = get<ObserveCoursesUseCase>(
                            clazz = ObserveCoursesUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        evictIntroDayProgressCache = get<EvictIntroDayProgressCache>(
                            clazz = EvictIntroDayProgressCache::class,
                            qualifier = null,
                            parameters = null
                        ),
                        evictIntroPackCache = get<EvictIntroPackCache>(
                            clazz = EvictIntroPackCache::class,
                            qualifier = null,
                            parameters = null
                        ),
                        evictLocalSettingsCache = get<EvictLocalSettingsCache>(
                            clazz = EvictLocalSettingsCache::class,
                            qualifier = null,
                            parameters = null
                        ),
                        networkManager = get<NetworkManager>(clazz = NetworkManager::class, qualifier = null, parameters = null),
                        scheduleRepository = get<ScheduleRepository>(
                            clazz = ScheduleRepository::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    resetContentViewMapper = get<ResetContentViewMapper>(
                        clazz = ResetContentViewMapper::class,
                        qualifier = null,
                        parameters = null
                    ),
                    isUserEnrolledInIc3Variant = get<IsUserEnrolledInIc3Variant>(
                        clazz = IsUserEnrolledInIc3Variant::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        25 -> {
            with(scope) {
                // Combines a course lookup, course observation and content-type resolution with
                // the threading pair. The else branch resolves this use case for its
                // MyLibraryLoader, so it is part of that whole graph.
                GetCourseContentUseCase(
                    getCourseByIdUseCase = get<GetCourseByIdUseCase>(
                        clazz = GetCourseByIdUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    observeCourseUseCase = get<ObserveCourseUseCase>(
                        clazz = ObserveCourseUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    contentTypeFromIdUseCase = get<ContentTypeFromIdUseCase>(
                        clazz = ContentTypeFromIdUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    threadExecutor = get<ThreadExecutor>(clazz = ThreadExecutor::class, qualifier = null, parameters = null),
                    schedulerProvider = get<SchedulerProvider>(
                        clazz = SchedulerProvider::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        26 -> {
            with(scope) {
                // Takes no arguments and no lookups. The else branch requests this class from the
                // scope for MyLibraryLoader.
                PlaylistSessionTypeMapper()
            }
        }

        27 -> {
            with(scope) {
                // The item mapper is built inline with kind = 0, passed as-is. The else branch
                // resolves this view-state mapper for the WidgetViewMapper it builds.
                PlaylistViewStateMapper(
                    playlistItemMapper = PlaylistItemMapper(kind = 0)
                )
            }
        }

        28 -> {
            with(scope) {
                // Needs AudioDownloadRepository and the threading pair. The else branch resolves
                // this use case as observePlaylistsSnapshot.
                ObservePlaylistsSnapshotUseCase(
                    audioDownloadRepository = get<AudioDownloadRepository>(
                        clazz = AudioDownloadRepository::class,
                        qualifier = null,
                        parameters = null
                    ),
                    threadExecutor = get<ThreadExecutor>(clazz = ThreadExecutor::class, qualifier = null, parameters = null),
                    schedulerProvider = get<SchedulerProvider>(
                        clazz = SchedulerProvider::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }

        else -> {
            // Reached for any kind outside 0 to 28. MyLibraryLoader and WidgetViewMapper are
            // created inline on each call, and LibrarySortingMapper is created with no arguments
            // rather than looked up. This branch depends on the classes from kinds 25, 26, 27 and
            // 28. SavedSessionsTracker is requested three times and ResourceReader twice, and
            // whether each repeat yields the same object depends on the scope's definitions.
            with(scope) {
                // The SortingOptionRepository lookup is the only one in this class with a
                // qualifier, QualifierFactory.named("MyLibraryRootSortingOption"). It resolves the
                // definition registered under that name rather than an unqualified one, so the
                // string must match the name used where that repository is registered.
                MySavedSessionsViewModel(
                    myLibraryLoader = MyLibraryLoader(
                        getCourseContentUseCase = get<GetCourseContentUseCase>(
                            clazz = GetCourseContentUseCase::class,
                            qualifier = null,
                            parameters = null
                        ),
                        playlistRepository = get<PlaylistRepository>(
                            clazz = PlaylistRepository::class,
                            qualifier = null,
                            parameters = null
                        ),
                        toggleBookmarkUseCase = get<ToggleBookmark>(
                            clazz = ToggleBookmark::class,
                            qualifier = null,
                            parameters = null
                        ),
                        courseTagsExecutor = get<CourseTagsExecutor>(
                            clazz = CourseTagsExecutor::class,
                            qualifier = null,
                            parameters = null
                        ),
                        playlistSessionTypeMapper = get<PlaylistSessionTypeMapper>(
                            clazz = PlaylistSessionTypeMapper::class,
                            qualifier = null,
                            parameters = null
                        ),
                        contentViewMapper = get<ContentViewMapper>(
                            clazz = ContentViewMapper::class,
                            qualifier = null,
                            parameters = null
                        ),
                        resourceReader = get<ResourceReader>(
                            clazz = ResourceReader::class,
                            qualifier = null,
                            parameters = null
                        ),
                        playerModeManager = get<PlayerModeManager>(
                            clazz = PlayerModeManager::class,
                            qualifier = null,
                            parameters = null
                        ),
                        analytics = get<AnalyticsManager>(
                            clazz = AnalyticsManager::class,
                            qualifier = null,
                            parameters = null
                        ),
                        savedSessionsTracker = get<SavedSessionsTracker>(
                            clazz = SavedSessionsTracker::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    observePlaylistsSnapshot = get<ObservePlaylistsSnapshotUseCase>(
                        clazz = ObservePlaylistsSnapshotUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    observePlaylistMap = get<ObservePlaylistMapUseCase>(
                        clazz = ObservePlaylistMapUseCase::class,
                        qualifier = null,
                        parameters = null
                    ),
                    getCourseDetails = get<GetCourseDetails>(
                        clazz = GetCourseDetails::class,
                        qualifier = null,
                        parameters = null
                    ),
                    sortingOptionRepository = get<SortingOptionRepository>(
                        clazz = SortingOptionRepository::class,
                        qualifier = QualifierFactory.named("MyLibraryRootSortingOption"),
                        parameters = null
                    ),
                    widgetViewMapper = WidgetViewMapper(
                        resourceReader = get<ResourceReader>(clazz = ResourceReader::class, qualifier = null, parameters = null),
                        playlistViewStateMapper = get<PlaylistViewStateMapper>(
                            clazz = PlaylistViewStateMapper::class,
                            qualifier = null,
                            parameters = null
                        ),
                        librarySortingMapper = LibrarySortingMapper(),
                        savedSessionsTracker = get<SavedSessionsTracker>(
                            clazz = SavedSessionsTracker::class,
                            qualifier = null,
                            parameters = null
                        )
                    ),
                    savedSessionsTracker = get<SavedSessionsTracker>(
                        clazz = SavedSessionsTracker::class,
                        qualifier = null,
                        parameters = null
                    )
                )
            }
        }
        }
    }
}
