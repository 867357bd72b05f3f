/*
 * Mutable pair holding a request lambda and its query function response.
 */
package response;

import app.database.queries.BackgroundQueryFunction;

import coroutines.internal.SuspendLambda;

public final class ExchangeState {
    public SuspendLambda request;

    public BackgroundQueryFunction response;
}
