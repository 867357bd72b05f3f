/*
 * Turns a ProtoParcelable's numeric kind into an exception whose message is its label. The table
 * maps known kinds to exception classes, and toException builds a new instance of the matched
 * class.
 */
package app.error2

import android.os.RemoteException
import app.health.ProtoParcelable
import java.io.IOException
import kotlin.reflect.KClass

internal val exceptionsByCode: Map<Int, KClass<out Throwable>> = hashMapOf(
    1 to UnsupportedOperationException::class,
    2 to UnsupportedOperationException::class,
    3 to UnsupportedOperationException::class,

    4 to SecurityException::class,
    10000 to SecurityException::class,
    10001 to SecurityException::class,

    10002 to IllegalArgumentException::class,
    10003 to SecurityException::class,
    10004 to SecurityException::class,
    10005 to RemoteException::class,
    10006 to IOException::class,
    10007 to RemoteException::class,
    10008 to RemoteException::class,
    10010 to RemoteException::class
)

/**
 * Kinds missing from the table fall to else, so kind 10006 yields IOException while kind 9999
 * yields UnsupportedOperationException.
 */
public fun ProtoParcelable.toException(): Exception = when (exceptionsByCode[kind]) {
    UnsupportedOperationException::class -> UnsupportedOperationException(label)
    SecurityException::class -> SecurityException(label)
    RemoteException::class -> RemoteException(label)
    IllegalArgumentException::class -> IllegalArgumentException(label)
    IOException::class -> IOException(label)
    else -> UnsupportedOperationException(label)
}
