/*
 * Runtime-retained annotation whose single required element, type, holds a DomainMapper value.
 */
package app.codec3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Typed {
    public DomainMapper type();
}
