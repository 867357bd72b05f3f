/*
 * Forwards reads to a wrapped source and records any exception they throw before rethrowing it.
 * Kinds 0 and 1 keep the exception itself in error, while kind 2, made by the ErrorHolder
 * constructor, keeps the holder in error and copies only IOExceptions into its failure field.
 */
package app.media3;

import app.capture.ErrorHolder;
import app.io.Buffer;
import okio.BufferSource;
import okio.ByteSource;
import app.io.ForwardingSource;

import java.io.IOException;

public final class ExceptionCapturingSource extends ForwardingSource {
    /**
     * Holds either the last caught exception or, for kind 2, the ErrorHolder; in kinds 0 and 1 it
     * stays null until a read fails.
     */
    public Object error;
    public final int kind;

    public ExceptionCapturingSource(ByteSource byteSource, int i) {
        super(byteSource);
        this.kind = i;
    }

    // remembers the failure of the delegate before passing it on
    @Override
    public final long read(Buffer sink, long byteCount) {
        switch (this.kind) {
            case 0:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    this.error = e;
                    throw e;
                }
            case 1:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    this.error = e;
                    throw e;
                }
            default:
                try {
                    return super.read(sink, byteCount);
                } catch (Exception e) {
                    // Other exceptions pass through unrecorded, leaving the holder's failure as it
                    // was.
                    if (e instanceof IOException) {
                        ((ErrorHolder) this.error).failure = (IOException) e;
                    }
                    throw e;
                }
        }
    }

    public ExceptionCapturingSource(ErrorHolder errorHolder, BufferSource bufferSource) {
        super(bufferSource);
        this.kind = 2;
        this.error = errorHolder;
    }
}
