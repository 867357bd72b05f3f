/*
 * Maps course results and cleans up the controller's subscriptions, with one branch per [kind]
 * value. The mapping branches turn an Optional2 of CourseModel, a bare CourseModel or a Pair with
 * a download flag into Success of a view item built by dailyDomainMapper or courseDomainMapper.
 * They return Empty when the course is absent. The error branches log the throwable through
 * Logger2, then dispose and null out playDisposable, garraFenDisposable or dailyDisposable, which
 * are fields on the owner that CoursePlaybackCallback also reads. Branch 7 navigates to the player
 * when a playback state is present.
 */
package app.deeplink

import course2.CourseModel
import app.course4.CourseViewItem
import app.globalactions.Player
import app.log.Logger2
import app.mapping6.CourseDomainMapperParams
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import disposal.DisposableUtils
import org.quasania.presentation.playerModeManager.TrackPlaybackState

// One of several course-flow steps of the controller, selected by [kind].
class CourseFlowCallback(private val owner: GarraFenPlaybackController,
                         private val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val course = (p1 as Optional2<CourseModel>).getOrNull()
        // Kinds 0 and 4 map through dailyDomainMapper, while kind 5 maps through
        // courseDomainMapper. All three return Empty for an absent course instead of throwing.
        return if (course == null) Empty else Success(owner.dailyDomainMapper.map(course))
      }
      1 -> {
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        // The field is disposed first and then set to null, so later null checks on playDisposable
        // see that no play subscription is held.
        owner.playDisposable?.let(DisposableUtils::dispose)
        owner.playDisposable = null
        return Unit
      }
      2 -> {
        val (trackDownloaded, course) = p1 as Pair<Boolean, Optional2<CourseModel>>
        // getOrThrow makes an empty course fail this step instead of yielding Empty. The download
        // flag passes through unchanged, so (true, course) becomes (true, Success(item)).
        val model = course.getOrThrow()

        val viewItem = owner.courseDomainMapper
            .buildViewModel(CourseDomainMapperParams(model))
        return Pair(trackDownloaded, Success(viewItem))
      }
      3 -> {
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        // Clearing garraFenDisposable after disposal lets the controller start a new
        // daily-wisdom subscription.
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
        return Unit
      }
      4 -> {
        val course = (p1 as Optional2<CourseModel>).getOrNull()
        return if (course == null) Empty else Success(owner.dailyDomainMapper.map(course))
      }
      5 -> {
        val course = (p1 as Optional2<CourseModel>).getOrNull()
        return if (course != null) {
          Success(owner.courseDomainMapper.buildViewModel(CourseDomainMapperParams(course)))
        } else {
          Empty
        }
      }
      6 -> {
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        owner.playDisposable?.let(DisposableUtils::dispose)
        owner.playDisposable = null
        return Unit
      }
      7 -> {
        val state = (p1 as Optional2<TrackPlaybackState>).getOrNull()
        if (state != null) {
          owner.globalActions.navigate(Player(state))
        }
        return Unit
      }
      8 -> {
        // Kind 8 clears garraFenDisposable without reading its input and without logging.
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
        return Unit
      }
      9 -> {
        // Kind 9 receives a bare CourseModel from the backup single flattened in
        // CoursePlaybackCallback kind 2, so it never returns Empty.
        val courseViewItem = owner.dailyDomainMapper.map(p1 as CourseModel)
        return Success(courseViewItem)
      }
      10 -> {
        val courseItem = (p1 as Optional2<CourseViewItem>).getOrNull()
        if (courseItem != null) {
          // A present item is handed to subscribeZenmeTro before dailyDisposable is cleared. The
          // finished daily subscription is released whether or not an item arrived.
          GarraFenPlaybackController.subscribeZenmeTro(owner, courseItem)
        }
        owner.dailyDisposable?.let(DisposableUtils::dispose)
        owner.dailyDisposable = null
        return Unit
      }
      11 -> {
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        owner.dailyDisposable?.let(DisposableUtils::dispose)
        owner.dailyDisposable = null
        return Unit
      }
      12 -> {
        val (trackDownloaded, course) = p1 as Pair<Boolean, Optional2<CourseModel>>
        // This branch maps the same way as kind 2.
        val model = course.getOrThrow()

        val viewItem = owner.courseDomainMapper
            .buildViewModel(CourseDomainMapperParams(model))
        return Pair(trackDownloaded, Success(viewItem))
      }
      13 -> {
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
        return Unit
      }
      14 -> {
        val course = p1 as Optional2<CourseModel>
        // Empty is checked by type before getOrThrow, so only non-empty optionals reach the
        // mapper.
        return if (course is Empty) {
          Empty
        } else {
          val viewItem = owner.courseDomainMapper
              .buildViewModel(CourseDomainMapperParams(course.getOrThrow()))
          // The view item is copied with its header set to null.
          Success(viewItem.copy(header = null))
        }
      }
      else -> {
        // Any kind not listed, such as 3 and 13, logs the throwable and clears garraFenDisposable.
        val throwable = p1 as Throwable
        Logger2.instance.error(throwable)
        owner.garraFenDisposable?.dispose()
        owner.garraFenDisposable = null
        return Unit
      }
    }
  }
}
