package app.onboarding4;

import app.cache3.DataStoreCache;
import app.cache3.RxCache;
import app.mapping5.EntityMapper;

/**
 * Screen state holder.
 */
public final class ScreenStateHolder extends RxCache {

    /**
     * Creates the holder.
     *
     * @param dataStoreCache the {@link DataStoreCache}.
     * @param entityMapper   the {@link EntityMapper}.
     */
    public ScreenStateHolder(DataStoreCache dataStoreCache, EntityMapper entityMapper) {
        // All behaviour comes from RxCache. This class only gives the screen-step cache its own
        // type.
        super(dataStoreCache, entityMapper);
    }
}
