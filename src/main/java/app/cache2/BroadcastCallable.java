/*
 * Runs one of two fixed database operations, chosen by nullSinkId, and returns Unit so the work
 * can be submitted as a Callable.
 */
package app.cache2;

import app.cache.query.DatabaseQueryFunction2;
import app.cache.query.RoomQueries;
import kotlin.Unit;
import java.util.concurrent.Callable;

public final class BroadcastCallable implements Callable {
    public final RemoteSettingsCache cache;
    public final int nullSinkId;

    public BroadcastCallable(final RemoteSettingsCache cache, final int nullSinkId) {
        this.cache = cache;
        this.nullSinkId = nullSinkId;
    }
    @Override
    public final Object call() {
        // Zero pairs the priroRioDao's kind with a DatabaseQueryFunction2 built from 12. Every
        // other value, negatives included, pairs the remoteSettingDao's kind with a RoomQueries
        // built from 25. Both branches pass the flags false and true.
        if (nullSinkId == 0) {
            DatabaseQueryFunction2 normalize = new DatabaseQueryFunction2(12);
            CooldownDatabase kind = cache.priroRioDao.kind;
            androidx.glance.appwidget.protobuf.a1_2.S0(kind, false, true, normalize);
        } else {
            RoomQueries reader = new RoomQueries(25);
            CooldownDatabase kind = cache.remoteSettingDao.kind;
            androidx.glance.appwidget.protobuf.a1_2.S0(kind, false, true, reader);

        }
        return Unit.INSTANCE;
    }
}
