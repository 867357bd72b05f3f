/*
 * Turns many callback styles into the resumption of one suspended coroutine: remote and HTTP call
 * callbacks, reactive observers, Play services Task listeners and credential results. Each
 * callback resumes completion with success or failure, or cancels it. Only onResponse behaves
 * differently by kind: kind 4 unwraps and checks the body, and every other kind passes the whole
 * response through. The credential callbacks first check whether the continuation is active, but
 * the other callbacks do not.
 */
package app.callback

import app.credentials.GetCredentialBaseException
import app.dispatch2.Call
import app.dispatch2.PlayerContext
import app.dispatch2.Response
import app.functions.LambdaDispatcher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import coroutines.CancellableContinuation
import credentialmanager.GetCredentialResponse
import credentialmanager.ResultCallback
import disposables.Disposable
import listeners.FailureListener
import reactive.CompletionObserver
import reactive.DefinitionLambda
import remote.HttpException
import remote.Invocation
import remote.RemoteCall
import remote.RemoteCallback
import remote.RemoteResponse
import java.io.IOException

/**
 * Multi-role result/callback forwarder.
 *
 * Every callback resumes [completion]; [kind] selects the role for callbacks that differ by role.
 */
class ResultForwarder(
    val completion: CancellableContinuation<Any?>,
    val kind: Int
) : CompletionObserver, DefinitionLambda<Any?>, OnCompleteListener<Any?>,
    ResultCallback<GetCredentialResponse, GetCredentialBaseException>, RemoteCallback<Any?>, FailureListener, PlayerContext {

    /**
     * For kind 4, a successful response yields its body, and an unsuccessful one fails with
     * HttpException. A successful response with a null body fails with a message naming the method
     * from the request's Invocation tag. For a method getUser declared on ApiService, it reads
     * "Response from ApiService.getUser was null but …".
     */
    override fun onResponse(call: RemoteCall<Any?>, response: RemoteResponse<Any?>) {
        when (kind) {
            4 -> {
                if (response.raw.isSuccessful) {
                    val body = response.body
                    if (body == null) {
                        val request = call.request()
                        val type = Invocation::class
                        // If the request has no Invocation tag, !! throws inside the callback, and
                        // the continuation is not resumed.
                        val tag = type.java.cast(request.tags.get(type))!!
                        val method = tag.method
                        val message = "Response from " + method.declaringClass.name + "." + method.name + " was null but response body type was declared as non-null"
                        completion.resumeWith(Result.failure(KotlinNullPointerException(message)))
                    } else {
                        completion.resumeWith(Result.success(body))
                    }
                } else {
                    completion.resumeWith(Result.failure(HttpException(response)))
                }
            }
            else -> completion.resumeWith(Result.success(response))
        }
    }

    override fun onFailure(call: RemoteCall<Any?>, throwable: Throwable) {
        when (kind) {
            4 -> completion.resumeWith(Result.failure(throwable))
            else -> completion.resumeWith(Result.failure(throwable))
        }
    }

    override fun onHttpFailure(call: Call, exception: IOException) {
        completion.resumeWith(Result.failure(exception))
    }

    override fun onHttpResponse(call: Call, response: Response) {
        // A response that arrives after cancellation is closed, so its body and connection do not
        // leak.
        completion.resume(response) { response.close() }
    }

    override fun onRequest(disposable: Disposable) {
        when (kind) {
            // This registers a cancellation handler built from the disposable, so cancelling the
            // continuation reaches the subscription.
            0 -> completion.invokeOnCancellation(LambdaDispatcher(4, disposable))
            else -> completion.invokeOnCancellation(LambdaDispatcher(4, disposable))
        }
    }

    override fun onError(error: Throwable) {
        when (kind) {
            0 -> completion.resumeWith(Result.failure(error))
            else -> completion.resumeWith(Result.failure(error))
        }
    }

    override fun onSuccess(result: Any?) {
        completion.resumeWith(Result.success(result))
    }

    override fun onComplete() {
        // A completion that carries no value resumes the coroutine with Unit.
        completion.resumeWith(Result.success(Unit))
    }

    override fun onTaskFailure(exception: Exception) {
        completion.resumeWith(Result.failure(exception))
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The exception is checked before isCanceled, so a task that has an exception always
        // resumes with failure. A cancelled task with no exception cancels the continuation with a
        // null cause.
        if (exception == null) {
            if (task.isCanceled) {
                completion.cancel(null)
            } else {
                completion.resumeWith(Result.success(task.result))
            }
        } else {
            completion.resumeWith(Result.failure(exception))
        }
    }

    override fun onCredentialError(e: GetCredentialBaseException) {
        // If the continuation is no longer active, for example because it was cancelled, the error
        // is dropped rather than resumed.
        if (completion.isActive) {
            completion.resumeWith(Result.failure(e))
        }
    }

    override fun onResult(result: GetCredentialResponse) {
        // As with errors, the response is dropped once the continuation has stopped being active.
        if (completion.isActive) {
            completion.resumeWith(Result.success(result))
        }
    }
}
