package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveLocalSettingsUseCase2(
	@JvmField val localSettingsRepository: LocalSettingsRepository,
	threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		// Whether the home screen has loaded (false until stored); equal values are dropped, so
		// subscribers see only changes.
		return localSettingsRepository.isHomeLoadedCache
			.observe()
			.map { it.getOrNull() ?: false }
			.distinctUntilChanged()
	}
}
