/*
 * Declares a cancellable pairing of one byte sink with one byte source.
 */
package okio;

public interface Exchange {
    void cancel();

    ByteSink sink();

    ByteSource source();
}
