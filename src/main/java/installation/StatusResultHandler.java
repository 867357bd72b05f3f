/*
 * Handler that never asks for a retry and forwards the result id to an EventSink only when the
 * status is 3, 4 or 5, returning true only in that case.
 */
package installation;

import events.EventSink;

import registration.RegistrationResult;

public final class StatusResultHandler implements ResultHandler {
  public final EventSink delegate;

  public StatusResultHandler(EventSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean shouldRetry(Exception e) {
    return false;
  }

  @Override
  public final boolean handle(RegistrationResult result) {

    switch (result.status) {
      case 3:
      case 4:
      case 5:
        delegate.deliver(result.id);
        return true;
      default:
    }

    return false;
  }
}
