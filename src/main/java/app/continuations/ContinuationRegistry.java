/*
 * Holds one static, insertion-ordered map shared across the whole process; it starts empty.
 */
package app.continuations;

import java.util.LinkedHashMap;

public abstract class ContinuationRegistry {
   public static final LinkedHashMap entries = new LinkedHashMap<>();
}
