/*
 * Contract for a request payload: its length, content type and writer.
 */
package app.net;

import app.io.BufferSink;

public interface RequestBody {

    long getContentLength();

    String getContentType();

    void writeTo(BufferSink bufferedSink);
}
