/*
 * Builds one table over the home row type entity enum. It maps each constant's ordinal to a case
 * number, from CTA 1 through PinnedItems 13 in the order of these assignments, not the enum's own
 * order.
 */
package app.mapper7;

import app.entity.HomeRowTypeEntity;

/**
 * Ordinal lookup table for switches over the home row type enum.
 */
public abstract class HomeRowMap {
    public static final int[] $SwitchMap$app$entity$HomeRowTypeEntity;

    static {
        // The length comes from values(), so the table covers every constant, and any beyond the
        // thirteen listed read as 0.
        int[] is = new int[HomeRowTypeEntity.values().length];
        // Each try catches NoSuchFieldError, so a constant missing at runtime skips only its own
        // slot. For example, if Share were missing, the other slots would still hold 1 to 6 and 8
        // to 13.
        try {
            is[HomeRowTypeEntity.CTA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.UpNext.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Downloads.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.TopAgenda.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Carousel.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Image.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Share.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.SpotlightCarousel.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.ButtonBar.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Collection.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Pack.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.Playlist.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[HomeRowTypeEntity.PinnedItems.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$HomeRowTypeEntity = is;
    }
}
