/*
 * A TransactionalStore that hands the Apollo client, response validator and block logger to its
 * superclass and also keeps an int resource id unchanged.
 */
package messages.mapper;

import app.logging4.WafBlockLogger;
import app.network.auth.ResponseValidator;
import com.apollographql.apollo3.ApolloClient;
import app.store.TransactionalStore;

public final class ApiRequestExecutor extends TransactionalStore {
    public final int resId;

    public ApiRequestExecutor(ApolloClient session, ResponseValidator validator, WafBlockLogger logger, int resId) {
        super(session, validator, logger);
        this.resId = resId;
    }
}
