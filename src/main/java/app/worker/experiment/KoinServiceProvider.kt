/*
 * Supplies one dependency from the worker's Koin container on each call: selector 0 yields the
 * ExperimentRepository, and any other value yields the FetchUserStatusUseCase.
 */
package app.worker.experiment

import app.experiment3.ExperimentRepository
import app.support.FetchUserStatusUseCase
import org.quasania.android.cache.workmanager.experiment.EnrollExperimentWorker

class KoinServiceProvider(val worker: EnrollExperimentWorker, val selector: Int) : () -> Any {
	override fun invoke(): Any = when (selector) {
		0 -> worker.getKoin().get<ExperimentRepository>()
		else -> worker.getKoin().get<FetchUserStatusUseCase>()
	}
}
