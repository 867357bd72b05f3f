/*
 * Returns, when called, the work for one playback follow-up task chosen by caseIndex. Most cases
 * give a Completable, while case 2 acts at once and returns Unit.
 */
package app.playback4

import java.util.concurrent.Callable
import app.course.details.PlayerModeManager2

// caseIndex selects which playback task this callable runs.
class TaskCallable(@JvmField val owner: PlaybackStateHandler, @JvmField val caseIndex: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (caseIndex) {
            0 -> {
                val handler = owner
                val progress = handler.introductoryCourseProgressInfoUseCase.buildSingle(null)
                val eventHandler = PlaybackEventHandler(handler, 8)
                // Kind 3 maps each value through the handler, and Completable.fromSingle then
                // discards the mapped value and keeps only success or error.
                val mapper = DelegatingFunctionAdapter(eventHandler, 3)
                val mapped = progress.map(mapper)
                return io.reactivex.rxjava3.core.Completable.fromSingle(mapped)
            }
            1 -> {
                // The refresh runs during call() itself, not on subscription, and the Completable
                // returned is already complete.
                owner.agendaWidgetManager.refresh(null)
                return io.reactivex.rxjava3.core.Completable.complete()
            }
            // Pauses synchronously and throws ClassCastException if playerModeManager is not a
            // PlayerModeManager2.
            2 -> {
                (owner.playerModeManager as PlayerModeManager2).pausePlayer()
                return Unit
            }
            3 -> {
                val handler = owner
                val finishedCourses = handler.getFinishedCoursesCountUseCase.buildSingle(null)
                val eventHandler = PlaybackEventHandler(handler, 11)
                val mapper = DelegatingFunctionAdapter(eventHandler, 9)
                val mapped = finishedCourses.map(mapper)
                return io.reactivex.rxjava3.core.Completable.fromSingle(mapped)
            }
            4 -> {
                val deferred = TaskCallable(owner, 0)
                // defer reruns case 0 on each subscription and builds a fresh progress query each
                // time; the cast holds because case 0 returns a Completable.
                return io.reactivex.rxjava3.core.Completable.defer { deferred.call() as io.reactivex.rxjava3.core.CompletableSource }
            }
            else -> return owner.getFinishedLessonsCountUseCase.buildStream(null).s(0)
        }
    }
}
