/*
 * Callback interface with start, stop and error hooks, each taking one string.
 */
package callback;

public interface StringCallback {
    void onStart(String input);
    void onStop(String result);
    void onError(String error);
}
