/*
 * Adapts a platform MeasurementManager, supplied by a subclass through the constructor, to the
 * suspend functions of MeasurementManager3. For the status query and the URI-based source and
 * trigger registrations, the coroutine suspends and the platform method gets an InlineExecutor(0)
 * plus a ContinuationOutcomeReceiver built around the continuation. That receiver holds the only
 * reference to the continuation, so apart from cancellation it is the only way the caller resumes.
 * No state is kept between calls besides the wrapped manager.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.common.MeasurementManager3
import app.executor.InlineExecutor
import app.outcome.ContinuationOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractMeasurementManager(
    @JvmField val mMeasurementManager: MeasurementManager
) : MeasurementManager3() {

    override suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // This operation always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    /**
     * The Int type argument of suspendCancellableCoroutine is inferred from this return type, so
     * the value the receiver resumes with is returned as the status unchanged.
     */
    override suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(
                InlineExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    override suspend fun registerSource(uri: Uri, event: InputEvent?) {
        // Any is used as the type because the value resumed with is discarded; the call only waits
        // for the platform to answer through the receiver.
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerSource(
                uri,
                event,
                InlineExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    override suspend fun registerSource(request: SourceRegistrationRequest) {
        coroutineScope {
            // Runs in its own scope; the request itself is not used here.
        }
    }

    override suspend fun registerTrigger(uri: Uri) {
        // Same pattern as registerSource: the result is dropped and only the resumption through
        // the receiver ends the wait.
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerTrigger(
                uri,
                InlineExecutor(0),
                ContinuationOutcomeReceiver(continuation)
            )
        }
    }

    override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            // This operation always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            // This operation always fails with a NullPointerException.
            throw NullPointerException()
        }
    }
}
