/*
 * Builds Koin dependency objects on demand: each instance is tied to one integer slot, and
 * invoking it with a scope constructs the object for that slot, resolving every constructor
 * argument from that same scope. Many slots take types that other slots produce, such as the
 * course use cases at 6 and 8, which take the type built at 13. Resolving one object can therefore
 * require Koin to resolve several others first. The fixed index is the only state the instance
 * holds. Every slot except 3 and 18 also receives the ThreadExecutor and SchedulerProvider.
 */
package app.di.factories

import account.AccountService
import app.agenda.GetUserAgendaItems
import app.bookmark2.GetAllBookmarked
import app.bookmark2.ToggleBookmark
import app.cache.download.DownloadSettingsRepository
import app.collection.CollectionRepository
import app.content.ContentTypeFromIdUseCase
import app.content.GetContentByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.daily.DailyCourseState
import elvelix.GetExtendedElveLixUseCase
import app.course.download.FeedService
import app.course.download.LibraryIndex
import app.course.download.MediaCache
import app.course.download.ObserveCoursesUseCase
import app.course.download.ObserveElveLixUseCase
import app.course.download.ObserveDownloadStateUseCase
import app.course.download.ObserveTimeDateChangesUseCase
import app.course.download.ObserveUserCoursesUseCase
import app.course.download.PlaybackController
import app.course.download.PlaylistService
import app.course.download.QueueStore
import app.course.download.SmartDownloadUseCase
import insets.DownloadQueue
import caldelix.ObserveUserPreferencesUseCase
import json.JsonCodec
import app.localsettings2.LocalSettingsRepository
import app.markers4.AudioDownloadRepository
import app.markers4.Marker
import app.meditation.usecase.NextIntroMeditationUseCase
import app.offline.DeleteDownloadedCoursesByIdUseCase
import app.offline.ObserveDownloadedCoursesUseCase
import app.offline.UpdateCourseBookmarkUseCase
import app.offline.UpdateSessionBookmarkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.content2.PackContentRepository
import app.profile4.ObservePlaylistCoursesUseCase
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.lambdas3.UserProgressRepository
import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.download.settings.SubscriptionService
import app.time.InstantDateUtils
import app.course.usecase.CourseExistsUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecase.GetCourseDetailsUseCase
import app.course.usecase.GetCourseOrDetailsUseCase
import app.course.usecase.GetCourseWithDetailsUseCase
import app.course.usecase.GetCourseWithProgressUseCase
import app.course.usecase.MarkContentUseCase
import app.course.usecase.ObserveContentUseCase
import util.ThreadExecutor

/**
 * Koin definitions grouped into one function object; [index] selects which one is built.
 */
class DefinitionFactory(
  @JvmField val index: Int,
) : (Scope, ParametersHolder) -> Any {
  /**
   * Returns Any, so nothing here checks that the object matches the type registered for this
   * index; a wrong pairing shows up only where the result is cast. Each scope.get throws if the
   * scope has no definition for that type. Arguments are resolved in the order written, so a
   * failure stops the remaining lookups.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder,
  ): Any {
    // Slots 0 through 28 are matched explicitly. Any other value, such as 29 or -1, falls to the
    // else branch and yields ObserveUserPreferencesUseCase built from LocalSettingsRepository.
    return when (index) {
      // AudioDownloadRepository is passed as the use case's generic repository argument.
      0 -> ObservePlaylistsSnapshotUseCase(
        repository = scope.get<AudioDownloadRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Has the most constructor arguments of any slot, seven, combining pack content,
      // content-type lookup, playlist courses and both the by-id and observe course use cases;
      // GetCourseByIdUseCase is the type slot 13 builds.
      1 -> GetContentByIdUseCase(
        packContentRepository = scope.get<PackContentRepository>(),
        contentTypeFromIdUseCase = scope.get<ContentTypeFromIdUseCase>(),
        observePlaylistCoursesUseCase = scope.get<ObservePlaylistCoursesUseCase>(),
        getCourseByIdUseCase = scope.get<GetCourseByIdUseCase>(),
        observeCourseUseCase = scope.get<ObserveCourseUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // AccountService is wired to CollectionRepository plus the threading pair.
      2 -> AccountService(
        repository = scope.get<CollectionRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // One of only two slots built without the executor and scheduler. It depends only on
      // CourseRepository and InstantDateUtils, and slot 4 consumes it.
      3 -> DailyCourseState(
        courseRepository = scope.get<CourseRepository>(),
        instantDateUtils = scope.get<InstantDateUtils>(),
      )
      // Depends on PlaybackController (slot 20) and DailyCourseState (slot 3), so both must be
      // resolvable in the scope before this can be built.
      4 -> LibraryIndex(
        courseRepository = scope.get<CourseRepository>(),
        playbackController = scope.get<PlaybackController>(),
        queueStore = scope.get<QueueStore>(),
        dailyCourseState = scope.get<DailyCourseState>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Reads straight from CourseRepository; slots 7 and 8 take this use case as an input.
      5 -> GetCourseDetailsUseCase(
        courseRepository = scope.get<CourseRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Built on GetCourseByIdUseCase (slot 13) rather than on the repository directly.
      6 -> CourseExistsUseCase(
        getCourseByIdUseCase = scope.get<GetCourseByIdUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes both CourseRepository and the details use case from slot 5.
      7 -> GetCourseWithDetailsUseCase(
        courseRepository = scope.get<CourseRepository>(),
        getCourseDetailsUseCase = scope.get<GetCourseDetailsUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Composes slot 13 and slot 5 instead of reading CourseRepository itself.
      8 -> GetCourseWithProgressUseCase(
        getCourseByIdUseCase = scope.get<GetCourseByIdUseCase>(),
        getCourseDetailsUseCase = scope.get<GetCourseDetailsUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Has the same three-argument shape as slot 5: CourseRepository plus the executor and
      // scheduler.
      9 -> GetCourseOrDetailsUseCase(
        courseRepository = scope.get<CourseRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Slot 20 consumes this content observer, so PackContentRepository must be available
      // wherever PlaybackController is resolved.
      10 -> ObserveContentUseCase(
        packContentRepository = scope.get<PackContentRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Shares PackContentRepository with slots 1, 10 and 20.
      11 -> MarkContentUseCase(
        packContentRepository = scope.get<PackContentRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Observes courses from CourseRepository alone; user progress enters only at slot 22.
      12 -> ObserveCoursesUseCase(
        courseRepository = scope.get<CourseRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Sits at the bottom of the course chain: slots 1, 6 and 8 consume it, and it needs only
      // CourseRepository and the threading pair.
      13 -> GetCourseByIdUseCase(
        courseRepository = scope.get<CourseRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Combines download settings, Marker and DownloadQueue; slot 16 takes this use case as an
      // input.
      14 -> SmartDownloadUseCase(
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        marker = scope.get<Marker>(),
        downloadQueue = scope.get<DownloadQueue>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes the same inputs as slot 14 minus DownloadQueue.
      15 -> ObserveDownloadStateUseCase(
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        marker = scope.get<Marker>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Needs slot 14 plus its own DownloadQueue lookup, so both this slot and slot 14 ask the
      // scope for the queue.
      16 -> PlaylistService(
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        smartDownloadUseCase = scope.get<SmartDownloadUseCase>(),
        downloadQueue = scope.get<DownloadQueue>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Depends on MediaCache (slot 23), which depends on PlaybackController (slot 20). Building
      // it therefore resolves that whole chain, including slots 19, 18 and 10.
      17 -> FeedService(
        getUserAgendaItems = scope.get<GetUserAgendaItems>(),
        mediaCache = scope.get<MediaCache>(),
        nextIntroMeditationUseCase = scope.get<NextIntroMeditationUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes no dependencies at all; slot 19 receives it as its JsonCodec.
      18 -> JsonCodec()
      // Its only input besides the threading pair is the codec from slot 18.
      19 -> ObserveTimeDateChangesUseCase(
        jsonCodec = scope.get<JsonCodec>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Pulls in slot 19 and slot 10; slots 4 and 23 depend on it in turn.
      20 -> PlaybackController(
        courseRepository = scope.get<CourseRepository>(),
        packContentRepository = scope.get<PackContentRepository>(),
        observeTimeDateChangesUseCase = scope.get<ObserveTimeDateChangesUseCase>(),
        observeContentUseCase = scope.get<ObserveContentUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Its one input besides the threading pair is GetExtendedElveLixUseCase.
      21 -> ObserveElveLixUseCase(
        getExtendedElveLixUseCase = scope.get<GetExtendedElveLixUseCase>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // The only slot that takes UserProgressRepository, pairing it with CourseRepository.
      22 -> ObserveUserCoursesUseCase(
        courseRepository = scope.get<CourseRepository>(),
        userProgressRepository = scope.get<UserProgressRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes CourseRepository and the PlaybackController from slot 20; slot 17 consumes it.
      23 -> MediaCache(
        courseRepository = scope.get<CourseRepository>(),
        playbackController = scope.get<PlaybackController>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes Marker and DownloadSettingsRepository, the same pair as slot 15.
      24 -> SubscriptionService(
        marker = scope.get<Marker>(),
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Marker is its only input besides the threading pair; slot 26 has the identical argument
      // set.
      25 -> ObserveDownloadedCoursesUseCase(
        marker = scope.get<Marker>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Takes the same inputs as slot 25.
      26 -> DeleteDownloadedCoursesByIdUseCase(
        marker = scope.get<Marker>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Combines Marker, download settings and both bookmark operations; slot 28 takes exactly the
      // same arguments.
      27 -> UpdateCourseBookmarkUseCase(
        marker = scope.get<Marker>(),
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        toggleBookmark = scope.get<ToggleBookmark>(),
        getAllBookmarked = scope.get<GetAllBookmarked>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      // Mirrors slot 27's dependencies; the two differ only in the class constructed.
      28 -> UpdateSessionBookmarkUseCase(
        marker = scope.get<Marker>(),
        downloadSettingsRepository = scope.get<DownloadSettingsRepository>(),
        toggleBookmark = scope.get<ToggleBookmark>(),
        getAllBookmarked = scope.get<GetAllBookmarked>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
      else -> ObserveUserPreferencesUseCase(
        localSettingsRepository = scope.get<LocalSettingsRepository>(),
        executorThread = scope.get<ThreadExecutor>(),
        schedulerProvider = scope.get<SchedulerProvider>(),
      )
    }
  }
}
