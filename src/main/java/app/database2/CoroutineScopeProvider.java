/*
 * Interface with one method that hands out a SupportOpenHelper.
 */
package app.database2;

import app.db.sqlite.SupportOpenHelper;

public interface CoroutineScopeProvider {
    SupportOpenHelper getCoroutineScope();
}
