/*
 * Adds auth, app identity and time zone headers to every outgoing OkHttp request, or fails the
 * request while maintenance mode is on. Both suppliers are called on each request, so their
 * current values apply every time.
 */
package app.network3

import kotlinx.datetime.Clock
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.TimeZone

class AuthHeaderInterceptor(private val isMaintenanceMode: () -> Any?, private val getToken: () -> Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // This check runs before the request is rebuilt, so a blocked call never reaches
        // chain.proceed.
        if (isMaintenanceMode.invoke() as Boolean) {
            throw IOException("Maintenance Mode Active - all requests should be blocked")
        }

        var request = chain.request()
        var copy = request.newBuilder()
        copy.method(request.method, request.body)

        // No Authorization header is added when the token supplier returns null.
        var token = this.getToken() as String?

        token?.let {
            copy.addHeader("Authorization", it)
        }

        copy.addHeader("app-version", "3.26.0".removeSuffix("-dev"))
        copy.addHeader("app-client", "android")
        copy.addHeader("app-build", 1362.toString())
        // Offset of the default time zone from UTC, in seconds
        copy.addHeader("TimeZone", (TimeZone.getDefault().getOffset(Clock.System.now().toEpochMilliseconds()) / 1000).toString())

        return chain.proceed(copy.build())
    }
}
