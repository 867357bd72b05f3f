/*
 * Builds a switch lookup table over the Level enum, mapping slot 0 to case 1.
 */
package app.codec;

public abstract class LevelMapping {
    public static final int[] $SwitchMap$h61$Level;

    static {
        int[] iArr = new int[app.backgroundaudio3.Level.values().length];
        // FIRST is read inside the try, so a missing constant leaves the table all zeros.
        try {
            pt.LevelEntry first = app.backgroundaudio3.Level.FIRST;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$h61$Level = iArr;
    }
}
