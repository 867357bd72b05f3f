/*
 * Nine alignment positions forming a 3-by-3 grid, from TopLeft to BottomRight.
 */
package app.entity;


import org.jetbrains.annotations.NotNull;

public enum Alignment {
    TopLeft,
    TopCenter,
    TopRight,
    CenterLeft,
    CenterCenter,
    CenterRight,
    BottomLeft,
    BottomCenter,
    BottomRight;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
