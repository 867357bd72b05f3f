/*
 * Coroutine exception handler that, below API 28, passes the exception to the pre-handler from
 * Thread.getUncaughtExceptionPreHandler, found through reflection. The lookup's result, a Method
 * or null, is cached in _preHandler; on API 28 and later handleException does nothing.
 */
package app.textselection.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.Nullable;

import app.coroutines.CollectionAdapter;
import app.coroutines.InsetsHostView;

public final class UncaughtExceptionPreHandler extends AbstractCoroutineContextElement implements InsetsHostView {
    // Holds this until the reflective lookup has run, afterwards the found Method or null.
    @Nullable
    private volatile Object _preHandler;

    public UncaughtExceptionPreHandler() {
        super(CollectionAdapter.KEY);
        // Starting with the object itself marks the lookup as not yet done, since null later means
        // it ran and found nothing.
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) throws IllegalAccessException,
            InvocationTargetException {
        Method cachedMethod;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
        if (Build.VERSION.SDK_INT < 28) {
            Object obj = this._preHandler;
            if (obj != this) {
                cachedMethod = (Method) obj;
            } else {
                Method method = null;
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is kept. Any other result, or any exception from
                    // the lookup, caches null, and the lookup is not tried again.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    }
                } catch (Throwable unused) {
                }
                this._preHandler = method;
                cachedMethod = method;
            }
            // The method is static and takes no arguments, so it is invoked with a null receiver;
            // an exception thrown inside it surfaces as InvocationTargetException.
            Object invoke = cachedMethod != null ? cachedMethod.invoke(null, null) : null;
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
