/*
 * Builds a lookup from ContentType ordinal to case number: LESSON gives 1, LIFE gives 2, and every
 * other constant gives 0.
 */
package app.courseview;

import app.content.ContentType;

/**
 * Maps ContentType ordinals to switch case numbers.
 */
public abstract class ContentTypeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] ordinals = new int[ContentType.values().length];
        // If a constant is absent, NoSuchFieldError is caught so that its slot simply stays 0.
        try {
            ordinals[ContentType.LESSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.LIFE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = ordinals;
    }
}
