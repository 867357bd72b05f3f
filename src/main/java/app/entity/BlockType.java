/*
 * Thirteen block kinds, with their entries list built once when the enum is loaded.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum BlockType {
    Carousel,
    CTA,
    Image,
    SpotlightCarousel,
    UpNext,
    Downloads,
    Share,
    ButtonBar,
    Collection,
    Pack,
    Playlist,
    TopAgenda,
    PinnedItems;

    /**
     * Reordering constants changes both their ordinals and the order of this list.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
