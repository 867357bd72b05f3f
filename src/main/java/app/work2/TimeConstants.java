/*
 * Holds one day in milliseconds, 86400000, computed once through TimeUnit.
 */
package app.work2;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

}
