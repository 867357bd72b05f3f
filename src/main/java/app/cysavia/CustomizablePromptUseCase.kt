/*
 * Decides, for each course, whether to emit a ShowPromptEvent or the ListAdapter marker.
 * Non-meditations get ListAdapter at once. Meditations are sorted into a CourseFormat, and each
 * format reads its own dismissal or enrollment source, taking only the first value.
 * DismissalMapper or the enrollment flag then picks the result. Any error from those sources
 * yields ListAdapter.
 */
package app.cysavia

import app.threading.ThreadExecutor
import caldelix.IsUserEnrolledInIc3Variant
import app.scheduling.SchedulerProvider
import app.home.state.ObserveExtendedElveLixUseCase
import app.settings6.ObserveCylaRixUseCase
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * Decides whether the customization prompt is shown for a course.
 */
class CustomizablePromptUseCase(
	private val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
	private val isTalvoVioDismissedUseCase: ObserveCylaRixUseCase,
	private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
	threadExecutor: ThreadExecutor,
	postExecutionThread: SchedulerProvider
)
:
	UseCase<DismissalParams, Any>(threadExecutor, postExecutionThread, 5)
{
	override fun createSingle(params: DismissalParams): Single<Any>
	{
		//Only meditations are prompted
		return when {
			!params.courseType.isMeditation() -> Single.just(ListAdapter)

			else ->
			{
				// caldeLix is checked before daily, so a course flagged as both is treated as
				// CaldeLix.
				val type = when
				{
					params.caldeLix -> CourseFormat.CaldeLix
					params.daily -> CourseFormat.Daily
					else -> CourseFormat.ExtendedMeditation
				}
				// Daily uses mapper kind 1, which checks only the dismissed flag; extended uses
				// kind 0, which also needs an extending session.
				when (type) {
					CourseFormat.Daily ->
						isElveLixDismissedUseCase.createFlowable(null).firstOrError()
							.map { it as Boolean }
							.map(DismissalMapper(params, type, 1))
					CourseFormat.ExtendedMeditation ->
						//No prompt while the course is in progress
						if (params.inProgress) Single.just(ListAdapter as Any)
						else {
							// The stored extended meditation settings' dismissed flag.
							isTalvoVioDismissedUseCase.createFlowable(null).firstOrError()
								.map { it.isTalvoVioDismissed }
								.map(DismissalMapper(params, type, 0))
						}
					CourseFormat.CaldeLix ->
						isUserEnrolledInIC3VariantUseCase.observeEnrollment()
							.flatMap { enrolled ->
								if (enrolled) Single.just<Any>(ShowPromptEvent(params.courseId, type))
								else Single.just<Any>(ListAdapter)
							}
				}.onErrorReturn { ListAdapter }
			}
		}
	}
}
