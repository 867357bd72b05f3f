/*
 * Carries a transaction's dispatcher inside a coroutine context; the companion Key lets
 * context[TransactionElement] find it.
 */
package app.database2

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement(
    val transactionDispatcher: ContinuationInterceptor,
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = TransactionElement

    companion object Key : CoroutineContext.Key<TransactionElement>
}
