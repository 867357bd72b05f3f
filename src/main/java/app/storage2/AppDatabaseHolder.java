package app.storage2;

import android.content.Context;

import app.healthconnect.HealthDatabase;

public final class AppDatabaseHolder {
    public static final AppDatabaseHolder INSTANCE;
    public HealthDatabase database;

    static {
        AppDatabaseHolder holder = new AppDatabaseHolder();
        holder.database = null;
        INSTANCE = holder;
    }

    public static HealthDatabase getDatabase(Context context) {
        AppDatabaseHolder holder = INSTANCE;
        HealthDatabase result;
        synchronized (holder) {
            if (holder.database == null) {
                Context appContext = context.getApplicationContext();
                if (appContext == null) {
                    appContext = context;
                }
                holder.database = new HealthDatabase(appContext, false, '\u0000');
            }
            result = holder.database;
        }
        return result;
    }
}
