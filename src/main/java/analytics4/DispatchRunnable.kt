/*
 * Runs one of six actions picked by kind, casting first and second to the types that branch needs.
 * Any kind outside 0 to 4 falls to the last branch. An operand of the wrong type throws
 * ClassCastException when run is called.
 */
package analytics4

import android.app.Activity
import android.net.Uri
import app.coroutine5.ComposeContainer
import app.coroutine5.CourseViewModel
import app.coroutines3.OneArgAction
import app.core5.ResultHolder
import app.domain.DomainMapper
import app.items.AuthorDomainMapper
import app.items.ItemType
import app.sort.CacheOwner

/**
 * Runnable that performs one of several posted actions; [kind] selects the action and
 * [first] and [second] are its operands.
 */
internal class DispatchRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 passes the owner's key and the list in second to the owner's consumer,
                // which must be a MosqueKons.
                val owner = first as CacheOwner
                (owner.consumer as MosqueKons).accept(owner.key as String, second as List<*>)
            }
            1 -> {
                val domain = first as DomainMapper
                val uri = second as Uri
                // The flag is cleared before handleUri runs, so the mapper is no longer marked
                // scheduled while the uri is handled.
                domain.isScheduled = false
                domain.handleUri(uri)
            }
            2 -> (first as ComposeContainer).bind(second as CourseViewModel)
            3 -> {
                val domain = first as AuthorDomainMapper
                val grace = second as DispatchRunnable
                // The listener is notified before the lock is taken, so onDispatch runs outside
                // it.
                domain.listener.onDispatch()
                val queue = domain.queue
                // The follow-up action runs while the queue's lock is held.
                synchronized(queue.lock) {
                    queue.flush()
                    grace.run()
                }
            }
            4 -> with(first as ItemType) {
                // Kind 4 stores in latest what resolve returns for second, config and 0.
                latest.set(resolve(second as ResultHolder, config, 0))
            }
            else -> (first as OneArgAction).invoke(second as Activity)
        }
    }
}
