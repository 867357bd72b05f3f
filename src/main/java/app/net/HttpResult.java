/*
 * Bundles a response code, an untyped ArrayList of entries and a BufferSource stream in final
 * fields set once by the constructor.
 */
package app.net;

import app.io.BufferSource;

import java.util.ArrayList;

public final class HttpResult {

    public final int code;

    public final ArrayList entries;

    public final BufferSource stream;

    public HttpResult(int code, ArrayList entries, BufferSource stream) {
        this.code = code;
        this.entries = entries;
        this.stream = stream;
    }
}
