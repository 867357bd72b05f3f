/*
 * Fills three static int tables, one per enum, that turn a constant's ordinal into a case number.
 * The numbers count up from 1 in the order the constants are listed here, so code that switches on
 * one of these enums can index a table instead of comparing constants. All three tables are built
 * once, in the static initializer, when the class loads.
 */
package app.cache.query;

import app.entity.CommentsMode;
import app.entity.FeedTab;
import app.entity.SectionType;

// Ordinal-to-case lookup tables for switches over section, tab and comments enums.
public abstract class CardTypeSwitchMap {
    public static final int[] $SwitchMap$app$entity$SectionType;
    public static final int[] $SwitchMap$app$entity$FeedTab;
    public static final int[] $SwitchMap$app$entity$CommentsMode;

    static {
        // The table is sized by values().length, so every ordinal is a valid index. A slot not
        // assigned below stays 0, a number that none of the listed constants receive.
        int[] sectionTypes = new int[SectionType.values().length];
        try {
            // Each store has its own try. If a constant is missing from the enum at run time,
            // NoSuchFieldError is thrown and caught, only that constant's slot stays at 0, and the
            // other slots are still filled.
            sectionTypes[SectionType.Carousel.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.CTA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Image.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.SpotlightCarousel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow listing order, not ordinal: whatever UpNext's ordinal is, that index
            // holds 5.
            sectionTypes[SectionType.UpNext.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Downloads.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Share.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.ButtonBar.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Collection.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Pack.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.Playlist.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.TopAgenda.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            sectionTypes[SectionType.PinnedItems.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$SectionType = sectionTypes;
        // Home gets 1 and Explore gets 2; any other FeedTab constant keeps 0.
        int[] feedTabs = new int[FeedTab.values().length];
        try {
            feedTabs[FeedTab.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            feedTabs[FeedTab.Explore.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$FeedTab = feedTabs;
        int[] commentsModes = new int[CommentsMode.values().length];
        try {
            commentsModes[CommentsMode.Conversations.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commentsModes[CommentsMode.QA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commentsModes[CommentsMode.Standard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            commentsModes[CommentsMode.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$CommentsMode = commentsModes;
    }
}
