/*
 * Function that runs a key lookup on CacheHelper for a given SqlConnection. It captures the helper
 * and a string key at construction, and the variant decides between a single-result and an
 * all-results query.
 */
package app.cache.query;

import kotlin.jvm.functions.Function1;
import sqlite.SqlConnection;

public final class ResultMapper implements Function1 {
    public final int variant;
    public final String key;
    public final CacheHelper owner;

    public ResultMapper(CacheHelper cacheHelper, String string, int variant) {
        this.variant = variant;
        this.owner = cacheHelper;
        this.key = string;
    }

    @Override
    public final Object invoke(Object object) {

        // Variant 0 calls findByKey, and any other value calls findAllByKey. The argument must be
        // a SqlConnection, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                String string = this.key;
                SqlConnection sqlConnection = (SqlConnection) object;
                CacheHelper cacheHelper = this.owner;

                return CacheHelper.findByKey(cacheHelper, string, sqlConnection);
            default:
                String string2 = this.key;
                SqlConnection sqlConnection2 = (SqlConnection) object;
                CacheHelper cacheHelper2 = this.owner;

                return CacheHelper.findAllByKey(cacheHelper2, string2, sqlConnection2);
        }
    }
}
