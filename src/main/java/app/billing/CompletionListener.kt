/*
 * Connects task and billing callbacks to a CompletableEmitter, and kind chooses how failures are
 * handled. Only kind 1 in onComplete sends a failed task's exception to onError, or an
 * IllegalStateException when the task has none. Every other path completes the emitter, so those
 * errors are logged rather than propagated.
 */
package app.billing

import com.android.billingclient.api.BillingResult

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import com.google.android.gms.tasks.OnFailureListener

import app.log.Logger2 as Log

import io.reactivex.rxjava3.core.CompletableEmitter

class CompletionListener(
    val completer: CompletableEmitter,
    val kind: Int,
    ) : OnCompleteListener<Any?>, OnFailureListener {

    fun onResult(it: BillingResult) { completer.onComplete() }
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> {
                // Kind 2 logs only the message, while other kinds log the whole exception. Both
                // complete afterwards.
                Log.tree.error("Failed to export meditation progress to Google Fit: " + e.message)
                completer.onComplete()
            }
            else -> {
                Log.tree.exception(e)
                completer.onComplete()
            }
        }
    }
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> {
                if (task.isSuccessful) {
                    completer.onComplete()
                } else {
                    completer.onError(task.exception ?: IllegalStateException())
                }
            }
            else -> completer.onComplete()
        }
    }
}
