/*
 * Interface for one suspending call that runs a block for a given SQL string.
 */
package app.database2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface TransactionExecutor {
    Object execute(String sql, Function1 block, ContinuationImpl continuation);
}
