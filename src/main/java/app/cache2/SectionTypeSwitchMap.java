/*
 * Builds, once when the class loads, a table from SectionType ordinal to a fixed case number from
 * 1 to 12, so switches can use stable numbers instead of raw ordinals.
 */
package app.cache2;

import app.section.SectionType;

// Case numbers for switching over section types, indexed by ordinal
public abstract class SectionTypeSwitchMap {
    /**
     * Indexed by SectionType.ordinal(); for example, the entry for Carousel holds 2 wherever that
     * constant sits in the enum.
     */
    public static final int[] SECTION_TYPE_SWITCH_MAP;

    static {
        // Sized by the current enum, so any constant not assigned below keeps 0 and matches no
        // case.
        int[] ordinals = new int[SectionType.values().length];
        // Each assignment is wrapped separately, so a constant missing at run time only leaves its
        // own entry at 0 and does not stop the class from loading.
        try {
            ordinals[SectionType.ButtonBar.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Carousel.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Collection.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.UpNext.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.CTA.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Downloads.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Image.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Share.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.SpotlightCarousel.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.TopAgenda.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.Playlist.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[SectionType.PinnedItems.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        SECTION_TYPE_SWITCH_MAP = ordinals;
    }
}
