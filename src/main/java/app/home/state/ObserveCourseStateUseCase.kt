package app.home.state

import app.threading.ThreadExecutor
import app.courselambdas.CourseLambda
import app.courseprogress.CourseProgressLambda
import app.functions4.CourseFunction
import app.functions4.CourseRepository
import app.localsettings2.LocalSettingsFunction
import app.localsettings2.LocalSettingsRepository
import app.progressmap.ProgressFunction
import app.scheduling.SchedulerProvider
import app.settingsmap.LocalSettingsLambda
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveCourseStateUseCase(
	@JvmField val courseRepository: CourseRepository,
	@JvmField val localSettingsRepository: LocalSettingsRepository,
	threadExecutor: ThreadExecutor,
	postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		// Deduplicated before combining so an unchanged course list does not trigger a
		// recombination with progress.
		val coursesWithProgressWithStatuses = courseRepository.courses
			.observe()
			.map(CourseFunction(CourseLambda(4), 2))
			.distinctUntilChanged()
		// Re-emits whenever either the course list or any stored progress changes; equal results
		// are then dropped.
		val coursesInProgressState = Flowable.combineLatest(
			coursesWithProgressWithStatuses,
			courseRepository.progressStore.observeAll(),
			ProgressFunction(22, CourseProgressLambda(28))
		).distinctUntilChanged()
		val observeState = localSettingsRepository.homeSettings
			.observe()
			.map(LocalSettingsFunction(LocalSettingsLambda(12), 2))
			.distinctUntilChanged()
		// Emits only once both the course state and home settings have emitted; there is no final
		// distinctUntilChanged, so equal pairs can repeat.
		return Flowable.combineLatest(
			coursesInProgressState,
			observeState,
			HomeStateCombiner(1)
		)
	}
}
