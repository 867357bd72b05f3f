/*
 * Runtime-retained annotation with one required int element, number, which can be read through
 * reflection.
 */
package app.codec3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Numbered {
    public int number();
}
