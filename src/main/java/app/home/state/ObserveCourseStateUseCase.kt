package app.home.state

import app.threading.ThreadExecutor
import app.functions4.CourseDataStore
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether the user counts as having started media: more than one finished course, or the first
 * media started flag.
 */
class ObserveCourseStateUseCase(
	@JvmField val courseRepository: CourseDataStore,
	@JvmField val localSettingsRepository: LocalSettingsRepository,
	threadExecutor: ThreadExecutor,
	postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		// Deduplicated before combining so an unchanged count of finished courses does not
		// trigger a recombination.
		val coursesFinishedCount = courseRepository.observeCompletedCourses()
			.map { it.size }
			.distinctUntilChanged()
		val isFirstMediaStarted = localSettingsRepository.isFirstMediaStartedCache
			.observe()
			.map { it.getOrNull() ?: false }
			.distinctUntilChanged()
		// Emits only once both the course state and the flag have emitted; there is no final
		// distinctUntilChanged, so equal results can repeat. One finished course with no media
		// started gives false, two give true.
		return Flowable.combineLatest(coursesFinishedCount, isFirstMediaStarted) { count, started ->
			count > 1 || started
		}
	}
}
