/*
 * Maps ContentKind ordinals to case numbers (Course 1, Daily 2, Moment 3, Clip 4) once in a static
 * initializer. Other ordinals stay 0, and each entry ignores NoSuchFieldError on its own, so a
 * missing constant skips only its slot.
 */
package app.mapping2;

import content.ContentKind;

public abstract class ContentTypeMap {
    public static final int[] $SwitchMap$content$ContentKind;

    static {
        int[] mapping = new int[ContentKind.values().length];
        try {
            mapping[ContentKind.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentKind.Daily.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentKind.Moment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentKind.Clip.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$content$ContentKind = mapping;
    }
}
