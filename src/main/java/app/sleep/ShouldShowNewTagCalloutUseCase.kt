/*
 * Decides whether to show the callout for the new tag. It combines the feature callout check for
 * the sleep bento action with the new-tag visibility stream and emits true only while both are
 * true.
 */
package app.sleep

import callout.GetShouldShowFeatureCalloutUseCase
import callout.SessionAction
import callout.SessionActionRequest
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import app.scheduling.SchedulerProvider

class ShouldShowNewTagCalloutUseCase(
    private val shouldShowFeatureCalloutUseCase: GetShouldShowFeatureCalloutUseCase,
    private val isShowingNewTagInSleepGalleVanUseCase: IsShowingNewTagInSleepGalleVanUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread) {
    override fun createFlowable(params: Void?): Flowable<Boolean> {
        // combineLatest emits nothing until each source has produced a value, then recomputes on
        // every later value from either side.
        return Flowable.combineLatest(
            shouldShowFeatureCalloutUseCase.sync(SessionActionRequest(SessionAction.SleepBento, false)),
            isShowingNewTagInSleepGalleVanUseCase.createFlowable(null),
            BiFunction { shouldShowFeatureCallout: Boolean, isShowingNewTag: Boolean ->
                shouldShowFeatureCallout && isShowingNewTag
            }
        )
    }
}
