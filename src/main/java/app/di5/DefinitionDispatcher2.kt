/*
 * Builds dependency-injection objects for Koin: one class, keyed by an integer id, acts as the
 * factory body for many definitions, and each id maps to one constructor call in a single when.
 * Each branch pulls its collaborators from the Scope passed to invoke and builds small helpers
 * such as EventReducer, StateReducer or ServiceSelector inline. Several branches consume types
 * that other branches here construct, such as the up-next chain 15, 16, 17 feeding 20. Because of
 * this, resolving one id can trigger resolution of others.
 */
package app.di5

import analytics3.AnalyticsHolder
import app.agenda.GetUserAgendaItems
import app.agenda.UpdateAgendaItems
import avatars.GetAvatarsUseCase
import app.calendar2.CalendarWeekEmptyStateInjectable
import app.calendar2.DailyActivityTrackingStartDate
import app.calendar2.GetCalendarWeekUseCase
import app.calendar2.GetPlaybackHistoryTrendsUseCase
import app.chart2.ChartTeachersCountPrimitive
import app.chart2.DownloadedContentUseCase
import app.chart2.GetChartTeachersUseCase
import app.content.ContentTypeFromIdUseCase
import app.content2.PackContentRepository
import app.content3.GetUpNextCountUseCase
import app.content3.GetUserContentPointersContentUseCase
import app.content3.LoadUpNextContentTypeUseCase
import app.course.details.CourseDetailsViewModel
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.coroutines.action.EventReducer
import app.coroutines.action.OpenAccessTrialViewModel
import app.feed.items.WidgetItemMapper
import app.feed.items.WidgetModelMapper
import app.functions4.CourseRepository
import app.home.HomeViewModel
import app.mapping6.ContentViewModelMapper
import app.mapping6.CourseViewModelMapper
import app.mapping6.DurationFormatter
import app.mapping6.PlayableViewItemMapper
import app.mapping6.SleepRepository
import app.markers4.AudioDownloadRepository
import app.markers4.Flag
import app.media.MediaUtils
import app.profile.UserUseCase
import app.quote.TrendsRepository
import app.reducer.StateReducer
import app.reducer.TrendsCalendarViewModel
import app.reducer.WeekItemMapper
import app.resources2.ResourceReader
import app.scheduling.SchedulerProvider
import app.scheduling.ThreadExecutor
import app.search3.AuthorDetailsMapper
import app.services.ServiceAlpha
import app.services.ServiceAlphaW
import app.services.ServiceIota
import app.services.ServiceSelector
import app.services.legacy.ServiceAlphaLegacy
import app.services.legacy.ServiceJuliet
import app.sleep.IsShowingNewTagInSleepGalleVanUseCase
import app.statistics.ToggleStatisticsUseCase
import app.support.FetchUserStatusUseCase
import app.support.FetchUserUseCase
import app.time.InstantDateUtils
import app.gallevan.ui.GalleVanMapper
import app.gallevan.ui.GalleVanViewModel
import app.upnext.UpNextStateMapper
import app.widget.tab.NotificationTypeMapper
import course3.GetCoursesByIdsUseCase
import course3.NameJoiner
import caldelix.GetIntroPackUseCase
import library.mapping.ColorStringMapper
import library.mapping.LibraryScreenMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import quavevia.ExperimentClient
import presentation.trendsteachers.TrendsChartTeachersMapper
import presentation.trendsteachers.TrendsChartTeachersPresenter
import fenvevia.FenveViaMapper
import kotlin.jvm.functions.Function2
import upnext.lander.events.UpNextLanderViewModel
import useravatar.AvatarModelMapper
import useravatar.AvatarViewModel

// Shared body of the Koin definitions; definitionId picks which instance is built.
class DefinitionDispatcher2(@JvmField val definitionId: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * Matches the Scope.(ParametersHolder) -> T shape Koin expects of a definition, returning Any so
   * that the caller casts the result. No branch reads parametersHolder, so parameters supplied at
   * injection time have no effect. If scope2.get asks for a type with no registered definition,
   * Koin throws, and the exception leaves this call.
   */
  override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): Any {
    // Each call constructs a new object; whether it is reused afterwards depends on how the
    // definition using this id was declared. Inline helpers are never taken from the scope, so
    // every built object gets its own. Any id outside 0 to 28, including a negative one, reaches
    // else and gets NotificationTypeMapper(0) rather than an error.
    return when (definitionId) {
      0 -> {
        // AnalyticsHolder is resolved twice, once for the inline ExperimentClient and once for the
        // view model itself.
        GalleVanViewModel(
          experimentClient = ExperimentClient(updateAgendaItems = scope2.get<UpdateAgendaItems>(), analytics = scope2.get<AnalyticsHolder>()),
          getUserAgendaItems = scope2.get<GetUserAgendaItems>(), isShowingNewTagInGalleVanUseCase = scope2.get<IsShowingNewTagInSleepGalleVanUseCase>(), analytics = scope2.get<AnalyticsHolder>(),
          mapper = scope2.get<GalleVanMapper>()
        )
      }
      1 -> {
        // EventReducer receives a different integer per view model: 6 here, and 0, 7 and 8 in ids
        // 14, 20 and 23.
        CourseDetailsViewModel(
          eventReducer = EventReducer(6), getCourseByIdUseCase = scope2.get<GetCourseByIdUseCase>(), observeCourseUseCase = scope2.get<ObserveCourseUseCase>(),
          playerModeManager = scope2.get<PlayerModeManager>()
        )
      }
      2 -> GetPlaybackHistoryTrendsUseCase(
        trendsRepository = scope2.get<TrendsRepository>(),
        threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      3 -> GetCalendarWeekUseCase(
        dailyActivityTrackingStartDate = scope2.get<DailyActivityTrackingStartDate>(), calendarWeekEmptyState = scope2.get<CalendarWeekEmptyStateInjectable>(), threadExecutor = scope2.get<ThreadExecutor>(),
        schedulerProvider = scope2.get<SchedulerProvider>()
      )
      4 -> WeekItemMapper(
        resourceReader = scope2.get<ResourceReader>()
      )
      // The use cases and WeekItemMapper that ids 2, 3 and 4 build are each resolved twice, once
      // for StateReducer and once for the view model, with the mapper passed as
      // calendarStateMapper. Both receive one instance only if those types are registered as
      // shared.
      5 -> TrendsCalendarViewModel(
        stateReducer = StateReducer(
          toggleStatisticsUseCase = scope2.get<ToggleStatisticsUseCase>(), getPlaybackHistoryTrendsUseCase = scope2.get<GetPlaybackHistoryTrendsUseCase>(), getCalendarWeekUseCase = scope2.get<GetCalendarWeekUseCase>(), weekItemMapper = scope2.get<WeekItemMapper>(),
          instantDateUtils = scope2.get<InstantDateUtils>(), userUseCase = scope2.get<UserUseCase>()
        ), getPlaybackHistoryTrendsUseCase = scope2.get<GetPlaybackHistoryTrendsUseCase>(), getCalendarWeekUseCase = scope2.get<GetCalendarWeekUseCase>(), fetchUserStatusUseCase = scope2.get<FetchUserStatusUseCase>(),
        calendarStateMapper = scope2.get<WeekItemMapper>(), instantDateUtils = scope2.get<InstantDateUtils>()
      )
      6 -> ServiceAlpha(
        resourceReader = scope2.get<ResourceReader>()
      )
      7 -> DownloadedContentUseCase(
        trendsRepository = scope2.get<TrendsRepository>(),
        threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      // loggedInStartStateMapper takes the ServiceAlpha type that id 6 builds, and
      // DownloadedContentUseCase is the type id 7 builds.
      8 -> ServiceIota(
        serviceSelector = ServiceSelector(scope2.get<ToggleStatisticsUseCase>(), scope2.get<UserUseCase>(), 0), downloadedContentUseCase = scope2.get<DownloadedContentUseCase>(), loggedInStartStateMapper = scope2.get<ServiceAlpha>()
      )
      9 -> TrendsChartTeachersMapper(
        listableTeacherDetailsMapper = scope2.get<AuthorDetailsMapper>(), resourceReader = scope2.get<ResourceReader>(), chartTeachersCountPrimitive = scope2.get<ChartTeachersCountPrimitive>()
      )
      10 -> GetChartTeachersUseCase(
        trendsRepository = scope2.get<TrendsRepository>(),
        getCoursesByIdsUseCase = scope2.get<GetCoursesByIdsUseCase>(), chartTeachersCountPrimitive = scope2.get<ChartTeachersCountPrimitive>(), threadExecutor = scope2.get<ThreadExecutor>(),
        schedulerProvider = scope2.get<SchedulerProvider>()
      )
      // Combines the types that ids 9 and 10 build. Its ServiceSelector gets 1 as the last
      // argument, where ids 8 and 13 pass 0 and 2, and each selector is a separate fresh object.
      11 -> TrendsChartTeachersPresenter(
        serviceSelector = ServiceSelector(scope2.get<ToggleStatisticsUseCase>(), scope2.get<UserUseCase>(), 1), getChartTeachersUseCase = scope2.get<GetChartTeachersUseCase>(),
        trendsChartTeachersMapper = scope2.get<TrendsChartTeachersMapper>()
      )
      12 -> ServiceAlphaLegacy(
        resourceReader = scope2.get<ResourceReader>(),
        inputSanitizer = MediaUtils(9)
      )
      // Follows the same shape as id 8, but takes the legacy mapper that id 12 builds and
      // FetchUserUseCase in place of the downloaded-content use case.
      13 -> ServiceJuliet(
        serviceSelector = ServiceSelector(scope2.get<ToggleStatisticsUseCase>(), scope2.get<UserUseCase>(), 2), fetchUserUseCase = scope2.get<FetchUserUseCase>(), loggedInStartStateMapper = scope2.get<ServiceAlphaLegacy>()
      )
      14 -> OpenAccessTrialViewModel(
        eventReducer = EventReducer(0), getIntroPackUseCase = scope2.get<GetIntroPackUseCase>()
      )
      15 -> LoadUpNextContentTypeUseCase(
        flag = scope2.get<Flag>(), contentTypeFromIdUseCase = scope2.get<ContentTypeFromIdUseCase>(), threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      // Depends on the LoadUpNextContentTypeUseCase that id 15 builds, so Flag and
      // ContentTypeFromIdUseCase must also be resolvable for this branch to succeed.
      16 -> GetUserContentPointersContentUseCase(
        loadUpNextContentTypeUseCase = scope2.get<LoadUpNextContentTypeUseCase>(), packContentRepository = scope2.get<PackContentRepository>(), audioDownloadRepository = scope2.get<AudioDownloadRepository>(),
        courseRepository = scope2.get<CourseRepository>(), threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      17 -> GetUpNextCountUseCase(
        getUserContentPointersContentUseCase = scope2.get<GetUserContentPointersContentUseCase>(), threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      // Ids 18 and 27 both yield an argument-free ColorStringMapper, while id 28 asks the scope
      // for one.
      18 -> ColorStringMapper()
      19 -> UpNextStateMapper(
        courseViewModelMapper = scope2.get<CourseViewModelMapper>(), playableViewModelMapper = scope2.get<PlayableViewItemMapper>(), contentViewModelMapper = scope2.get<ContentViewModelMapper>(),
        sleepRepository = scope2.get<SleepRepository>(), fenveViaMapper = scope2.get<FenveViaMapper>(), resourceReader = scope2.get<ResourceReader>()
      )
      // Resolving this view model pulls in GetUpNextCountUseCase and UpNextStateMapper. If those
      // come from ids 17 and 19, Koin then resolves 16 and 15 in turn, so a missing dependency
      // deep in that chain fails here.
      20 -> UpNextLanderViewModel(
        eventReducer = EventReducer(7), getUpNextCountUseCase = scope2.get<GetUpNextCountUseCase>(),
        navigationEvents = scope2.get<AnalyticsNavigationTracker>(), upNextStateMapper = scope2.get<UpNextStateMapper>()
      )
      // Takes HomeViewModel from the scope under the parameter name viewModel, plus the usual
      // executor and scheduler pair.
      21 -> GetAvatarsUseCase(
        viewModel = scope2.get<HomeViewModel>(), threadExecutor = scope2.get<ThreadExecutor>(), schedulerProvider = scope2.get<SchedulerProvider>()
      )
      22 -> AvatarModelMapper()
      // Consumes the types that ids 21 and 22 build, getting avatars through the use case and
      // mapping items with AvatarModelMapper.
      23 -> AvatarViewModel(
        eventReducer = EventReducer(8), getAvatars = scope2.get<GetAvatarsUseCase>(),
        itemViewModelMapper = scope2.get<AvatarModelMapper>()
      )
      24 -> ServiceAlphaW()
      25 -> WidgetItemMapper(
        resourceReader = scope2.get<ResourceReader>(), nameJoiner = scope2.get<NameJoiner>(),
        durationFormatter = scope2.get<DurationFormatter>()
      )
      // Wraps the WidgetItemMapper that id 25 builds, so building this mapper also resolves
      // NameJoiner and DurationFormatter.
      26 -> WidgetModelMapper(
        widgetItemMapper = scope2.get<WidgetItemMapper>()
      )
      27 -> ColorStringMapper()
      // Shares five collaborators with the UpNextStateMapper of id 19. It adds ColorStringMapper
      // as stringMapper and InstantDateUtils.
      28 -> LibraryScreenMapper(
        courseViewModelMapper = scope2.get<CourseViewModelMapper>(), playableViewModelMapper = scope2.get<PlayableViewItemMapper>(), contentViewModelMapper = scope2.get<ContentViewModelMapper>(),
        sleepRepository = scope2.get<SleepRepository>(), fenveViaMapper = scope2.get<FenveViaMapper>(), stringMapper = scope2.get<ColorStringMapper>(), resourceReader = scope2.get<ResourceReader>(),
        instantDateUtils = scope2.get<InstantDateUtils>()
      )
      else -> NotificationTypeMapper(0)
    }
  }
}
