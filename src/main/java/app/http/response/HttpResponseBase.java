/*
 * Abstract HTTP response that is also an HttpMessage and a CoroutineScope; subclasses supply the
 * headers, body content, trailers, call info, status and protocol version.
 */
package app.http.response;

import com.bumptech.glide.g_2;

import coroutine2.TrackItem;

import headers.HeaderValues;

import http.HttpMessage;
import http.HttpProtocolVersion;
import http.HttpStatusCode;

import io.ktor.utils.io.s_2;

import scope.CoroutineScope;

public abstract class HttpResponseBase implements HttpMessage, CoroutineScope {
    public abstract HeaderValues getHeaders();

    public abstract s_2 getContent();

    public abstract HeaderValues getTrailers();

    public abstract TrackItem getCallInfo();

    public abstract HttpStatusCode getStatus();

    public abstract HttpProtocolVersion getVersion();

    @Override // java.lang.Object
    public final String toString() {
        // Yields text shaped like HttpResponse[<url>, <status>], taking the URL from the object
        // that g_2.A returns for this response.
        return "HttpResponse[" + g_2.A(this).getUrl() + ", " + getStatus() + ']';
    }
}
