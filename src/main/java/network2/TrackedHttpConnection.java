/*
 * Wraps an HttpURLConnection and records request timing, method, status, content type and payload
 * size into a RequestMetrics, using a TimeRange for elapsed times. The first call to connect or
 * populateRequestMethod starts the timer and stores the start time. The first getResponseCode or
 * getResponseMessage stores when the response was first requested. When a delegated call throws
 * IOException, the timer and metrics go to TextHelpers.transferAndCommit and the exception is
 * rethrown. Returned streams are wrapped in TrackedInputStream or TrackedOutputStream, which
 * receive the same metrics and timer.
 */
package network2;

import com.google.protobuf.o_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.dispatch10.TextHelpers;

import logging.Logger2;

import perfmetrics.RequestMetrics;

import protos.TimestampFields;

import timing.TimeRange;

/**
 * Instrumented version of HTTPUrlConnection to setup tracking
 * metrics around basic client requests.
 */
@SuppressWarnings("rawtypes")
public final class TrackedHttpConnection
{
    public static final Logger2 LOG = Logger2.getInstance();

    public final HttpURLConnection connection;

    public final RequestMetrics metrics;
    public final TimeRange timer;

    /**
     * -1 means the timer has not been started yet; connect and populateRequestMethod replace it
     * with the timer's start value.
     */
    public long startTimeMicros = -1;
    /**
     * Stays -1 until the first getResponseCode or getResponseMessage records the elapsed
     * microseconds.
     */
    public long firstResponseTimeMicros = -1;

    public TrackedHttpConnection(HttpURLConnection connection,
            TimeRange timer, RequestMetrics metrics)
    {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;

        // The URL is read and recorded at construction, before any request is made, so the
        // connection must already be non-null here.
        this.metrics.setUrl(this.connection.getURL().toString());
    }

    public final void connect() throws IOException
    {
        // Assuming this is the beginning
        if (this.startTimeMicros == -1) {
            // Resetting before reading startMicros makes the stored start time come from this
            // first call.
            this.timer.reset();
            this.startTimeMicros = this.timer.startMicros;
            this.metrics.setStartTime(this.startTimeMicros);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            // The failed attempt is passed to transferAndCommit with whatever timings were
            // gathered so far, and then the original exception is rethrown.
            TextHelpers.transferAndCommit(timer, metrics, metrics);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        TimeRange t = this.timer;
        RequestMetrics m = this.metrics;

        this.populateRequestMethod();
        HttpURLConnection c = this.connection;

        // The response code is read outside the try, so an IOException from this call leaves the
        // method without reaching transferAndCommit.
        m.setResponseCode(c.getResponseCode());

        Object statusObject = null;
        try {
            statusObject = c.getContent();
        } catch (IOException e) {
            TextHelpers.transferAndCommit(t, m, m);
            throw e;
        }

        // Ensure we have a possible response and that it is in a
        // raw form.
        if (statusObject instanceof InputStream) {
            // For a stream, the metrics are not built here; instead, they are handed on with the
            // timer to the TrackedInputStream.
            m.setContentType(c.getContentType());
            TrackedInputStream tis =
                new TrackedInputStream(
                        (InputStream) statusObject, m, t);
            return tis;
        }

        m.setContentType(c.getContentType());
        // Any other content is treated as finished now. getContentLength returns -1 when the
        // length is unknown, and that value is stored as is.
        m.setResponsePayloadSize(c.getContentLength());
        m.setTimeToResponseCompleted(t.elapsedMicros());
        m.build();

        return statusObject;
    }

    /**
     * Same flow as the no-argument getContent, except that the connection is asked for content of
     * one of the given types.
     */
    public final Object getContent(final Class[] types) throws IOException {
        TimeRange t = this.timer;
        RequestMetrics m = this.metrics;

        this.populateRequestMethod();
        HttpURLConnection c = this.connection;

        m.setResponseCode(c.getResponseCode());

        Object statusObject = null;
        try {
            statusObject = c.getContent(types);
        } catch (IOException e) {
            TextHelpers.transferAndCommit(t, m, m);
            throw e;
        }

        // Ensure we have a possible response and that it is in a
        // raw form.
        if (statusObject instanceof InputStream) {
            m.setContentType(c.getContentType());
            TrackedInputStream tis =
                new TrackedInputStream(
                        (InputStream) statusObject, m, t);
            return tis;
        }

        m.setContentType(c.getContentType());
        m.setResponsePayloadSize(c.getContentLength());
        m.setTimeToResponseCompleted(t.elapsedMicros());
        m.build();

        return statusObject;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection c = this.connection;
        RequestMetrics m = this.metrics;

        this.populateRequestMethod();
        try {
            // This method cannot throw IOException, so a failure to read the code is only logged
            // and the error stream is still fetched.
            m.setResponseCode(c.getResponseCode());
        } catch (IOException e) {
            LOG.log(
                    "IOException thrown trying to obtain the response code");
        }

        InputStream es = c.getErrorStream();
        // getErrorStream returns null when there is no error body; null is returned as is, without
        // wrapping.
        if (null != es) {
            es = new TrackedInputStream(
                    es, m, this.timer);
        }
        return es;
    }

    public final InputStream getInputStream() throws IOException {
        TimeRange t = this.timer;

        this.populateRequestMethod();
        HttpURLConnection c = this.connection;
        RequestMetrics m = this.metrics;

        // Status and content type are read before the body stream and outside the try, so failures
        // in these calls skip transferAndCommit.
        m.setResponseCode(c.getResponseCode());
        m.setContentType(c.getContentType());

        try {
            InputStream is = c.getInputStream();

            if (is != null) {
                is = new TrackedInputStream(is, m, t);
            }

            return is;
        } catch (IOException e) {
            TextHelpers.transferAndCommit(t, m, m);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this.connection.equals(other);
    }

    /**
     * Unlike the read methods, this does not call populateRequestMethod, so it neither starts the
     * timer nor records the method.
     */
    public final OutputStream getOutputStream() throws IOException {
        TimeRange t = this.timer;
        RequestMetrics m = this.metrics;

        try {
            OutputStream os = this.connection.getOutputStream();

            if (os != null) {
                os = new TrackedOutputStream(os, m, t);
            }

            return os;
        } catch (IOException e) {
            TextHelpers.transferAndCommit(t, m, m);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        this.populateRequestMethod();
        // Only the first call records the time to response, writing it into the metrics builder
        // directly rather than through a RequestMetrics setter.
        if (this.firstResponseTimeMicros == -1) {
            this.firstResponseTimeMicros = this.timer.elapsedMicros();
            o_2 builder = this.metrics.builder;
            builder.i();
            TimestampFields.setTimeToResponseInitiated((TimestampFields) builder.b, this.firstResponseTimeMicros);
        }
        try {
            int statusCode = this.connection.getResponseCode();
            this.metrics.setResponseCode(statusCode);
            return statusCode;
        } catch (IOException e) {
            TextHelpers.transferAndCommit(timer, metrics, metrics);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection c = this.connection;

        this.populateRequestMethod();

        if (this.firstResponseTimeMicros == -1) {
            this.firstResponseTimeMicros = this.timer.elapsedMicros();
            o_2 builder = this.metrics.builder;
            builder.i();
            TimestampFields.setTimeToResponseInitiated((TimestampFields) builder.b, this.firstResponseTimeMicros);
        }

        try {
            String response = c.getResponseMessage();

            // The code is read after the message; an IOException from either call is committed and
            // rethrown.
            this.metrics.setResponseCode(c.getResponseCode());

            return response;
        } catch (IOException e) {
            TextHelpers.transferAndCommit(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    public final void populateRequestMethod() {
        // Uses the same lazy start as connect, so whichever of the two runs first fixes the start
        // time.
        if (this.startTimeMicros == -1) {
            this.timer.reset();
            this.startTimeMicros = this.timer.startMicros;
            this.metrics.setStartTime(this.startTimeMicros);
        }

        HttpURLConnection c = this.connection;
        String method = c.getRequestMethod();

        // A non-null method from the connection is recorded as is; the fallback below runs only
        // when it is null.
        if (null != method) {
            this.metrics.setMethod(method);
            return;
        }

        // Without an explicit method, output enabled means POST, otherwise GET.
        if (c.getDoOutput()) {
            this.metrics.setMethod("POST");
            return;
        }

        this.metrics.setMethod("GET");
        return;
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }
}
