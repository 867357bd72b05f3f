package app.paging;

import app.interop.InteropHolder;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineContextHolder {
    /**
     * Read once at class initialisation; every later access shares that context.
     */
    public static final CoroutineContext defaultContext = (CoroutineContext) InteropHolder.contextLazy.getValue();
}
