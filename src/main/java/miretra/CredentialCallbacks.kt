/*
 * Binder callback object for identity credential calls, registered under its interface descriptor
 * when it is built. Each instance completes completer from just one callback, picked by
 * callbackType: 0 for data responses, 1 for credential responses with a pending intent, 2 for
 * fetched credentials. Any other callback, and onUnsupportedCallback always, throws
 * UnsupportedOperationException.
 */
package miretra

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.r_2
import app.parcel3.ActionPendingIntent
import credentials.DataResponse
import app.parcel3.EmptyParcelTypeD
import credentials.UnsupportedResponse
import taskutil.ResolveHelper
import tasks.EventSink

/**
 * Binder callbacks for identity credential calls. [callbackType] selects the one callback
 * this instance completes [completer] from; every other callback throws.
 */
class CredentialCallbacks(@JvmField val callbackType: Int, @JvmField val completer: EventSink) : r_2(7),
	SortRenderer {
	init {
		// This ties the object to the descriptor, so a local interface query for that name returns
		// this instance.
		attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks")
	}

	override fun onCredentialResponse(status: Status, pendingIntent: ActionPendingIntent?) {
		when (callbackType) {
			1 -> {
				// The status and its optional payload go together to ResolveHelper, which settles
				// completer.
				ResolveHelper.completeWithStatus(status, pendingIntent, completer)
			}

			else -> {
				// A callback that does not match the chosen type fails loudly and never touches
				// completer.
				throw UnsupportedOperationException()
			}
		}
	}

	override fun onUnsupportedCallback(status: Status, response: UnsupportedResponse?) {
		throw UnsupportedOperationException()
	}

	override fun onDataResponse(status: Status, response: DataResponse?) {
		when (callbackType) {
			0 -> {
				ResolveHelper.completeWithStatus(status, response, completer)
			}

			else -> {
				throw UnsupportedOperationException()
			}
		}
	}

	override fun onCredentialsFetched(status: Status, emptyParcelTypeD: EmptyParcelTypeD?) {
		when (callbackType) {
			2 -> {
				ResolveHelper.completeWithStatus(status, emptyParcelTypeD, completer)
			}

			else -> {
				throw UnsupportedOperationException()
			}
		}
	}
}
