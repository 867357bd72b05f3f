/*
 * Callback that receives one text message per write call.
 */
package app.database.queries;

public interface MessageSink {

    void write(String text);
}
