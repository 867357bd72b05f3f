/*
 * Reacts to course and playback results for the controller, with one branch per [kind]. It mostly
 * navigates through the optional DeepLinkNavigator and globalActions. Kinds 0, 1, 3 and 4 then
 * dispose and null playDisposable or garraFenDisposable, releasing the subscription that delivered
 * the value. Kind 2 holds the main decision tree: it checks availability, daily status, the
 * player's current source, download state and network. It may also start a backup daily
 * subscription wired to CourseFlowCallback kinds 9, 10 and 11 through CallbackAdapter.
 */
package app.deeplink

import app.course.details.PlayerMode
import course2.CourseModel
import app.course4.CourseViewItem
import app.globalactions.Player
import app.home.navigation.CourseCallback
import app.home.navigation.DeepLinkNavigator
import app.util.optional.Optional2
import app.util3.subscribeSingle
import disposal.DisposableUtils
import org.quasania.android.R
import org.quasania.presentation.analytics.DailyCardSource
import org.quasania.presentation.analytics.DailyDeeplinkSource
import org.quasania.presentation.analytics.DailyPlayerSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackCategory
import singles.FlatMapSingle

// Playback steps of the controller that may navigate, selected by [kind].
class CoursePlaybackCallback(
  private val owner: GarraFenPlaybackController,
  private val navigator: DeepLinkNavigator?,
  private val kind: Int,
) : Function1<Any?, Unit> {

  /**
   * This secondary constructor takes navigator before owner and only reorders the arguments for
   * the primary one.
   */
  constructor(navigator: DeepLinkNavigator?, owner: GarraFenPlaybackController, kind: Int) : this(owner, navigator, kind)

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val state = (p1 as Optional2<TrackPlaybackState>).getOrNull()
        if (state != null) {
          navigator?.openMainScreen()
          owner.globalActions.navigate(Player(state))
        }
        // The play subscription is disposed whether or not a state was present.
        owner.playDisposable?.let(DisposableUtils::dispose)
        owner.playDisposable = null
      }
      1 -> {
        val (trackDownloaded, course) = p1 as Pair<Boolean, Optional2<CourseViewItem>>
        val courseItem = course.getOrNull()
        if (courseItem != null) {
          when {
            // An unavailable course or one with no trackUri goes to openFromOther.
            // Non-conversation packs play directly, while conversations navigate to the home graph
            // first and defer the course through navigateHomeDelayed.
            !courseItem.isAvailable || courseItem.trackUri == null -> navigator?.openFromOther()
            courseItem.packCategory != PackCategory.CONVERSATIONS -> owner.playCourseContent(course, null, navigator, trackDownloaded)
            else -> navigator?.let { navigator ->
              navigator.navigateTo(R.id.home_nav_graph)
              navigator.navigateHomeDelayed(CourseCallback(courseItem.courseId, navigator))
            }
          }
        }
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
      }
      2 -> {
        val players = p1 as Triple<Optional2<CourseViewItem>, Boolean, PlayerMode>
        val trackPlaybackState = players.first.getOrNull()
        // This value holds the CourseViewItem. When it is empty the step ends with no navigation
        // and no disposal.
        if (trackPlaybackState == null) return

        val trackId = trackPlaybackState.courseId
        val trackAvailable = trackPlaybackState.isAvailable
        val dailyTrackDetails = trackPlaybackState.dailyDetails
        when {
          !trackAvailable -> GarraFenPlaybackController.dispose2(navigator)
          // The order of the when cases matters. For a daily item whose current player source is
          // one of the three daily sources, the state is re-emitted instead of loading or playing,
          // even when the second flag is true.
          dailyTrackDetails.isDaily && listOf<NavigationSource>(DailyCardSource, DailyPlayerSource, DailyDeeplinkSource)
              .contains(players.third.playbackState?.source?.playbackScreenSource) -> owner.ownerPlayerModeManager.emitCurrentState()
          dailyTrackDetails.isDaily && players.second -> owner.loadDeeplinkCourse(trackId)
          // A daily item plays when it has no trackUri, is downloaded or has a network connection.
          // Only offline daily items that have a trackUri and are not downloaded fall through to
          // the next case.
          dailyTrackDetails.isDaily && (trackPlaybackState.trackUri == null || trackPlaybackState.isDownloaded ||
              owner.networkManager.isConnected()) -> navigator?.playCourse(trackId)
          // Any remaining item without a trackUri ends in dispose2.
          trackPlaybackState.trackUri != null -> when {
            dailyTrackDetails.isDaily && !trackPlaybackState.isDownloaded && !owner.networkManager.isConnected() -> {
              navigator?.openMainScreen()
              // The null check stops a second backup subscription from starting while one is held.
              // Kind 10 or 11 clears dailyDisposable when the backup ends.
              if (owner.dailyDisposable == null) {
                // firstOrError takes only the first emission of the backup use case.
                val single = owner.backupZenmeTroUseCase.execute(null).firstOrError()
                // Each backup CourseModel is mapped by CourseFlowCallback kind 9 into Success of a
                // view item before it reaches kind 10.
                val mapped = FlatMapSingle(single, CallbackAdapter(3, CourseFlowCallback(owner, 9)), 1)
                owner.dailyDisposable = subscribeSingle(
                  mapped,
                  CallbackAdapter(4, CourseFlowCallback(owner, 10)),
                  CallbackAdapter(5, CourseFlowCallback(owner, 11)),
                )
              }
            }
            else -> {
              navigator?.openMainScreen()
              // Non-daily items with a trackUri open the main screen and subscribe through
              // subscribeZenmeTro.
              GarraFenPlaybackController.subscribeZenmeTro(owner, trackPlaybackState)
            }
          }
          else -> GarraFenPlaybackController.dispose2(navigator)
        }
      }
      3 -> {
        val (course, trackDownloaded) = p1 as Pair<Optional2<CourseViewItem>, Boolean>
        val courseItem = course.getOrNull()
        if (courseItem != null) {
          val trackId = courseItem.courseId
          when {
            !courseItem.isAvailable -> GarraFenPlaybackController.dispose2(navigator)
            // The pair's Boolean decides here: true loads the deeplink course and false plays it,
            // with no network check.
            trackDownloaded -> owner.loadDeeplinkCourse(trackId)
            else -> navigator?.playCourse(trackId)
          }
        }
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
      }
      4 -> {
        val (available, state) = p1 as Pair<Boolean, TrackPlaybackState?>
        // An unavailable result goes to dispose2 even when a state is present. The play
        // subscription is released in both cases.
        if (!available) {
          GarraFenPlaybackController.dispose2(navigator)
        } else if (state != null) {
          navigator?.openMainScreen()
          owner.globalActions.navigate(Player(state))
        }
        owner.playDisposable?.let(DisposableUtils::dispose)
        owner.playDisposable = null
      }
      5 -> {
        val state = (p1 as Optional2<TrackPlaybackState>).getOrNull()
        if (state == null) return

        navigator?.openMainScreen()
        owner.globalActions.navigate(Player(state))
      }
      else -> {
        val (stateOptional, courseOptional) = p1 as Pair<Optional2<TrackPlaybackState>, Optional2<CourseModel>>
        val course = courseOptional.getOrNull()
        if (course == null) return

        // An unavailable course, or one without a trackUri, stops before the playback state is
        // read. For example, a course with a null trackUri calls openFromOther and never opens the
        // player.
        if (!course.isAvailable || course.trackUri == null) {
          navigator?.openFromOther()
          return
        }
        val state = stateOptional.getOrNull()
        if (state != null) {
          navigator?.openMainScreen()
          owner.globalActions.navigate(Player(state))
        }
      }
    }
  }
}
