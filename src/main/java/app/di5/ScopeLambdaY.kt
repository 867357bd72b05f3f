/*
 * Builds app objects for Koin on request. One instance of the class, fixed to an integer index,
 * serves as a definition lambda that takes the scope and parameters. Each call resolves
 * constructor arguments from the scope and returns a new object of the type that index selects.
 * The parameters holder is never read. Any index outside 0 to 28 falls to the consent store
 * provider, so an unexpected index returns that object instead of failing.
 */
package app.di5

import analytics2.AnalyticsHolder
import app.account.ObserveAccountUseCase
import app.auth2.SignOutUseCase
import app.auth3.AuthSessionManager
import app.bookmark2.GetCourseDetails
import app.consent.ConsentStoreProvider
import app.content3.SavePrileRaUseCase
import app.course.usecases.ObserveCourseUseCase
import app.dispatchers.DispatcherProvider
import app.library.LibraryRepository
import app.links.ExternalLinkHandler
import app.login.PostLoginUpdateUseCase
import app.login2.LoginRequestUseCase
import app.navigation.NavigationManager
import app.packs.ObservePacksUseCase
import app.playlist.PlaylistItemMapper
import app.playlist.PlaylistViewStateMapper
import app.profile.ObserveProfileUseCase
import app.profile3.ProfileReducer
import app.profile3.ProfileViewModel
import app.profile3.SideMenuViewItemMapper
import app.profile4.CoursePlayerUseCase
import app.profile4.RemoveSessionsFromPlaylistUseCase
import app.profile4.UpdatePlaylistSessionsUseCase
import app.profile4.UpdatePlaylistUseCase
import app.search3.AuthorDetailsMapper
import app.search3.SearchFilterMapper
import app.search3.SearchPresenter
import app.search3.SearchStateMapper
import app.search3.SearchViewModel
import app.sessions.ObserveSessionsUseCase
import app.settings.ObserveUserSettingsUseCase
import app.settings.SetUserSettingsUseCase
import app.teachers.ObserveTeachersUseCase
import app.tracking.ExploreTracker
import app.user.ObserveUserUseCase
import editprofile.UserViewItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.quasania.android.analytics.AnalyticsManager
import app.search.CheckAuthSearchUseCase
import app.search.SearchHistoryUseCase2
import app.search.SearchResultsUseCase
import app.search.SearchUseCase
import searchfilter.ui.FeatureReducer
import searchfilter.ui.SearchFilterResultCountFormatter
import searchfilter.ui.SearchFilterMapper as UiSearchFilterMapper
import searchfilter.ui.SearchViewModel as SearchFilterViewModel

/**
 * Several Koin definitions in one function; [index] selects which object is built.
 */
class ScopeLambdaY(
  val index: Int,
) : Function2<Scope, ParametersHolder, Any> {

  /**
   * Each untyped scope.get() infers its requested type from the constructor parameter it fills. If
   * any dependency cannot be resolved, Koin throws, so no partly built object is returned.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
    return when(index) {
      0 -> RemoveSessionsFromPlaylistUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
      1 -> UpdatePlaylistUseCase(scope.get(), scope.get(), scope.get())
      2 -> UpdatePlaylistSessionsUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
      3 -> SavePrileRaUseCase(scope.get(), scope.get(), scope.get())
      4 -> CoursePlayerUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
      5 -> GetCourseDetails(scope.get(), scope.get(), scope.get(), scope.get())
      // The item mapper is built here with a literal argument rather than resolved, so every
      // playlist view state mapper made this way gets its own item mapper.
      6 -> PlaylistViewStateMapper(PlaylistItemMapper(0))
      // Resolves eight dependencies. The seventh names PlaylistViewStateMapper explicitly, so that
      // lookup goes by that class rather than by the inferred parameter type.
      7 -> SearchStateMapper(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(PlaylistViewStateMapper::class),
        scope.get()
      )
      8 -> SearchFilterMapper()
      9 -> SearchFilterResultCountFormatter(scope.get())
      10 -> UiSearchFilterMapper(scope.get(), scope.get())
      // The search presenter is constructed inline rather than resolved, so each view model built
      // here holds a presenter nobody else shares.
      11 -> {
        val exploreTracker: ExploreTracker = scope.get()
        val observeUser: ObserveUserUseCase = scope.get()
        val observeCourse: ObserveCourseUseCase = scope.get()
        val observePacks: ObservePacksUseCase = scope.get()
        val observeSessions: ObserveSessionsUseCase = scope.get()
        val observeTeachers: ObserveTeachersUseCase = scope.get()
        val analyticsManager: AnalyticsManager = scope.get()
        val authorDetailsMapper: AuthorDetailsMapper = scope.get()
        val libraryRepository: LibraryRepository = scope.get()
        val dispatcherProvider: DispatcherProvider = scope.get()
        val presenter = SearchPresenter(
          observeUser,
          observeCourse,
          observePacks,
          observeSessions,
          observeTeachers,
          authorDetailsMapper,
          libraryRepository,
          exploreTracker,
          analyticsManager,
          dispatcherProvider
        )
        // ExploreTracker, AnalyticsManager and DispatcherProvider are resolved a second time for
        // the view model. Whether these match the presenter's copies depends on how those types
        // are registered, such as single versus factory.
        val tracker: ExploreTracker = scope.get()
        val navigationManager: NavigationManager = scope.get()
        val manager: AnalyticsManager = scope.get()
        // The state mapper and filter mapper come from the scope, so they may be the objects that
        // indexes 7 and 8 produce, if those definitions are registered for these types.
        val stateMapper: SearchStateMapper = scope.get()
        val filterMapper: SearchFilterMapper = scope.get()
        val dispatchers: DispatcherProvider = scope.get()
        SearchViewModel(presenter, stateMapper, filterMapper, navigationManager, tracker, manager, dispatchers)
      }
      12 -> AnalyticsHolder(scope.get())
      // Indexes 13 and 14 build the same types with the same calls as 9 and 10, so either index
      // yields an equivalent object.
      13 -> SearchFilterResultCountFormatter(scope.get())
      // FeatureReducer is built inline from four resolved values. The mapper argument is fetched
      // by the aliased filter mapper class, which keeps it apart from the search3
      // SearchFilterMapper of the same simple name.
      14 -> UiSearchFilterMapper(scope.get(), scope.get())
      15 -> SearchFilterViewModel(
        FeatureReducer(scope.get(), scope.get(), scope.get(), scope.get()),
        scope.get(),
        scope.get(UiSearchFilterMapper::class)
      )
      16 -> SearchResultsUseCase(scope.get(), scope.get(), scope.get())
      17 -> SearchUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
      18 -> SearchHistoryUseCase2(scope.get(), scope.get(), scope.get(), scope.get())
      19 -> CheckAuthSearchUseCase(scope.get(), scope.get(), scope.get(), scope.get())
      20 -> ExploreTracker(scope.get(), scope.get(), scope.get(), scope.get())
      // The second argument names UserViewItemMapper explicitly, so that lookup goes by that
      // class.
      21 -> SideMenuViewItemMapper(scope.get(), scope.get(UserViewItemMapper::class))
      22 -> SignOutUseCase(scope.get(), scope.get(), scope.get())
      23 -> ObserveUserSettingsUseCase(scope.get(), scope.get(), scope.get())
      24 -> SetUserSettingsUseCase(scope.get(), scope.get(), scope.get())
      25 -> {
        // The reducer is built inline. The other values are read into locals first, and the
        // constructor then receives them in its own order, with the side menu mapper before the
        // link handler.
        val reducer = ProfileReducer(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        val observeProfile: ObserveProfileUseCase = scope.get()
        val observeUserSettings: ObserveUserSettingsUseCase = scope.get()
        val observeAccount: ObserveAccountUseCase = scope.get()
        val analyticsManager: AnalyticsManager = scope.get()
        val linkHandler: ExternalLinkHandler = scope.get()
        val sideMenuMapper: SideMenuViewItemMapper = scope.get()
        ProfileViewModel(
          reducer,
          observeProfile,
          observeUserSettings,
          observeAccount,
          analyticsManager,
          sideMenuMapper,
          linkHandler
        )
      }
      26 -> LoginRequestUseCase(scope.get(), scope.get(), scope.get())
      27 -> PostLoginUpdateUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
      )
      // Index 28 and the else branch each take one resolved dependency. The else branch catches
      // every index not listed above, including negative ones.
      28 -> AuthSessionManager(scope.get())
      else -> ConsentStoreProvider(scope.get())
    }
  }
}
