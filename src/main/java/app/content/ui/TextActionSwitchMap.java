/*
 * Builds a lookup array sized to the number of PackSection values. Slots 0 to 3 get 1 to 4, and
 * any further slots stay at 0.
 */
package app.content.ui;

import app.model.SectionEntry;
import app.pack.PackSection;

public abstract class TextActionSwitchMap {
    public static final int[] $SwitchMap$app$pack$PackSection;

    static {
        int[] ordinals = new int[PackSection.values().length];
        // Each read-and-write sits in its own try, so a NoSuchFieldError leaves only that slot at
        // 0.
        try {
            SectionEntry first = PackSection.FIRST;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SectionEntry first = PackSection.FIRST;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SectionEntry first = PackSection.FIRST;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SectionEntry first = PackSection.FIRST;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$pack$PackSection = ordinals;
    }
}
