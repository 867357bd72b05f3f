package app.cysavia

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.Single

/**
 * Emits a [CustomizableCard] when the course can be customized, otherwise [AuthorDomainMapper].
 */
class CustomizationTypeUseCase(
	threadExecutor: ThreadExecutor,
	postExecutionThread: SchedulerProvider,
	kind: Int
)
:
	UseCase<FeatureParams, MeditationBase>(
		threadExecutor, postExecutionThread, kind)
{
	/**
	 * The transitional check comes first, so transitional content is never customizable, even when
	 * it is a meditation.
	 */
	override fun createSingle(params: FeatureParams): Single<MeditationBase>
	{
		return when {
			//Transitional content is never customizable
			params.transitional -> Single.just(AuthorDomainMapper)

			//A meditation that is neither a clip nor a moment
			params.courseType.isMeditation()
					&& !params.clip && !params.moment ->
			{
				// Intro course outranks daily: a course flagged both is treated as an intro
				// course.
				val customizableType = when {
					//Intro Course
					params.caldeLix -> CourseType.CaldeLix
					//Daily
					params.daily -> CourseType.Daily
					//Everything else is extended
					else -> CourseType.ExtendedMeditation
				}
				// Exhaustive over CourseType, so adding an enum value fails compilation here
				// until its rule is given.
				val customizable = when (customizableType) {
					//Intro course needs IC3 enabled
					CourseType.CaldeLix -> params.ic3Enabled
					//Daily is always customizable
					CourseType.Daily -> true
					//Extended needs an extending session available
					CourseType.ExtendedMeditation -> params.extendingSessionAvailable
				}
				if (customizable) {
					Single.just(CustomizableCard(customizableType))
				}
				else {
					Single.just(AuthorDomainMapper)
				}
			}

			else -> Single.just(AuthorDomainMapper)
		}
	}
}
