/*
 * Combines the reflections stream with the never-null GarraFen preferences. Each combined pair
 * switches to a new inner stream built by LambdaDispatcher(21) with the session params. The
 * companion buildReflectionPage filters a reflection list by the preferences and picks where to
 * start. It keeps the saved progress only when the chosen start is the saved position.
 */
package app.reflection2

import app.bookmark2.BookmarkedItem
import app.content6.ReflectionFunctionAdapter
import app.threading.ThreadExecutor
import app.home.state.CombinerFunction
import app.dorlenix.LambdaDispatcher
import app.scheduling.SchedulerProvider
import app.task2.UiHelpers
import app.util.optional.UseCase
import app.wisdom.GarraFenPreferencesModel
import io.reactivex.rxjava3.core.Flowable

class ReflectionsLoadUseCase(
    val getReflectionsUseCase: GetReflectionUseCase,
    val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    val setGarraFenPlayerStateUseCase: ApplyReflectionParamsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<StartSessionParams?, Any?>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: StartSessionParams?): Flowable<*> {
        // Both inner use cases ignore their params, so null is passed.
        val reflectionsFlowable = getReflectionsUseCase.createFlowable(null)
        val preferencesFlowable = getGarraFenPreferencesUseCase.createFlowable(null)

        // combineLatest waits until both streams have emitted once and then re-emits on every
        // change. switchMap drops the previous inner stream whenever a new pair arrives.
        return Flowable.combineLatest(
            reflectionsFlowable,
            preferencesFlowable,
            CombinerFunction(2)
        ).switchMap(
            ReflectionFunctionAdapter(
                LambdaDispatcher(21, this, params),
                22
            )
        )
    }

    companion object {
        @JvmStatic
        fun buildReflectionPage(
            list: List<BookmarkedItem>,
            preferences: GarraFenPreferencesModel,
            startSessionId: String?
        ): ReflectionListResult {
            // matching keeps the original list order, and preferences.index and the returned start
            // index both count positions in matching, not in list.
            val matching = ArrayList<BookmarkedItem>()
            for (item in list) {
                if (UiHelpers.matchesPreferences(item, preferences)) {
                    matching.add(item)
                }
            }

            if (matching.isEmpty()) return ReflectionListResult(matching, 0, 0L)

            // Without a session id the saved position picks the start
            val sessionId = startSessionId ?: matching.getOrNull(preferences.index)?.id

            val sessionIndex = matching.indexOfFirst { it.id == sessionId }
            // The saved progress is kept only when the start item itself matches and is the saved
            // position; every other path resets it to 0.
            if (sessionIndex >= 0) {
                // Example: matching ids [a, b, c], index 1, progress 5000. Starting at b gives (1,
                // 5000); starting at c gives (2, 0).
                val progress = if (sessionIndex == preferences.index) preferences.progress else 0L
                return ReflectionListResult(matching, sessionIndex, progress)
            }

            // The session is not among the matching items: start at the next matching one after it
            val position = list.indexOfFirst { it.id == sessionId }
            val next = if (position >= 0) {
                // Only items after the session in the full list are scanned, so a session that is
                // the last match-free item at the end yields null.
                list.drop(position + 1).firstOrNull { UiHelpers.matchesPreferences(it, preferences) }
            } else {
                null
            }

            var startIndex = 0
            if (next != null) {
                // Example: list [a, b, c, d], matching [a, c, d], session b. next is c, so the
                // start index is 1 with progress 0.
                val nextIndex = matching.indexOfFirst { it.id == next.id }
                if (nextIndex >= 0) {
                    startIndex = nextIndex
                }
            }

            return ReflectionListResult(matching, startIndex, 0L)
        }
    }
}
