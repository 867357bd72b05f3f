/*
 * Builds a lookup from ContentKind ordinal to a small case number so a switch on ContentKind can
 * run on plain ints. Course, Moment and Clip map to 1, 2 and 3; every other kind stays 0.
 */
package app.downloads;

import catalog.ContentKind;

public abstract class ContentKindMapping {
    // Maps ContentKind ordinals to switch case labels.
    public static final int[] $SwitchMap$catalog$ContentKind;

    static {
        int[] mapping = new int[ContentKind.values().length];
        // Each entry has its own guard, so a constant missing at runtime leaves only its own slot
        // at 0 instead of failing class initialization.
        try {
            mapping[ContentKind.Course.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentKind.Moment.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContentKind.Clip.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$catalog$ContentKind = mapping;
    }
}
