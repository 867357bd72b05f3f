package app.onboarding4;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * Plan state holder.
 */
public final class PlanStateHolder extends RxCache {

    /**
     * Creates the holder.
     *
     * @param dataStoreCache the {@link DataStoreCache}.
     * @param entityMapper   the {@link EntityMapper}.
     */
    public PlanStateHolder(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        // All behaviour comes from RxCache. This class only gives the plan-preferences cache its
        // own type.
        super(dataStoreCache, entityMapper);
    }
}
