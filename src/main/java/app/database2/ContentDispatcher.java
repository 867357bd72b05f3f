/*
 * Adds two suspending calls to TransactionExecutor: one runs a block in a transaction with an
 * adapter, and one checks invalidation.
 */
package app.database2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ContentDispatcher extends TransactionExecutor {
    Object runInTransaction(DailyAudioAdapter adapter, Function2 block, kotlin.coroutines.Continuation continuation);

    Boolean shouldInvalidate(Continuation continuation);
}
