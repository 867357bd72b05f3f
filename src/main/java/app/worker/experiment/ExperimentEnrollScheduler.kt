/*
 * Queues a one-off background job that enrolls the user in an experiment variant, passing both
 * names as input data and running only while a network connection is available.
 */
package app.worker.experiment

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.workmanager.prepareWorkRequest
import org.quasania.android.cache.workmanager.experiment.EnrollExperimentWorker
import java.util.concurrent.TimeUnit

class ExperimentEnrollScheduler(
	val workManager: WorkManager
) {

	val constraints = Constraints.Builder()
		.setRequiredNetworkType(NetworkType.CONNECTED)
		.build()

	fun enrollExperiment(experimentName: String, variantName: String) {
		val inputData = workDataOf(
			"experiment_name" to experimentName,
			"variant_name" to variantName
		)

		val workRequestBuilder = OneTimeWorkRequestBuilder<EnrollExperimentWorker>()
			.setInputData(inputData)
			.setConstraints(constraints)
		prepareWorkRequest(workRequestBuilder)

		// Linear backoff waits 10 seconds times the attempt count before each retry: 10, then 20,
		// then 30 seconds, and so on.
		val workRequest = workRequestBuilder
			.setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
			.addTag("EnrollExperiment")
			.build()

		// Work is unique per experiment name, so a second call for the same experiment replaces
		// any unfinished earlier request, while different experiments are queued independently.
		workManager.enqueueUniqueWork(
			"EnrollExperiment_$experimentName",
			ExistingWorkPolicy.REPLACE,
			workRequest
		)
	}
}
