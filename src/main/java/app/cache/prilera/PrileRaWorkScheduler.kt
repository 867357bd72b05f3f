/*
 * Enqueues a one-time background job for parentId: kind 0 schedules HidePrileRaWorker and any
 * other kind schedules RemovePrileRaWorker. Both branches validate the input data and apply the
 * scheduler's constraints and tag. They also set exponential backoff with a 10-second base and
 * enqueue under a unique name built from the tag and parentId. Because that name is per parent and
 * the policy is REPLACE, scheduling the same job again for one parent replaces the earlier
 * request.
 */
package app.cache.prilera

import app.rx.functions.Action
import app.work.WorkDataChecks
import app.work.WorkRequestChecks
import app.workscheduling.WorkManagerScheduler
import app.work.BackoffPolicy
import app.work.Data
import app.work.ExistingWorkPolicy
import app.work.OneTimeWorkRequest
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.quasania.android.cache.workmanager.prilera.HidePrileRaWorker
import org.quasania.android.cache.workmanager.prilera.RemovePrileRaWorker

class PrileRaWorkScheduler(
		val repository: PrileRaRepository,
		val parentId: String,
		val kind: Int
) : Action {

	override fun run() {
		val workManagerScheduler = this.repository.scheduler
		if (kind == 0) {
			val builder = OneTimeWorkRequest.Builder(HidePrileRaWorker::class.java)
			val linkedHashMap = LinkedHashMap<String, Any?>()
			linkedHashMap["parent_id"] = this.parentId
			val data = Data(linkedHashMap)
			// Validation runs on the data before it is attached to the request.
			WorkDataChecks.validate(data)
			val constrainedBuilder = builder.setInputData(data).setConstraints(workManagerScheduler.constraints)
			WorkRequestChecks.check(constrainedBuilder)

			val tag = workManagerScheduler.hideWorkerTag
			val request = constrainedBuilder
					.addTag(tag)
					.setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
							10L,
							TimeUnit.SECONDS
					)
					.build()
			// The tag is part of the unique name, so hide and remove jobs for the same parent do
			// not replace each other.
			workManagerScheduler.workManager.enqueueUniqueWork(
					WorkManagerScheduler.uniqueWorkName(tag, this.parentId),
					ExistingWorkPolicy.REPLACE,
					request
			)
		} else {
			val builder = OneTimeWorkRequest.Builder(RemovePrileRaWorker::class.java)
			val linkedHashMap = LinkedHashMap<String, Any?>()
			linkedHashMap["parent_hash"] = this.parentId
			val data = Data(linkedHashMap)
			WorkDataChecks.validate(data)
			val constrainedBuilder = builder.setInputData(data).setConstraints(workManagerScheduler.constraints)
			WorkRequestChecks.check(constrainedBuilder)

			val tag = workManagerScheduler.removeWorkerTag
			val request = constrainedBuilder
					.addTag(tag)
					.setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
							10L,
							TimeUnit.SECONDS
					)
					.build()
			workManagerScheduler.workManager.enqueueUniqueWork(
					WorkManagerScheduler.uniqueWorkName(tag, this.parentId),
					ExistingWorkPolicy.REPLACE,
					request
			)
		}
	}

}
