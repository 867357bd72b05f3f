package deferred.init;

import kotlin.coroutines.e_2;

import presentation.CoroutineScopeHolder;

import r00.CoroutineLauncher;
import r00.o0_2;

public abstract class AppScopes {
    public static boolean initialized;
    public static final CoroutineScopeHolder scope;

    static {
        // One shared scope for the process, built at class load from a new job combined with
        // o0_2.a.
        scope = CoroutineLauncher.createScope(e_2.c(CoroutineLauncher.newJob(), o0_2.a));
    }
}
