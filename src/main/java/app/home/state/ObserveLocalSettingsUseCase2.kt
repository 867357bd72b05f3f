package app.home.state

import app.threading.ThreadExecutor
import app.localsettings2.LocalSettingsFunction
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.settingsmap.LocalSettingsLambda
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveLocalSettingsUseCase2(
	@JvmField val localSettingsRepository: LocalSettingsRepository,
	threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		// Equal mapped time picker values are dropped, so subscribers see only changes.
		return localSettingsRepository.timePicker
			.observe()
			.map(LocalSettingsFunction(LocalSettingsLambda(15), 9))
			.distinctUntilChanged()
	}
}
