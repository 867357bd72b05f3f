/*
 * Holds five shared b0_2(4) fields and an extension that strips CancellationException wrappers
 * down to the first other cause.
 */
package app.coroutines2

import java.util.concurrent.CancellationException
import app.notification.internal.b0_2

object CoroutineUtils {
	@JvmField
	val cache1 = b0_2(4)

	@JvmField
	val cache2 = b0_2(4)

	@JvmField
	val cache3 = b0_2(4)

	@JvmField
	val cache4 = b0_2(4)

	@JvmField
	val cache5 = b0_2(4)

	@JvmStatic
	fun Throwable.unwrapCancellation(): Throwable {
		var throwable: Throwable? = this

		while (throwable is CancellationException) {
			val cancellationException: CancellationException = throwable

			// A self-referencing cause would loop forever, so that case returns the receiver; a
			// null cause also falls back to the receiver.
			if (throwable == cancellationException.cause) {
				return this
			}

			throwable = cancellationException.cause
		}

		return throwable ?: this
	}
}
