/*
 * A source of one float fraction value, read through getFraction.
 */
package app.ui.layout2;

public interface Fraction {
    float getFraction();
}
