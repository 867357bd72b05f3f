package app.entity;

import app.work2.EnumEntriesFactory;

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
     * Entries built once from values(); the list follows the declaration order of the thirteen
     * constants.
     */
    private static final ox.a entries = EnumEntriesFactory.createEntries(values());

    @NotNull
    public static ox.a getEntries() {
        return entries;
    }
}
