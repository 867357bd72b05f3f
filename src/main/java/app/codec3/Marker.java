/*
 * Element-free annotation kept at run time, so reflective code can detect it on a target.
 */
package app.codec3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Marker {
}
