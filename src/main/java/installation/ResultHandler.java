/*
 * Contract for reacting to a registration result or to a failed attempt.
 */
package installation;

import registration.RegistrationResult;

public interface ResultHandler {

  boolean shouldRetry(Exception e);

  boolean handle(RegistrationResult registrationResult);
}
