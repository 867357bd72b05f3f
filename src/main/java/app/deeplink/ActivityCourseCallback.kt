/*
 * Dispatches one callback over [kind]. Kind 0 takes a Triple of an optional course item and two
 * flags, then calls dispose2, shows a connection error, loads the deeplink course or plays it.
 * Kind 1 shows a throwable's message in a dialog. Any other kind takes a zero-argument function,
 * calls observeNextZenmeTro on the owner and then runs it.
 */
package app.deeplink

import android.app.Activity
import app.course4.CourseViewItem
import app.dispatch3.CaseLambda
import app.home.navigation.DeepLinkNavigator
import app.util.optional.Optional2
import dialogs.show
import dialogs.showError
import errors.ConnectionErrorEvent
import org.quasania.android.R

// Course steps of the controller that need the hosting activity, selected by [kind].
class ActivityCourseCallback(
  private val owner: GarraFenPlaybackController,
  private val activity: Activity,
  private val navigator: DeepLinkNavigator?,
  private val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val courseItem = (p1 as Triple<Optional2<CourseViewItem>, Boolean, Boolean>).first.getOrNull()
        if (courseItem != null) {
          val trackId = courseItem.courseId
          when {
            !courseItem.isAvailable -> GarraFenPlaybackController.dispose2(navigator)
            // This case is reached only for an available course. A course that is not downloaded
            // shows a connection error when the Triple's second flag is false.
            !courseItem.isDownloaded && !p1.second -> owner.dialogNavigator.showError(ConnectionErrorEvent.create())
            p1.third -> owner.loadDeeplinkCourse(trackId)
            else -> navigator?.playCourse(trackId)
          }
        } else {
          // A missing course item shows the daily_not_found text through a CaseLambda built with
          // kind 6.
          val message = activity.baseContext.getString(R.string.daily_not_found)
          owner.dialogNavigator.show(CaseLambda(message, owner, activity, navigator, 6))
        }
      }
      // A throwable with a null message shows no dialog.
      1 -> (p1 as Throwable).message?.let { owner.dialogNavigator.show(CaseLambda(it, owner, activity, navigator, 6)) }
      else -> (p1 as (() -> Unit)).apply { owner.observeNextZenmeTro(activity, navigator); invoke() }
    }
  }
}
