/*
 * Binder service interface whose one call sends invalidated table names with an integer id.
 */
package app.database2;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(String[] tableNames, int id);
}
