/*
 * Base error for transitions that holds a message and a random UUID drawn at construction.
 * replacementId starts null and can be changed.
 */
package app.transition2;

import java.util.UUID;

public abstract class TransitionError {
   public final UUID id;
   public final String message;
   public UUID replacementId;

   public TransitionError(String message) {
      this.message = message;
      this.id = UUID.randomUUID();
   }

   public String getMessage() {
      return this.message;
   }
}
