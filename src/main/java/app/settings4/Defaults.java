/*
 * Exposes the Logger2 instance, fetched once at class load, as DEFAULT.
 */
package app.settings4;

import config.Configurable;
import app.log.Logger2;

public final class Defaults implements Configurable {
    public static final Logger2 DEFAULT = Logger2.getInstance();
}
