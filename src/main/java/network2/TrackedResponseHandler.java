/*
 * Records the elapsed time and status code, plus content length and type when PlayerContext finds
 * them, into the metrics and builds them. It then hands the response to the wrapped handler and
 * returns that handler's result unchanged.
 */
package network2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perfmetrics.RequestMetrics;

import timing.TimeRange;

/**
 * Response handler wrapper that records response metrics for
 * requests made through the Apache Client library before
 * delegating to the wrapped handler.
 */
public final class TrackedResponseHandler implements ResponseHandler {
    public final ResponseHandler handler;
    public final TimeRange timer;
    public final RequestMetrics metrics;

    public TrackedResponseHandler(ResponseHandler handler,
            TimeRange timer, RequestMetrics base)
    {
        this.handler = handler;
        this.timer = timer;
        this.metrics = base;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException {
        RequestMetrics m = this.metrics;

        // Time is taken before the delegate runs, so the recorded completion excludes the wrapped
        // handler's own processing. An exception from that handler propagates only after the
        // metrics are built.
        m.setTimeToResponseCompleted(timer.elapsedMicros());
        m.setResponseCode(response.getStatusLine().getStatusCode());

        Long contentLength = PlayerContext.contentLength(response);
        // A null length or type leaves that field unset rather than writing a placeholder.
        if (null != contentLength) {
            m.setResponsePayloadSize(contentLength);
        }

        String contentType = PlayerContext.contentType(response);
        if (null != contentType) {
            m.setContentType(contentType);
        }

        m.build();

        return handler.handleResponse(response);
    }
}
