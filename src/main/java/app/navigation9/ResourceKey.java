/*
 * Annotation that carries one string value and is retained at runtime, so reflection can read it.
 */
package app.navigation9;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ResourceKey {
    String value();
}
