package app.events;

/** Handles errors. */
public interface ErrorCallback {
  /**
   * A callback that is invoked when an error occurs.
   * @param exception the exception that occurred
   */
  void onError(Exception exception);
}
