/*
 * Declares an option that formats and matches a ContentProgress and has a description.
 */
package app.model3;

import xy.ContentProgress;

public interface Option {
    String format(ContentProgress contentProgress);

    boolean matches(ContentProgress contentProgress);

    String getDescription();
}
