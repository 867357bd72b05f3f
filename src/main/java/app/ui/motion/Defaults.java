/*
 * Holds one shared float default size constant, 220.
 */
package app.ui.motion;

public abstract class Defaults {
    public static final float DEFAULT_SIZE = 220;
}
