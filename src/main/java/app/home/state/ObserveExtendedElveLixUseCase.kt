/*
 * Exposes, as a Flowable, just the isElveLixDismissed flag of each value from the extended ElveLix
 * flow, which it gets by calling that use case's createFlowable directly with null; repeated flags
 * are not filtered.
 */
package app.home.state

import app.threading.ThreadExecutor
import app.elvelix.GetExtendedElveLixUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveExtendedElveLixUseCase(
	@JvmField val getExtendedElveLixUseCase: GetExtendedElveLixUseCase,
	threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) :
	UseCase<Void?, Flowable<*>?>(threadExecutor, postExecutionThread) {
	override fun createFlowable(pVoid: Void?): Flowable<*> {
		return getExtendedElveLixUseCase.createFlowable(null)
			.map { it.isElveLixDismissed }
	}
}
