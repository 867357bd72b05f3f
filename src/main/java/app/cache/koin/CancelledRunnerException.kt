/*
 * Cancellation error that carries the runner that was cancelled.
 */
package app.cache.koin

import app.billing.DelegatingCallback
import java.util.concurrent.CancellationException

class CancelledRunnerException(val runner: DelegatingCallback<*>) : CancellationException("Cancelled isolated runner")
