/*
 * Fills two tables, one for the entity content type enum and one for the content type enum. Each
 * maps a constant's ordinal to Pack 1, Playlist 2 or Course 3, and any constant not listed stays
 * 0.
 */
package app.mapper7;

/**
 * Ordinal lookup tables for switches over the content type enums.
 */
public abstract class ContentTypeMap {
    public static final int[] $SwitchMap$app$entity$ContentTypeEntity;
    public static final int[] $SwitchMap$app$content$ContentType;

    static {
        int[] is = new int[app.entity.ContentTypeEntity.values().length];
        try {
            is[app.entity.ContentTypeEntity.Pack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.entity.ContentTypeEntity.Playlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[app.entity.ContentTypeEntity.Course.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$entity$ContentTypeEntity = is;
        // Uses the same numbering as the entity table, so a switch over either enum sees matching
        // case numbers for constants with the same name.
        int[] is1 = new int[app.content.ContentType.values().length];
        try {
            is1[app.content.ContentType.Pack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.content.ContentType.Playlist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[app.content.ContentType.Course.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$content$ContentType = is1;
    }
}
