/*
 * Builds one-time work requests for a worker class.
 */
package app.work

class WorkRequestBuilder2 (workerClass: Class<*>) :
        WorkRequestBuilder<WorkRequestBuilder2, WorkRequest>(workerClass) {

    public override fun getThisObject() = this

    override fun buildInternal(): WorkRequest {
        // Backoff criteria cannot be combined with a device-idle constraint, so the build fails
        // with IllegalArgumentException.
        if (backoffCriteriaSet && workSpec.constraints.requiresDeviceIdle) {
            throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
        }
        return OneTimeWorkRequest(id, workSpec, tags)
    }
}
