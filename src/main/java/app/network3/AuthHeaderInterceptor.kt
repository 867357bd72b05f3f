package app.network3

import app.images.ImageSources
import app.dispatch4.SwitchAction
import okhttp3.Interceptor
import app.dispatch2.Response
import java.io.IOException
import java.util.TimeZone
import kotlin.text.StringsKt

/**
 * Every request is rebuilt with auth and client headers, unless maintenance mode blocks it.
 */
class AuthHeaderInterceptor(private val isMaintenanceMode: SwitchAction, private val getToken: SwitchAction) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throwing IOException fails the call before any request is sent.
        if (isMaintenanceMode.invoke() as Boolean) {
            throw IOException("Maintenance Mode Active - all requests should be blocked")
        }

        var request = chain.request()
        var copy = request.newBuilder()
        copy.method(request.method, request.body)

        // A null token sends the request without an Authorization header.
        var token = this.getToken() as String?

        token?.let {
            copy.addHeader("Authorization", it)
        }

        copy.addHeader("app-version", StringsKt.T("3.26.0", "-dev"))
        copy.addHeader("app-client", "android")
        copy.addHeader("app-build", 1362.toString())
        // Offset of the default time zone from UTC, in seconds
        copy.addHeader("TimeZone", (TimeZone.getDefault().getOffset(ImageSources.Default.now().toEpochMillis()) / 1000).toString())

        return chain.proceed(copy.build())
    }
}
