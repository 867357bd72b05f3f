package deferred.init;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public abstract class AppScopes {
    public static boolean initialized;
    public static volatile boolean isLowRam;
    public static final CoroutineScope scope;

    static {
        // One shared scope for the process, built at class load from a new job combined with
        // the default dispatcher.
        scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
    }
}
